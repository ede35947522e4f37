/*
 * Shows the outcome of a business-settlement application, built from the "applyNo", "status" and
 * "remark" intent extras, and offers three ways out. initData chooses one of two arrangements of
 * the same views. Status "3" hides the reapply card and shows the under-review icon with fixed
 * text. Any other status, null included, shows the rejection icon, the reapply card and the
 * remark. The single click handler then closes the screen, reopens BusinessSettlementActivity with
 * the status passed through, or posts an OrderInfo event before closing. Both initData and onclick
 * write to or read the bound views, so they depend on ApplicationResultsActivity_ViewBinding
 * having filled them.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IApplicationResultsView;

import app.event.OrderInfo;
import app.presenter.ApplicationResultsPresenter;
import app.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

public class ApplicationResultsActivity extends BaseMvpActivity<IApplicationResultsView, ApplicationResultsPresenter> implements IApplicationResultsView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.shenhe_iv)
    public ImageView shenhe_iv;
    @BindView(R.id.tohome_tv)
    public TextView tohome_tv;
    @BindView(R.id.applyNo_tv)
    public TextView applyNo_tv;
    @BindView(R.id.shenhe_title)
    public TextView shenhe_title;
    @BindView(R.id.remark_tv)
    public TextView remark_tv;
    @BindView(R.id.reapply_tv)
    public CardView reapply_tv;
    /**
     * Copied from the intent in initData; status is kept because the reapply click forwards it.
     */
    public String applyNo;
    public String status;
    public String remark;

    /**
     * One handler serves all three bound click targets and is dispatched on view id; a view whose
     * id is not listed in the annotation never reaches it.
     */
    @OnClick({R.id.goback_iv, R.id.reapply_tv, R.id.tohome_tv})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.reapply_tv:
                // String concatenation makes the forwarded extra a String even when status is
                // null, in which case the value sent is "null".
                Intent intent = new Intent(this, BusinessSettlementActivity.class);
                intent.putExtra("status",""+status);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.tohome_tv:
                // Posts an OrderInfo built with 3 on the default EventBus; what follows depends on
                // whatever subscribes to that event.
                EventBus.getDefault().post(new OrderInfo(3));
                ActivityUtils.finishWithSlideOut(this);
                break;
        }
    }

    @Override
    public ApplicationResultsPresenter createPresenter() {
        return new ApplicationResultsPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("申请结果");
        applyNo = getIntent().getStringExtra("applyNo");
        status = getIntent().getStringExtra("status");
        remark = getIntent().getStringExtra("remark");
        // Concatenation shows the text "null" rather than throwing when the applyNo extra is
        // missing.
        applyNo_tv.setText("" + applyNo);

        // The constant is the receiver of equals, so a null status falls into the else branch
        // instead of throwing.
        if ("3".equals(status)) {
            reapply_tv.setVisibility(View.GONE);
            shenhe_title.setText("平台审核中");
            shenhe_iv.setImageResource(R.drawable.applying_icon);
            remark_tv.setText("您已提交成功，卖家资质正在审核，我们将于1～5个工作日内答复。谢谢～");
        } else {
            reapply_tv.setVisibility(View.VISIBLE);
            shenhe_title.setText("资料审核不通过");
            shenhe_iv.setImageResource(R.drawable.applyingfail_icon);
            // Only this branch shows the remark extra, again through concatenation, so a missing
            // remark displays as "null".
            remark_tv.setText(""+remark);
        }


    }


    @Override
    public Dialog getLoadDialog() {
        // Returns the loadDialog field inherited from BaseMvpActivity.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_applicationresults;
    }
}
