/*
 * Lets the user edit a nickname and hands the trimmed result back to the caller. The current
 * nickname arrives as the "nickname" intent extra and is placed in the text field with the cursor
 * at its end. Saving checks that the trimmed text is non-empty, then returns it under the
 * "editname_tv" extra with result code 123 and closes with a slide-out. Going back closes the
 * screen without setting a result.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IEditNameView;

import app.presenter.EditNamePresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

public class EditNameActivity extends BaseMvpActivity<IEditNameView,EditNamePresenter> implements IEditNameView{
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.save_btn)
    public CardView save_btn;
    @BindView(R.id.editname_tv)
    public EditText editname_tv;
    public String nickname;

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
    }

    @OnClick(R.id.goback_iv)
    public void gobakc(){
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public EditNamePresenter createPresenter() {
        return new EditNamePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_editname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("编辑昵称");
        nickname = getIntent().getStringExtra("nickname");
        // If the extra is null or empty, the field is left as the layout defines it.
        if (nickname !=null && nickname.length()>0){
            editname_tv.setText(""+nickname);
            // This puts the cursor at the end: for "Tom" it lands at index 3, so typing appends.
            editname_tv.setSelection(nickname.length());
        }
    }

    @OnClick(R.id.save_btn)
    public void save_btn() {
        // Whitespace-only input such as "   " trims to length 0 and is rejected with a "nickname
        // cannot be empty" toast, and the screen stays open.
        if (editname_tv.getText().toString() == null || editname_tv.getText().toString().trim().length()<=0){
            AppUtils.showToast("昵称不能为空");
        }else {
            Intent intent = new Intent();
            // The value is trimmed, so " Tom " is returned as "Tom".
            intent.putExtra("editname_tv", editname_tv.getText().toString().trim());
            setResult(123, intent);
            ActivityUtils.finishWithSlideOut(this);
        }

    }

    @Override
    public void initView() {
    }

}
