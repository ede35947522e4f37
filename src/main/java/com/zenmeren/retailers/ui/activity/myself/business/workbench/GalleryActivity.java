/*
 * Shows a searchable three-column grid of online pictures and returns the one the user picks to
 * the calling screen. initData sets up the grid and the search box, then asks the presenter for
 * page 1. The presenter answers through getSearchpictureInfoSuccess, which replaces or appends to
 * photoList depending on pageIndex. Tapping a cell stores that item's image URL in selectedImgUrl,
 * and either save control sends it back under the "picurl" extra with result code 666 before
 * finishing. A new keyword search resets both pageIndex and the selection, so a URL picked from an
 * earlier result set can't be saved.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IGalleryView;
import com.zenmeren.retailers.ui.adapter.GalleryPhotoAdapter;
import com.zenmeren.retailers.ui.bean.GalleryPhotoBeans;

import app.presenter.PictureSearchPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线图库
 * */
public class GalleryActivity extends BaseMvpActivity<IGalleryView, PictureSearchPresenter> implements IGalleryView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;
    @BindView(R.id.save_tv)
    public TextView save_tv;

    @BindView(R.id.search_name)
    public EditText search_name;
    @BindView(R.id.serch_iv_delete)
    public ImageView serch_iv_delete;

    @BindView(R.id.no_addlist_ll)
    public LinearLayout no_addlist_ll;

    @BindView(R.id.group_recycleview)
    public RecyclerView group_recycleview;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    /**
     * Backing list handed to the adapter; the tap callbacks index into this field when a cell is
     * tapped, so it must hold the same rows the grid displays.
     */
    public List<GalleryPhotoBeans.DataBean.ListBean>photoList=new ArrayList<>();
    public GalleryPhotoAdapter adapter;
    /**
     * Page requested from the presenter; the success callback reads it to choose between replacing
     * the list (value 1) and appending to it (any other value).
     */
    public int pageIndex=1;

    /**
     * URL of the last tapped picture; the save branch treats a zero-length value as nothing
     * selected.
     */
    public String selectedImgUrl="";

    /**
     * Adds a uniform gap below every cell, and to the left of every cell except the first in each
     * row, so each row starts flush with the grid edge.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration{
        public int space;
        public SpacingItemDecoration(int space){this.space=space;}
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
            //由于每行都只有3个，所以第一个都是3的倍数，把左边距设为0
            outRect.left = space;
            outRect.bottom = space;
            // Holds only while the grid keeps three columns. With space 30 px, position 4 gets
            // left 30 and bottom 30, while position 3, which starts the second row, gets left 0
            // and bottom 30. Changing the span count in initData also requires changing this
            // modulus.
            if (parent.getChildLayoutPosition(view)%3 == 0) {
                outRect.left = 0;
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_gallery;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("在线图库");
        cancleorder_tv.setText("保存");
        cancleorder_tv.setVisibility(View.VISIBLE);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        group_recycleview.setLayoutManager(manager);
        int spacingInPixel = DisplayUtils.toPx(this, 15.0F);
        group_recycleview.addItemDecoration(new SpacingItemDecoration(spacingInPixel));

        search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the box holds at least one character, whitespace
            // included, since the text is not trimmed here.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    serch_iv_delete.setVisibility(View.VISIBLE);
                } else {
                    serch_iv_delete.setVisibility(View.GONE);
                }

            }
        });
        search_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Blank or whitespace-only input
                // sends no request but still returns true, so the action is swallowed. Other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (search_name.getText().toString().trim().length() > 0) {
                        // Restarting at page 1 makes the success callback replace the grid instead
                        // of appending, and clearing the selection drops a URL that may not be in
                        // the new results.
                        pageIndex = 1;
                        selectedImgUrl = "";
                        presenter.searchPicture("" + search_name.getText().toString().trim(), pageIndex);
                        hideKeyboard(search_name);
                    }
                    return true;
                }
                return false;
            }
        });
        // First load: page 1 with an empty keyword, sent before any user input.
        presenter.searchPicture("", pageIndex);
    }

    @OnClick({R.id.cancel_tv,R.id.cancleorder_tv,R.id.goback_iv,R.id.save_tv,R.id.serch_iv_delete})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.cancel_tv://取消
            case R.id.goback_iv://头部返回
                ActivityUtils.finishWithSlideOut(GalleryActivity.this);
                break;
            case R.id.cancleorder_tv://保存
            // Both save controls share this branch; with no picture chosen, a toast is shown and
            // the screen stays open.
            case R.id.save_tv:
                if (selectedImgUrl.length()>0){
                    Intent intent = new Intent();
                    intent.putExtra("picurl", "" +selectedImgUrl);
                    // Result code 666, with the URL under the "picurl" extra, is what this screen
                    // hands back.
                    setResult(666, intent);

                    ActivityUtils.finishWithSlideOut(GalleryActivity.this);
                }else {
                    AppUtils.showToast("请选择图片");
                }
                break;

            case R.id.serch_iv_delete:
                // Emptying the box also hides this icon, through the TextWatcher's
                // afterTextChanged.
                search_name.setText("");
                break;
        }
    }

    @Override
    public void getSearchpictureInfoSuccess(GalleryPhotoBeans.DataBean resultListBean) {
        if (resultListBean != null) {
            // On page 1 with a non-empty result the list is replaced and a new adapter is built.
            // An empty page-1 result empties the grid and shows the empty view.
            if (pageIndex == 1) {
                if (resultListBean != null && resultListBean.getList() != null && resultListBean.getList().size() > 0) {
                    no_addlist_ll.setVisibility(View.GONE);
                    // When photoList already has rows, its contents are swapped in place;
                    // otherwise the field is pointed at the result's own list.
                    if (photoList != null && photoList.size() > 0) {
                        photoList.clear();
                        photoList.addAll(resultListBean.getList());
                    } else {
                        photoList = resultListBean.getList();
                    }
                    // A fresh adapter is created and set on every non-empty page-1 result; its
                    // callback looks up photoList at tap time rather than capturing a row.
                    adapter = new GalleryPhotoAdapter(this, photoList, new GalleryPhotoAdapter.OnClickCallBack() {
                        @Override
                        public void Onclick(int pos) {
                            selectedImgUrl=photoList.get(pos).getImgUrl();
                        }
                    });

                    group_recycleview.setAdapter(adapter);
                } else {
                    no_addlist_ll.setVisibility(View.VISIBLE);
                    if (photoList != null) {
                        photoList.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Later pages append to the current rows and reuse an existing adapter, so earlier
                // pages stay in the grid; if no adapter exists yet, one is built as on page 1.
                if (photoList != null && photoList.size() > 0) {
                    photoList.addAll(resultListBean.getList());
                } else {
                    photoList = resultListBean.getList();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new GalleryPhotoAdapter(this, photoList, new GalleryPhotoAdapter.OnClickCallBack() {
                        @Override
                        public void Onclick(int pos) {
                            selectedImgUrl=photoList.get(pos).getImgUrl();
                        }
                    });
                    group_recycleview.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public void getSearchpictureInfoFail() {

    }

    @Override
    public PictureSearchPresenter createPresenter() {
        return new PictureSearchPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    // 隐藏键盘
    public void hideKeyboard(View v) {
        // Hides the soft keyboard using the given view's context and window token, so the view
        // must be attached to this window; called after a search is sent.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
