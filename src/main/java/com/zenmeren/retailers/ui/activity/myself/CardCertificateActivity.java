/*
 * Displays the card-coupon screen, whose only behaviour is setting its title in initData and
 * closing with a slide-out when the back view is tapped.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ICardCertificateView;

import app.presenter.CardCertificatePresenter;
import app.util.ActivityUtils;

/**
 * "我的卡券"页面
 */
public class CardCertificateActivity extends BaseMvpActivity<ICardCertificateView, CardCertificatePresenter> implements ICardCertificateView{


    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @Override
    public CardCertificatePresenter createPresenter() {
        return new CardCertificatePresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }
    @Override
    public void cancelLoadDialog() {

    }
    @Override
    public void initView() {

    }
    @Override
    public int getLayout() {
        return R.layout.activity_cardcertificate;
    }
    /**
     * The method name must match the binding class, which calls gobakc by that name.
     */
    @OnClick(R.id.goback_iv)
    public void gobakc(){
        ActivityUtils.finishWithSlideOut(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // The title text is set here in code rather than coming from the layout.
        title.setText("我的卡券");

    }
}
