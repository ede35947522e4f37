/*
 * Edits a single text, a product description or, when the "type" extra is "1", a shop
 * announcement, prefilled from the "miaoshu" extra. A TextWatcher keeps a length counter against
 * 60 and shows the tishi_tv hint at exactly 60 characters. Leaving by the back key or back icon
 * asks for confirmation in a popup when the field has text, while Save returns the trimmed text
 * under "miaoshu" with result code 888. back_bg serves both as a dim backdrop and as the flag that
 * the popup is open.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IProductDescriptionView;

import app.presenter.ProductDescriptionPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

/**
 * 商品描述
 */
public class ProductDescriptionActivity extends BaseMvpActivity<IProductDescriptionView, ProductDescriptionPresenter> implements IProductDescriptionView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.count_tv)
    public TextView count_tv;//计数
    @BindView(R.id.tishi_tv)
    public TextView tishi_tv;//提示
    @BindView(R.id.save_tv)
    public TextView save_tv;//保存
    @BindView(R.id.back_bg)
    public View back_bg;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.miaoshu_et)
    public EditText miaoshu_et;//描述
    /**
     * Raw "miaoshu" extra, used only to prefill the field.
     */
    public String description;//描述
    public String type;
    @Override
    public int getLayout() {
        return R.layout.activity_productdescription;
    }

    @Override
    public void initView() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public ProductDescriptionPresenter createPresenter() {
        return new ProductDescriptionPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        description =getIntent().getStringExtra("miaoshu");//描述
        type =getIntent().getStringExtra("type");
        // Any other type, null included, keeps the description title and the layout's own hint.
        if ("1".equals(type)){
            title.setText("店铺公告");
            miaoshu_et.setHint("请输入店铺公告");
        }else {
            title.setText("商品描述");
        }
        // The "请输入" check keeps that placeholder value from being loaded as real text; a null or
        // empty value also leaves the field and counter untouched.
        if (description != null && description.length() > 0 && !"请输入".equals(description)) {
            miaoshu_et.setText("" + description);
            // Counted by hand because the watcher is attached only below; e.g. a description of "
            // abc " shows "3/60" since it is trimmed here, while later edits count the untrimmed
            // length.
            count_tv.setText(miaoshu_et.getText().toString().trim().length() + "/60");
        }
        miaoshu_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character of the current text, spaces included; e.g. 59 characters
                // show "59/60" with the hint hidden, and the 60th shows "60/60" and the hint.
                String string = s.toString();
                if (string.length() > 0) {
                    count_tv.setText(string.length() + "/60");
                } else {
                    count_tv.setText(string.length() + "/60");
                }
                if (string.length() == 60) {
                    tishi_tv.setVisibility(View.VISIBLE);
                } else {
                    tishi_tv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the confirm popup from confirm_popview, shows back_bg behind it and centres it on the
     * popmain view; Confirm dismisses and finishes the activity, Cancel only dismisses, and each
     * dismiss hides back_bg again.
     */
    public final void showExitConfirmPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.confirm_popview, null);
        TextView titleTv = view.findViewById(R.id.title_tv);//标题
        TextView contentTv = view.findViewById(R.id.content_tv);//内容
        TextView sureTv = view.findViewById(R.id.sure_tv);//确定
        TextView cancleTv = view.findViewById(R.id.cancle_tv);//取消
        titleTv.setText("温馨提示");
        contentTv.setText("您的信息尚未保存，确定退出吗？");
        sureTv.setText("确认");
        cancleTv.setText("取消");
        contentTv.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = AppUtils.createPopupWindow(view);
        // With outside touches disabled, tapping around the popup does not close it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);//设置点击popupWindow外触摸无效
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ActivityUtils.finishWithSlideOut(ProductDescriptionActivity.this);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of the back key is handled and consumed, even when the tap is
        // throttled; other keys and actions go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!isFastClick(1500)) {
                    // back_bg being GONE means no popup is open, so a non-empty field prompts;
                    // with the popup already open or an empty field the activity finishes
                    // directly.
                    if (back_bg.getVisibility() == View.GONE && miaoshu_et.getText().toString().length() > 0) {
                        showExitConfirmPopup();
                    } else {
                        ActivityUtils.finishWithSlideOut(this);
                    }
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.save_tv, R.id.goback_iv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                if (!isFastClick(1500)) {
                    // Same rule as the back key, so both ways out behave alike.
                    if (back_bg.getVisibility() == View.GONE && miaoshu_et.getText().toString().length() > 0) {
                        showExitConfirmPopup();
                    } else {
                        ActivityUtils.finishWithSlideOut(this);
                    }
                }
                break;
            case R.id.save_tv://保存
                Intent intent =new Intent();
                // The caller reads the trimmed text from the "miaoshu" extra of result code 888;
                // saving has no confirmation and no fast-click check.
                intent.putExtra("miaoshu",miaoshu_et.getText().toString().trim());
                setResult(888,intent);
                ActivityUtils.finishWithSlideOut(this);
                break;
        }
    }

}
