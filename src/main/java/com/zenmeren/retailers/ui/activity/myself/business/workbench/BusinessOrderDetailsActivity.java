/*
 * Shows one merchant order's details and lets the merchant call the customer, copy the order
 * number, start delivery, confirm completion or cancel with a reason. initData reads the order id
 * from the intent and asks the presenter to load it, and the presenter answers through
 * getBusinessOrderDeatilsSuccess, which fills the views and picks which sections and action
 * buttons are visible from the order type and status. Action buttons call presenter methods, and
 * each success callback posts an OrderInfo carrying 48 on EventBus and closes the screen. After
 * loading, a Timer thread counts down to the after-sale deadline and sends messages to
 * countdownHandler, which updates the hour, minute and second fields and the text; onDestroy
 * cancels that timer.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IBusinessOrderDetailsView;
import com.zenmeren.retailers.ui.bean.BusinessOrderDeatilsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.RoundCornerImageView;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.BusinessOrderDetailsPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the activity and the view that BusinessOrderDetailsPresenter reports to; the
 * presenter comes from createPresenter and is reached through the inherited presenter field.
 */
public class BusinessOrderDetailsActivity extends BaseMvpActivity<IBusinessOrderDetailsView, BusinessOrderDetailsPresenter> implements IBusinessOrderDetailsView {
    /**
     * The fields below are annotated for ButterKnife binding to ids in
     * activity_businessorderdetails.
     */
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    @BindView(R.id.status_iv)
    public ImageView status_iv;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.nickName_tv)
    public TextView nickName_tv;
    @BindView(R.id.totalQuantity_tv)
    public TextView totalQuantity_tv;
    @BindView(R.id.cancaleTime_tv)
    public TextView cancaleTime_tv;
    @BindView(R.id.receivePhoneNumber_tv)
    public TextView receivePhoneNumber_tv;
    @BindView(R.id.fullAddress_tv)
    public TextView fullAddress_tv;
    @BindView(R.id.deliverTime_tv)
    public TextView deliverTime_tv;
    @BindView(R.id.succdeliverTime_tv)
    public TextView succdeliverTime_tv;
    @BindView(R.id.succpeisongTime_tv)
    public TextView succpeisongTime_tv;
    @BindView(R.id.succafterSaleDeadlineTime_tv)
    public TextView succafterSaleDeadlineTime_tv;
    @BindView(R.id.afterSaleDeadlineTime_tv)
    public TextView afterSaleDeadlineTime_tv;
    @BindView(R.id.paymentTypeName_tv)
    public TextView paymentTypeName_tv;
    @BindView(R.id.finalTotalAmount_tv)
    public TextView finalTotalAmount_tv;
    @BindView(R.id.totalAmount_tv)
    public TextView totalAmount_tv;
    @BindView(R.id.orderNo_tv)
    public TextView orderNo_tv;
    @BindView(R.id.daodian_time_tv)
    public TextView daodian_time_tv;
    @BindView(R.id.remark_tv)
    public TextView remark_tv;
    @BindView(R.id.cancaleTime_rl)
    public RelativeLayout cancaleTime_rl;
    @BindView(R.id.remark_rl)
    public RelativeLayout remark_rl;
    @BindView(R.id.daodian_rl)
    public RelativeLayout daodian_rl;
    @BindView(R.id.copy_rl)
    public RelativeLayout copy_rl;
    @BindView(R.id.canclebtn_tv)
    public TextView canclebtn_tv;
    @BindView(R.id.sure_tv)
    public TextView sure_tv;
    @BindView(R.id.peisong_tv)
    public TextView peisong_tv;
    @BindView(R.id.addTime_tv)
    public TextView addTime_tv;
    @BindView(R.id.succ_tv)
    public TextView succ_tv;
    @BindView(R.id.cancle_tv)
    public TextView cancle_tv;
    @BindView(R.id.peisongfei_tv)
    public TextView peisongfei_tv;
    @BindView(R.id.back_bg)
    public View back_bg;
    @BindView(R.id.business_ll)
    public LinearLayout business_ll;
    @BindView(R.id.peisongfei_rl)
    public RelativeLayout peisongfei_rl;
    @BindView(R.id.choose_type_ll)
    public RelativeLayout choose_type_ll;
    @BindView(R.id.queren_rl)
    public RelativeLayout queren_rl;
    @BindView(R.id.succstatus_card)
    public CardView succstatus_card;
    @BindView(R.id.peisongstatus_card)
    public CardView peisongstatus_card;
    /**
     * One handler serves every listed id. Calling, copying, starting delivery, completing and
     * opening the cancel sheet each skip the action when isFastClick returns true, so repeated
     * taps within the window do nothing.
     */
    @OnClick({R.id.goback_iv,R.id.call_rl, R.id.copy_rl, R.id.peisong_tv, R.id.succ_tv, R.id.cancle_tv, R.id.sure_tv,R.id.canclebtn_tv, R.id.canclebtn_rl})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.call_rl:
                if (!isFastClick(1500)) {
                    // The number dialed is whatever getBusinessOrderDeatilsSuccess wrote into
                    // receivePhoneNumber_tv, for example "tel:" plus that text.
                    callPhone("tel:" + receivePhoneNumber_tv.getText().toString());
                }
                break;
            case R.id.copy_rl:
                if (!isFastClick(1500)) {
                    copy_tv();
                }
                break;

            case R.id.peisong_tv:
                if (!isFastClick(1500)) {
                    // Sends the start-delivery request; the result comes back in
                    // deliverOrderSuccess.
                    presenter.requestDeliverOrder(orderId);
                }
                break;
            case R.id.succ_tv:
                if (!isFastClick(1500)) {
                    // Only opens the confirmation popup; the completion request is sent when its
                    // confirm button is tapped.
                    showConfirmCompletePopup();
                }
                break;
            case R.id.cancle_tv:
                if (!isFastClick(1500)) {
                    // The Y offset goes from one sheet height below (1.0f-0.0f is 1.0) to its
                    // resting place in 250 ms, so the reason sheet slides up while back_bg dims
                    // the screen behind it.
                    TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,1.0f-0.0f,Animation.RELATIVE_TO_SELF,0.0f);
                    animation.setDuration(250);
                    choose_type_ll.startAnimation(animation);
                    choose_type_ll.setVisibility(View.VISIBLE);
                    back_bg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.sure_tv:
                // This is the reverse slide, from resting place to one height down. The sheet is
                // set GONE right after the animation starts.
                TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,1.0f-0.0f);
                animation.setDuration(250);
                choose_type_ll.startAnimation(animation);
                choose_type_ll.setVisibility(View.GONE);
                back_bg.setVisibility(View.GONE);
                // Reads the entry at the index last reported by the wheel listener. The index
                // starts at 0, so confirming without scrolling picks the first reason.
                selectedReason = "" + cancelReasons.get(selectedReasonIndex);
                // The last entry, "其它", needs free text, so it opens the input popup instead of
                // cancelling. Any other reason is sent to cancelOrder as is.
                if ("其它".equals(selectedReason)) {
                    if (!isFastClick(1000)) {
                        showCancelReasonPopup();
                    }
                } else {
                    presenter.cancelOrder(orderId,selectedReason);
                }
                break;
            case R.id.canclebtn_tv:
                // Closes the sheet with the same slide-down as confirm, but no request is sent.
                TranslateAnimation animation1=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,1.0f);
                animation1.setDuration(250);
                choose_type_ll.startAnimation(animation1);
                choose_type_ll.setVisibility(View.GONE);
                back_bg.setVisibility(View.GONE);

                break;

        }
    }
    /**
     * Written only when the sheet's confirm button is tapped. It holds the reason text passed to
     * cancelOrder.
     */
    public String selectedReason = "";
    /**
     * Comes from the "id" intent extra in initData. Every presenter request on this screen uses
     * it, and it is null if the extra is absent.
     */
    public String orderId;//订单id
    public String[] requiredPermissions = new String[]{
            Manifest.permission.CALL_PHONE,
    };
    /**
     * Without CALL_PHONE it only requests the permission, with code 24, and returns without
     * dialing, so the user has to tap again after granting. With the permission, ACTION_CALL
     * places the call directly instead of opening the dialer.
     */
    public final void callPhone(String phone) {
        if (!PermissionUtil.hasPermissions(BusinessOrderDetailsActivity.this, requiredPermissions)) {
            PermissionUtil.requestPermissions(BusinessOrderDetailsActivity.this, 24, requiredPermissions);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
            startActivity(intent);
        }
    }
    @Override
    public int getLayout() {
        return R.layout.activity_businessorderdetails;
    }

    @Override
    public void initView() {

    }
    @Override
    public BusinessOrderDetailsPresenter createPresenter() {
        return new BusinessOrderDetailsPresenter();
    }
    /**
     * Starts the detail load first; the result arrives later through the view callback. The four
     * reasons are added before setAdapter so the wheel shows all of them, and the listener keeps
     * selectedReasonIndex matched to the visible item.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("订单详情");
        orderId = getIntent().getStringExtra("id");
        presenter.loadBusinessOrderDetails(orderId);
        // Non-cyclic, so scrolling stops at the first and last reason instead of wrapping around.
        wheelView.setCyclic(false);
        wheelView.setTextSize(15);
        wheelView.setLineSpacingMultiplier(2.5f);
        cancelReasons.add("与顾客协商一致");
        cancelReasons.add("因库存不足等原因无法提供服务");
        cancelReasons.add("不想接单");
        cancelReasons.add("其它");
        wheelView.setAdapter(new ArrayWheelAdapter<>(cancelReasons));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedReasonIndex = index;
            }
        });
    }

    /**
     * Code 0X18 is 24, the code callPhone uses. It collects each denied permission and, if any
     * were denied, shows a toast pointing to settings; the call is not retried. An empty
     * grantResults, as from an interrupted request, shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0X18:
                if (grantResults.length > 0) {
                    List<String> unauthorizedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; ++i) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            unauthorizedPermissions.add(permissions[i]);
                        }
                    }
                    if (!unauthorizedPermissions.isEmpty()) {
                        AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * A null bean leaves every view unchanged. Text fields are built with ""+value, so a null
     * field shows as the text "null".
     */
    @Override
    public void getBusinessOrderDeatilsSuccess(BusinessOrderDeatilsBean.DataBean dataBean) {
        if(dataBean!=null){
            nickName_tv.setText(""+dataBean.getReceiveUsername());
            LogUtils.debug("dataBean.getReceivePhoneNumber()==="+dataBean.getReceivePhoneNumber());
            // The customer contact card appears only when a non-empty phone number is present.
            if(dataBean.getReceivePhoneNumber()!=null&&dataBean.getReceivePhoneNumber().length()>0){
                customer_card.setVisibility(View.VISIBLE);
            }else {
                customer_card.setVisibility(View.GONE);
            }
            totalQuantity_tv.setText("共"+dataBean.getTotalQuantity()+"件商品");
            cancaleTime_tv.setText(""+dataBean.getCancelTime());
            receivePhoneNumber_tv.setText(""+dataBean.getReceivePhoneNumber());
            fullAddress_tv.setText(""+dataBean.getFullAddress());
            deliverTime_tv.setText(""+dataBean.getDeliverTime());
            // Set only when a fee exists; otherwise the row keeps its layout text. The pattern
            // "###0.00" gives two decimals.
            if(dataBean.getLogisticsAmount()!=null) {
                peisongfei_tv.setText("" + AppUtils.formatDecimal("" + dataBean.getLogisticsAmount(), "###0.00"));
            }
            succpeisongTime_tv.setText(""+dataBean.getDeliverTime());
            // 售后截止剩余时间，拆分为时、分、秒（整天部分不计入）
            Long time2 = AppUtils.parseDateToMillis(""+dataBean.getAfterSaleDeadlineTime(), "yyyy-MM-dd HH:mm:ss");
            Long time = System.currentTimeMillis();
            remainingMillis = (time2 - time);
            // day is remainingMillis rounded down to whole days, and the later lines split off
            // hours, minutes and seconds from what remains. Example: 90,061,000 ms gives day
            // 86,400,000, then hours 1, minutes 1, seconds 1, so the countdown shows 01:01:01 and
            // the whole day is never shown.
            long day = remainingMillis / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000);
             remainingHours = (remainingMillis - day) / (60 * 60 * 1000);
            long min =(remainingMillis - day - remainingHours * (60 * 60 * 1000)) /(60 * 1000);
            remainingMinutes = min;
             remainingSeconds = (remainingMillis - day - remainingHours * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
            LogUtils.debug("i===" +remainingMillis);
            LogUtils.debug("hour===" + remainingHours);
            LogUtils.debug("minute===" + remainingMinutes);
            LogUtils.debug("miao===" + remainingSeconds);
            // The countdown starts only when the deadline is still ahead; otherwise the deadline
            // text keeps its layout value.
            if(remainingMillis>0){
                startCountdown();
            }


            succdeliverTime_tv.setText(""+dataBean.getReceiveTime());
            succafterSaleDeadlineTime_tv.setText(""+dataBean.getReceiveTime());

            orderNo_tv.setText(""+dataBean.getOrderNo());
            addTime_tv.setText(""+dataBean.getAddTime());
            paymentTypeName_tv.setText(""+dataBean.getPaymentTypeName());
            finalTotalAmount_tv.setText(""+AppUtils.formatDecimal(""+dataBean.getFinalTotalAmount(), "###0.00"));
            totalAmount_tv.setText(""+AppUtils.formatDecimal(""+dataBean.getTotalAmount(), "###0.00"));
            if(dataBean.getRemark()!=null&&dataBean.getRemark().length()>0) {
                remark_tv.setText("" + dataBean.getRemark());
                remark_rl.setVisibility(View.VISIBLE);
            }else {
                remark_rl.setVisibility(View.GONE);

            }
            daodian_time_tv.setText(""+dataBean.getAppointmentTime());
            // Status 6 hides the cancel button and shows the cancel-time row; the later blocks
            // also give it the cancelled icon.
            if(dataBean.getStatus()==6){
                cancle_tv.setVisibility(View.GONE);
                cancaleTime_rl.setVisibility(View.VISIBLE);

            }
            // Type 3 hides the address and delivery rows and shows the complete button. The
            // appointment row appears only when an appointment time exists. The else branch shows
            // the delivery layout: start-delivery only at status 2, and at status 3 the delivery
            // status card with all three action buttons hidden.
            if(dataBean.getType()==3 ) {
                //3到店自提
                if(dataBean.getAppointmentTime()!=null) {
                    daodian_rl.setVisibility(View.VISIBLE);
                }else {
                    daodian_rl.setVisibility(View.GONE);
                }
                address_rl.setVisibility(View.GONE);
                peisong_tv.setVisibility(View.GONE);
                succ_tv.setVisibility(View.VISIBLE);
                succ_rl.setVisibility(View.VISIBLE);
                queren_rl.setVisibility(View.GONE);
                peisong_rl.setVisibility(View.GONE);
                peisongstatus_card.setVisibility(View.GONE);


            }else {
                peisongfei_rl.setVisibility(View.VISIBLE);
                queren_rl.setVisibility(View.VISIBLE);
                peisong_rl.setVisibility(View.VISIBLE);
                succ_rl.setVisibility(View.GONE);
                address_rl.setVisibility(View.VISIBLE);
                daodian_rl.setVisibility(View.GONE);
                if(dataBean.getStatus()==2) {
                    peisong_tv.setVisibility(View.VISIBLE);

                }else {
                    peisong_tv.setVisibility(View.GONE);
                }

                if(dataBean.getStatus()==3) {
                    peisongstatus_card.setVisibility(View.VISIBLE);
                    peisong_tv.setVisibility(View.GONE);
                    cancle_tv.setVisibility(View.GONE);
                    succ_tv.setVisibility(View.GONE);
                }else {
                    peisongstatus_card.setVisibility(View.GONE);
                }
            }
            // These blocks run after the type branch and override its visibility. Example: for
            // type 3 at status 4, succ_tv is made visible by the type branch and hidden again
            // here. Statuses 4 and 6 hide every action button.
            if(dataBean.getStatus()==4||dataBean.getStatus()==6){
                status_iv.setVisibility(View.VISIBLE);
                succstatus_card.setVisibility(View.VISIBLE);
                cancle_tv.setVisibility(View.GONE);
                succ_tv.setVisibility(View.GONE);
                peisong_tv.setVisibility(View.GONE);


            }

            // Status 6 hides the completion card that the previous block just showed and uses the
            // cancelled icon. Every other status gets pei_success_icon, which is seen only if
            // status_iv is visible.
            if(dataBean.getStatus()==6){
                succstatus_card.setVisibility(View.GONE);
                status_iv.setImageResource(R.drawable.havecancale_icon);
            }else {
                status_iv.setImageResource(R.drawable.pei_success_icon);

            }

            // Old rows are removed before one row per item is inflated, so a reload does not
            // duplicate them. With null or empty items the earlier rows stay.
            if(dataBean.getItems()!=null&&dataBean.getItems().size()>0){
                business_ll.removeAllViews();
                for(int i=0;i<dataBean.getItems().size();i++){
                    View view= LayoutInflater.from(BusinessOrderDetailsActivity.this).inflate(R.layout.businessorder_item,null);
                    TextView name_tv=view.findViewById(R.id.name_tv);
                    TextView num_tv=view.findViewById(R.id.num_tv);
                    TextView price_tv=view.findViewById(R.id.price_tv);
                    RoundCornerImageView iv=view.findViewById(R.id.iv);
                    name_tv.setText(""+dataBean.getItems().get(i).getName());
                    num_tv.setText("x"+dataBean.getItems().get(i).getQuantity());
                    price_tv.setText(""+dataBean.getItems().get(i).getPrice());
                    ImageLoader.loadImage(BusinessOrderDetailsActivity.this, ""+dataBean.getItems().get(i).getCoverImgUrl(),R.drawable.defaultsquare_img, R.drawable.defaultsquare_img,iv);
                    business_ll.addView(view);
                }
            }

        }

    }
    /**
     * Filled with the wheel's entries in initData. The last entry must stay the exact text that
     * onclick compares against to open the free-text popup.
     */
    public List<String> cancelReasons = new ArrayList<>();
    /**
     * Copies the order number as shown in orderNo_tv. The toast is shown before the clipboard is
     * written.
     */
    public void copy_tv() {
        AppUtils.showToast("复制成功");
        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取系统剪贴板
        clip.setText("" + orderNo_tv.getText().toString());
    }
    /**
     * 取消订单成功
     */
    @Override
    public void cancelMerchantOrderSuccess(CodeBean codeBean) {
        AppUtils.showToast("订单取消成功");
        EventBus.getDefault().post(new OrderInfo(48));
        ActivityUtils.finishWithSlideOut(this);

    }

    /**
     * 取消订单失败
     */
    @Override
    public void cancelMerchantOrderFail() {

    }

    /**
     * 开始配送
     */
    @Override
    public void deliverOrderSuccess(CodeBean codeBean) {
        AppUtils.showToast("开始配送");
        EventBus.getDefault().post(new OrderInfo(48));
        ActivityUtils.finishWithSlideOut(this);

    }

    /**
     * 开始配送失败
     */
    @Override
    public void deliverOrderFail() {

    }

    /**
     * 配送成功
     */
    @Override
    public void deliversuccOrderSuccess(CodeBean codeBean) {
        AppUtils.showToast("服务完成");
        EventBus.getDefault().post(new OrderInfo(48));
        ActivityUtils.finishWithSlideOut(this);

    }

    /**
     * 确认配送完成失败
     */
    @Override
    public void deliversuccOrderFail() {

    }

    /**
     * Leaves the screen with its layout defaults and shows nothing to the user.
     */
    @Override
    public void getBusinessOrderDeatilsFail() {

    }

    /**
     * 获取对话框控件
     */
    @Override
    public Dialog getLoadDialog() {
        // Returns the inherited loadDialog field.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @BindView(R.id.call_rl)
    public RelativeLayout call_rl;
    @BindView(R.id.peisong_rl)
    public RelativeLayout peisong_rl;
    @BindView(R.id.succ_rl)
    public RelativeLayout succ_rl;
    @BindView(R.id.address_rl)
    public RelativeLayout address_rl;
    /**
     * This wheel is the cancel-reason picker inside choose_type_ll, set up in initData.
     */
    @BindView(R.id.wheelview)
    public WheelView wheelView;

    @BindView(R.id.customer_card)
    public CardView customer_card;


    /**
     * Both sizes are -1, which is MATCH_PARENT, so the popup covers the screen. The second
     * setOutsideTouchable call, with false, is the one that takes effect. ADJUST_RESIZE makes the
     * window resize for the keyboard so the text field is not covered. Confirming with text that
     * is blank after trim shows a toast. Otherwise the trimmed text is sent to cancelOrder and the
     * popup stays open, since success closes the whole activity.
     */
    public final void showCancelReasonPopup() {
        View view = LayoutInflater.from(BusinessOrderDetailsActivity.this).inflate(R.layout.cancalereason_popview, null);
        TextView sure_tv = (TextView) view.findViewById(R.id.sure_tv);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        EditText code_et = view.findViewById(R.id.code_et);
        int witch = -1;
        int high = -1;
        PopupWindow popupWindow = new PopupWindow(view, witch, high);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(code_et.getText().toString().trim().length()==0){
                    AppUtils.showToast("请输入取消原因");
                }else {
                    presenter.cancelOrder(orderId,code_et.getText().toString().trim());
                }

            }


        });

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The popup is centered over the popmain view of the activity layout.
        popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
    }
    /**
     * Updated by the wheel listener. It starts at 0 to match the wheel's first item.
     */
    public int selectedReasonIndex=0;


    /**
     * Posts an OrderInfo carrying 49 as soon as the popup is requested, before anything is
     * confirmed. back_bg dims the screen while the popup is open and is hidden again by the
     * dismiss listener. Confirm sends requestDeliverSuccOrder and then dismisses; the result
     * arrives in deliversuccOrderSuccess.
     */
    public final void showConfirmCompletePopup() {
        EventBus.getDefault().post(new OrderInfo(49));

        View view = LayoutInflater.from(BusinessOrderDetailsActivity.this).inflate(R.layout.confirm_popview, null);
        TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
        TextView content_tv = (TextView) view.findViewById(R.id.content_tv);
        TextView sure_tv = (TextView) view.findViewById(R.id.sure_tv);
        TextView cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        title_tv.setText("温馨提示");
        content_tv.setText("请务必确认已服务完成，恶意完\n成订单一经核实双倍惩罚。");
        sure_tv.setText("确定");
        cancle_tv.setText("取消");
        content_tv.setVisibility(View.VISIBLE);
        PopupWindow popupWindow = AppUtils.createPopupWindow(view);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        if (popupWindow != null) {
            popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
            back_bg.setVisibility(View.VISIBLE);
        }
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestDeliverSuccOrder(orderId);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The timer thread decrements remainingMillis, while the hour, minute and second parts change
     * only in countdownHandler on the thread that created it.
     */
    public long remainingMillis,remainingHours,remainingMinutes,remainingSeconds;
    public String hourText = "",minuteText="",secondText="";

    // 1：每秒刷新倒计时显示；2：倒计时结束
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Borrows like a clock. Seconds below 0 wrap to 59 and take one minute,
                    // minutes below 0 wrap to 59 and take one hour, and hours are clamped at 0.
                    // Example: 01:00:00 becomes 00:59:59 after one tick.
                    remainingSeconds-=1;
                    if (remainingSeconds < 0) {
                        remainingSeconds = 59;
                        remainingMinutes-=1;
                    }
                    if (remainingMinutes < 0) {
                        remainingMinutes = 59;
                        remainingHours-=1;
                    }
                    if (remainingHours <= 0) {
                        remainingHours = 0;
                    }
                    // Each part is zero-padded to two digits, so 5 shows as "05".
                    if (remainingHours < 10) {
                        hourText = "0" + remainingHours;
                    } else {
                        hourText = "" + remainingHours;
                    }
                    if (remainingMinutes < 10) {
                        minuteText = "0" + remainingMinutes;
                    } else {
                        minuteText = "" + remainingMinutes;
                    }
                    if (remainingSeconds < 10) {
                        secondText = "0" + remainingSeconds;
                    } else {
                        secondText = "" + remainingSeconds;
                    }
                    afterSaleDeadlineTime_tv.setText(hourText+":"+minuteText+":"+secondText);

                    break;
                case 2:
                    // Message 2 shows the final 00:00:00 and stops the timer, so no more ticks are
                    // posted.
                    afterSaleDeadlineTime_tv.setText("00:00:00");
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    break;
            }

            // Returning false lets the Handler's own handleMessage run too.
            return false;
        }

    });
    /**
     * Created lazily by startCountdown, then cancelled and cleared by message 2 or onDestroy.
     */
    public Timer countdownTimer;

    /**
     * The task is scheduled with no delay and a 1000 ms period, so the first tick runs at once and
     * the shown time drops by one second right away. Example: 2500 ms left gives 1500 (message 1),
     * then 500 (message 1), then -500 (message 2). If a timer already exists, another task is
     * added to it.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }

        // 每秒扣减剩余毫秒数并通知刷新
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                remainingMillis -= 1000;
                if (remainingMillis >= 0) {
                    countdownHandler.sendEmptyMessage(1);
                } else {
                    countdownHandler.sendEmptyMessage(2);
                }
            }
        }, 0,1000);
    }
    /**
     * Cancelling stops the timer thread from sending new messages after the screen is gone.
     * Messages already queued to countdownHandler are not removed by this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

    }
}
