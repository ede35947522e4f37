/*
 * Confirmation screen shown after the settlement payment; its text and next step depend on the
 * "type" and "choose_type" extras. With type "xufei" the next button just closes the screen. With
 * any other type, or none, it opens IndividualBusinessActivity when choose_type is 2 and
 * EnterpriseIndividualBusinessActivity otherwise, then closes this screen 500 ms later. initData
 * also saves choose_type to SpUtils as a string. Each call to finish() posts an IdHolder event
 * afterwards.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IBusinessPaymentSuccessView;

import app.event.IdHolder;
import app.presenter.BusinessPaymentSuccessPresenter;
import app.util.ActivityUtils;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class BusinessPaymentSuccessAcitvity extends BaseMvpActivity<IBusinessPaymentSuccessView, BusinessPaymentSuccessPresenter> implements IBusinessPaymentSuccessView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tonext_tv)
    public TextView tonext_tv;
    @BindView(R.id.tishi_tv)
    public TextView tishi_tv;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    /**
     * Defaults to 0 when the extra is absent, which sends onclick down the enterprise branch.
     */
    public int chooseType;
    /**
     * A null value and any value other than "xufei" are handled the same way in both onclick and
     * initData.
     */
    public String type;

    @OnClick({R.id.tonext_tv, R.id.goback_iv})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tonext_tv:
                // The inner else and the outer else run identical start-then-close steps; only
                // "xufei" differs.
                if(type!=null){
                    if("xufei".equals(type)){
                        ActivityUtils.finishWithSlideOut(this);
                    }else{
                        if (chooseType == 2) {
                            startActivity(new Intent(this, IndividualBusinessActivity.class));
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        } else {
                            startActivity(new Intent(this, EnterpriseIndividualBusinessActivity.class));
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }

                        // The Handler is created on the UI thread, so the close runs there 500 ms
                        // later, after the next activity has been started and its slide-in
                        // transition set.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                ActivityUtils.finishWithSlideOut(BusinessPaymentSuccessAcitvity.this);
                            }
                        }, 500);


                    }
                }else{
                    if (chooseType == 2) {
                        startActivity(new Intent(this, IndividualBusinessActivity.class));
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    } else {
                        startActivity(new Intent(this, EnterpriseIndividualBusinessActivity.class));
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ActivityUtils.finishWithSlideOut(BusinessPaymentSuccessAcitvity.this);
                        }
                    }, 500);
                }


                break;
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
        }
    }

    @Override
    public void finish() {
        // The IdHolder built with 2 is posted after super.finish(), so it goes out on every call
        // to finish(), whichever path makes it.
        super.finish();
        EventBus.getDefault().post(new IdHolder(2));


    }

    @Override
    public BusinessPaymentSuccessPresenter createPresenter() {
        return new BusinessPaymentSuccessPresenter();
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("商家入驻");
        // The extras are read here rather than in onclick, so the click handler relies on initData
        // having run first.
        chooseType = getIntent().getIntExtra("choose_type", 0);
        type = getIntent().getStringExtra("type");
        if(type!=null){
            if("xufei".equals(type)){
                tonext_tv.setText("完成");
                tishi_tv.setText("您的店铺已成功续费");
            }else{
                tonext_tv.setText("去完善资料");
                tishi_tv.setText("支付成功去尽快完善店铺资质吧，补充完资料后，我们会尽快审核。");
            }
        }else{
            tonext_tv.setText("去完善资料");
            tishi_tv.setText("支付成功去尽快完善店铺资质吧，补充完资料后，我们会尽快审核。");
        }

        // Stored as a string, so a missing extra is saved as "0".
        SpUtils.put("choose_type", "" + chooseType);

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_businesspaymentsuccess;
    }
}
