/*
 * Shows one page with a title, a description and an optional jump button, all taken from the
 * arguments that newInstance writes. initData reads the arguments, fills the text views, shows the
 * button only for some jump types, and sets a transparent status bar with dark icons. Tapping the
 * button opens a web page for type 1 and the prize pool screen for any other type.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentMoreInterestView;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.ui.activity.myself.PrizepoolActivity;

import app.base.BaseMvpFragment;
import app.presenter.MoreInterestPresenter2;
import com.gyf.immersionbar.ImmersionBar;

public class MoreInterestFragment extends BaseMvpFragment<FragmentMoreInterestView, MoreInterestPresenter2> implements FragmentMoreInterestView {


    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.contentDesc_tv)
    public TextView contentDesc_tv;
    @BindView(R.id.tiaozhuan_btn)
    public CardView tiaozhuan_btn;



    public String title;
    public String contentDesc;
    public String jumpUrl;
    /**
     * Read with getInt, so a missing value gives 0, which hides the button.
     */
    public int jumpType;


    @Override
    public MoreInterestPresenter2 createPresenter() {
        return new MoreInterestPresenter2();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_moreinterest;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData(Bundle bundle) {


        title=getArguments().getString("title");
        jumpUrl=getArguments().getString("jumpUrl");
        contentDesc=getArguments().getString("contentDesc");
        jumpType=getArguments().getInt("jumpType");


        // Concatenating with "" hands setText a String, so a null argument appears as the text
        // "null".
        title_tv.setText(""+title);
        contentDesc_tv.setText(""+contentDesc);


        // only jump types 1 and 4 have a target to open
        if(jumpType==1 || jumpType==4){
            tiaozhuan_btn.setVisibility(View.VISIBLE);

        }else {
            tiaozhuan_btn.setVisibility(View.GONE);
        }


        // Makes the status bar transparent with dark text, and does not pad the layout for it.
        ImmersionBar helper = ImmersionBar.with(this);
        helper.fitsSystemWindows(false);
        helper.statusBarColor(R.color.colortransparent);
        helper.statusBarDarkFont(true);
        helper.init();

    }


    /**
     * The argument keys here must match the ones initData reads.
     */
    public static MoreInterestFragment newInstance(int jumpType,String title, String contentDesc, String jumpUrl) {
        
        Bundle args = new Bundle();
        
        MoreInterestFragment fragment = new MoreInterestFragment();
        args.putInt("jumpType", jumpType);
        args.putString("title", title);
        args.putString("contentDesc", contentDesc);
        args.putString("jumpUrl", jumpUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    /**
     * Type 1 sends jumpUrl to WebViewActivity under "url", and any other type opens
     * PrizepoolActivity. Since the button is shown only for types 1 and 4, the else branch is
     * reached for type 4. Both paths use the same slide animation.
     */
    @OnClick(R.id.tiaozhuan_btn)
    public void tiaozhuan_btn(){


        if(jumpType==1){

            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", "" + jumpUrl);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);


        }else {

            startActivity(new Intent(getActivity(), PrizepoolActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

        }


    }





}
