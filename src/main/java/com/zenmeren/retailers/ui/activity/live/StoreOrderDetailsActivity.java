/*
 * Shows the details of one store order and lets the user act on it. The order id comes from the
 * intent extra "intent_param_1" in initView(), and initData() relies on that to ask the presenter
 * to load the order. getOrderDeatilsSuccess() fills the views from the result and picks which
 * layouts and action buttons to show from the order's type and status. Cancel, delete and
 * confirm-receipt each first ask in a QMUIDialog and then call the presenter. Their success
 * callbacks reload the order or close the screen, and post an OrderInfo with id 1003 on the
 * default EventBus. An incoming OrderInfo with id 1001 also triggers a reload.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IStoreOrderDetailsView;
import com.zenmeren.retailers.ui.activity.order.PaymentActivity;
import com.zenmeren.retailers.ui.bean.OrderDetailsBean;
import com.zenmeren.retailers.ui.bean.PaymentBean;
import com.zenmeren.retailers.utils.LogUtils;

import app.event.OrderInfo;
import app.presenter.StoreOrderDetailsPresenter;
import app.ui.adapter.OrderProductAdapter2;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.DisplayUtils;
import app.util.NumberFormatUtils;
import app.util.StringUtils;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class StoreOrderDetailsActivity extends BaseMvpActivity<IStoreOrderDetailsView, StoreOrderDetailsPresenter>

        implements IStoreOrderDetailsView {
    /**
     * Read from the intent in initView() and passed to every presenter call, including each
     * reload.
     */
    public String orderId;
    /**
     * Copied to the clipboard by the copy button; it stays null until the first successful load.
     */
    public String orderNo;
    /**
     * Sent to StoreDetailsActivity on a successful reorder.
     */
    public int merchantId;
    /**
     * Null until the first successful load, which is why the pay handler checks it before use.
     */
    public OrderDetailsBean.DataBean orderBean;
    public OrderProductAdapter2 adapter;
    /**
     * Set to 0 for order type 3 and 1 for type 4, and sent as "CurrentItem" on reorder; other
     * types leave the previous value, which starts at 0.
     */
    public int orderType;

    @BindView(R.id.user_name_tv)
    public TextView nameTv;       //用户名字

    @BindView(R.id.user_order_name_tv)
    public TextView orderNameTv;

    @BindView(R.id.user_phone_tv)
    public TextView phoneTv;   //用户电话

    @BindView(R.id.user_order_phone_tv)
    public TextView orderPhoneTv;

    @BindView(R.id.user_order_time_tv)
    public TextView orderTime;   //预约时间

    @BindView(R.id.user_address_tv)
    public TextView addressTv; //用户地址
    @BindView(R.id.store_order_product_tv)
    public TextView pullOrderTv;   //提货订单
    @BindView(R.id.store_order_price_tv)
    public TextView priceTv;   //商品总额
    @BindView(R.id.title)
    public TextView tittle;   //标题
    @BindView(R.id.copy_tv)
    public TextView copy_tv;   //复制订单号

    @BindView(R.id.store_order_tips_tv)
    public TextView tipsTv; //提醒商家
    @BindView(R.id.store_order_cancel_tv)
    public TextView cancelTv;  //取消订单
    @BindView(R.id.store_order_delete_tv)
    public TextView deleteTv;  //删除订单

    @BindView(R.id.store_order_again_tv)
    public TextView againTv;  //再下一单

    @BindView(R.id.store_order_num_tv)
    public TextView orderNumTv;   //订单编号
    @BindView(R.id.store_order_number_tv)
    public TextView numberTv;   //商品件数
    @BindView(R.id.store_order_delivery_price_tv)
    public TextView deliveryPriceTv;   //配送费
    @BindView(R.id.store_order_total_price_tv)
    public TextView totalPriceTv;  //合计

    @BindView(R.id.store_order_mark_tv)
    public TextView markTv;   //订单备注
    @BindView(R.id.store_order_time_tv)
    public TextView timeTv;    //下单时间
    @BindView(R.id.store_order_pay_tv)
    public TextView payTypeTv; //支付方式

    @BindView(R.id.store_order_total_head_price_tv)
    public TextView totalHeadPriceTv;  //实付金额
    @BindView(R.id.store_order_code_tv)
    public TextView codeTv;    //核销码
    @BindView(R.id.store_order_to_pay_tv)
    public TextView payToTv;   //去支付
    @BindView(R.id.store_order_cancel_time_tv)
    public TextView cancelTimeTv;  //取消时间
    @BindView(R.id.type_iv)
    public ImageView typeIv;  //类型

    @BindView(R.id.store_order_recycle)
    public RecyclerView recyclerView;

    @BindView(R.id.order_layout)
    public View orderLayout;

    @BindView(R.id.delivery_layout)
    public View deliveryLayout;    //配送订单
    @BindView(R.id.peisong_rl)
    public RelativeLayout peisong_rl;
    @BindView(R.id.message_layout)
    public View messageLayout;
    @BindView(R.id.mark_layout)
    public ViewGroup markLayout;
    @BindView(R.id.type_layout)
    public ViewGroup payLayout;
    @BindView(R.id.time_layout)
    public ViewGroup timeLayout;
    @BindView(R.id.cancel_time_layout)
    public ViewGroup cancelTimeLayout;
    @Override
    public StoreOrderDetailsPresenter createPresenter() {
        return new StoreOrderDetailsPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_store_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses orderId, which is only set in initView(), so initView() must have run first or the
        // presenter receives null.
        presenter.loadOrderDetails(orderId);
    }
    @Override
    public void initView() {
        tittle.setText("订单详情");
        orderId = getIntent().getStringExtra("intent_param_1");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp above and below every product row, so two neighbouring rows end up
                // 20dp apart.
                outRect.set(0, DisplayUtils.toPx(context, 10.0F), 0, DisplayUtils.toPx(context, 10.0F));

            }
        });
        adapter = new OrderProductAdapter2(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getOrderDeatilsSuccess(OrderDetailsBean.DataBean data) {
        orderNameTv.setText(data.getReceiveUsername());
        orderPhoneTv.setText(data.getReceivePhoneNumber());
        orderTime.setText(data.getAppointmentTime());
        orderBean = data;
        //用户名字
        nameTv.setText(data.getReceiveUsername());
        phoneTv.setText(data.getReceivePhoneNumber());   //用户电话
        addressTv.setText(data.getFullAddress());
        priceTv.setText(NumberFormatUtils.formatMoney(data.getTotalAmount()));
        totalPriceTv.setText(NumberFormatUtils.formatMoney(data.getFinalTotalAmount()));//总计
        orderNumTv.setText(data.getOrderNo());
        // The remark row is only made visible here, when the remark is non-empty; this method
        // never hides it again.
        if (!StringUtils.isEmpty((CharSequence) data.getRemark())) {
            markLayout.setVisibility(View.VISIBLE);
            markTv.setText(data.getRemark());
        }
        numberTv.setText("共" + data.getTotalQuantity() + "件");
        deliveryPriceTv.setText(NumberFormatUtils.formatMoney(data.getLogisticsAmount()));   //配送费
        orderNo = data.getOrderNo();
        timeTv.setText(data.getAddTime());
        payTypeTv.setText(data.getPaymentTypeName());
        adapter.setNewInstance(data.getMerchantItems());
        cancelTimeTv.setText(data.getCancelTime());
        merchantId = orderBean.getMerchantId();
        // All action buttons are hidden first so each load, including a reload after cancel or
        // confirm, starts from a clean state before the status switch shows the right ones.
        typeIv.setVisibility(View.GONE);
        cancelTv.setVisibility(View.GONE);
        deleteTv.setVisibility(View.GONE);
        againTv.setVisibility(View.GONE);
        tipsTv.setVisibility(View.GONE);
        codeTv.setVisibility(View.GONE);
        payToTv.setVisibility(View.GONE);
        pullOrderTv.setVisibility(View.GONE);

        // Type 3 uses the order layout and type 4 the delivery layout; any other type leaves both
        // layouts and orderType as they were.
        switch (data.getType()) {
            case 3:
                orderType = 0;
                peisong_rl.setVisibility(View.GONE);
                orderLayout.setVisibility(View.VISIBLE);
                deliveryLayout.setVisibility(View.GONE);
                // An appointment status of 0 hides the message block; any other value shows it.
                if (data.getAppointmentStatus() == 0) {
                    messageLayout.setVisibility(View.GONE);
                } else {
                    messageLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                orderType = 1;
                orderLayout.setVisibility(View.GONE);
                deliveryLayout.setVisibility(View.VISIBLE);
                break;
        }
        // typeIv is hidden above and shown again here, so it ends up visible for every order; its
        // image is only set for the statuses handled below.
        typeIv.setVisibility(View.VISIBLE);
        totalHeadPriceTv.setText("实付金额");

        switch (data.getStatus()) {
            // Status 1 offers cancel and pay, hides the payment type row and shows the time row;
            // if payTime is null, the amount heading is switched away from the default set just
            // above.
            case 1:
                typeIv.setImageResource(R.drawable.ic_statue_pay);
                cancelTv.setVisibility(View.VISIBLE);
                payToTv.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.VISIBLE);
                if (data.getPayTime() == null) {
                    totalHeadPriceTv.setText("应付金额");
                }
                break;
            case 2:
                // For status 2 the image depends on the type, and only type 4 shows the
                // remind-merchant button.
                if (data.getType() == 3) {
                    typeIv.setImageResource(R.drawable.ic_statue_buy);
                } else if (data.getType() == 4) {
                    typeIv.setImageResource(R.drawable.ic_statue_deliever);
                    tipsTv.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                deleteTv.setVisibility(View.VISIBLE);
                againTv.setVisibility(View.VISIBLE);
                typeIv.setImageResource(R.drawable.ic_statue_complete);
                break;
            case 3:
                // Status 3 shows the button that opens the confirm-receipt dialog.
                pullOrderTv.setVisibility(View.VISIBLE);
                typeIv.setImageResource(R.drawable.ic_statue_pull);

                break;
            case 6:
                // Status 6 shows delete and a relabelled again button, plus the cancel time row;
                // the payment type row appears only when the payment type name is non-empty.
                typeIv.setImageResource(R.drawable.ic_statue_close);
                deleteTv.setVisibility(View.VISIBLE);
                againTv.setText("重新下单");
                againTv.setVisibility(View.VISIBLE);
                cancelTimeLayout.setVisibility(View.VISIBLE);
                if (data.getPaymentTypeName().equals("")) {
                    payLayout.setVisibility(View.GONE);
                } else {
                    payLayout.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public void getOrderDeatilsFail() {
    }

    @Override
    public void cancleOrderSuccess() {
        // Reloads the order so the status switch shows the post-cancel buttons, and posts 1003 for
        // any other subscribers.
        presenter.loadOrderDetails(orderId);
        EventBus.getDefault().post(new OrderInfo(1003));
    }

    @Override
    public void cancleOrderFail() {
    }

    @Override
    public void againOrderSuccess() {
        // Opens the store page using the tab index from orderType and the merchant id; the
        // merchant id goes out as an int under "intent_param_1", the same key this screen reads as
        // a string.
        LogUtils.log("againOrderSuccessCurrentItem===" + orderType);
        EventBus.getDefault().post(new OrderInfo(1003));
        Intent intent = new Intent(context, StoreDetailsActivity.class);
        intent.putExtra("CurrentItem", orderType);
        intent.putExtra("intent_param_1", merchantId);
        startActivity(intent);
    }

    @Override
    public void confirmOrderSuccess() {
        presenter.loadOrderDetails(orderId);
        EventBus.getDefault().post(new OrderInfo(1003));
    }

    @Override
    public void deleteOrderSuccess() {
        // Posts 1003 before closing the screen, because a deleted order has nothing left to show.
        EventBus.getDefault().post(new OrderInfo(1003));
        AppUtils.showToast("删除成功");
        finish();
    }

    @Override
    public void deleteOrderFail() {
    }

    /**
     * A single handler serves all eight buttons and branches on the view id.
     */
    @OnClick({R.id.store_order_to_pay_tv, R.id.store_order_cancel_tv, R.id.store_order_delete_tv, R.id.store_order_again_tv, R.id.store_order_code_tv, R.id.store_order_tips_tv, R.id.store_order_product_tv, R.id.copy_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.copy_tv://复制

                // Copies orderNo, which is null if the order has not loaded yet.
                ClipboardManager clipM = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipM.setPrimaryClip(ClipData.newPlainText("orderNo", orderNo));
                AppUtils.showToast("已复制至剪切板");
                break;
            case R.id.store_order_tips_tv:
                AppUtils.showToast("已提醒商家加急处理，请耐心等待");
                break;
            case R.id.store_order_cancel_tv: {
                // The presenter is called only when the user confirms; the other action just
                // closes the dialog.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setMessage((CharSequence) "确定取消订单？");
                builder.addAction("取消", (dialog, index) -> dialog.dismiss());
                builder.addAction("确认", (dialog, index) -> {
                    presenter.cancelOrder(orderId);
                    dialog.dismiss();
                });
                builder.show();
                break;
            }
            case R.id.store_order_again_tv:
                // Reorders immediately without a confirmation dialog; on success,
                // againOrderSuccess() opens the store page.
                presenter.reorder(orderId);
                break;
            case R.id.store_order_delete_tv: {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setMessage((CharSequence) "确定删除订单？");
                builder.addAction("取消", (dialog, index) -> dialog.dismiss());
                builder.addAction("确认", (dialog, index) -> {
                    presenter.deleteOrder(orderId);
                    dialog.dismiss();
                });
                builder.show();
                break;
            }
            case R.id.store_order_to_pay_tv:
                // Taps on pay are ignored until the order details have loaded.
                if (null == orderBean) {
                    return;
                }
                Intent intent = new Intent(this, PaymentActivity.class);
                // Computes the time left before auto-cancel in whole seconds and splits it into
                // minutes and seconds; for example, 125 s left gives minute 2 and i 5, while 65 s
                // past gives -1 and -5, because Java's division and remainder keep the sign.
                Long endTime = AppUtils.parseDateToMillis(orderBean.getAutoCancelTime() + "", "yyyy-MM-dd HH:mm:ss") / 1000;
                Long currTime = System.currentTimeMillis() / 1000;
                Long second = endTime - currTime;
                int minute = (int) (second / 60);
                int i = (int) (second % 60);
                PaymentBean bean = new PaymentBean();
                bean.setMinute(minute);
                bean.setI(i);
                bean.setStoreIn(true);
                // The final total, type and id are all passed as strings built by concatenation.
                bean.setTotalAmount(orderBean.getFinalTotalAmount() + "");//实际付款金额
                bean.setType(orderBean.getType() + "");
                bean.setId(orderBean.getId() + "");
                intent.putExtra("intent_param_1", bean);
                startActivity(intent);
                break;
            case R.id.store_order_code_tv:
                AppUtils.showToast("提示：您的核销请求商家已知悉");
                break;
            case R.id.store_order_product_tv: {//提货
                // Confirming receipt calls the presenter; on success, confirmOrderSuccess()
                // reloads the order and posts 1003.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
                builder.setMessage((CharSequence) "是否确认收货？");
                builder.addAction("取消", (dialog, index) -> dialog.dismiss());
                builder.addAction("确认", (dialog, index) -> {
                    presenter.confirmOrder(orderId);
                    dialog.dismiss();
                });
                builder.show();
                break;
            }
        }

    }

    @Override
    public Dialog getLoadDialog() {
        // Returns the loading dialog held by the base class.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo stateInfo) {
        if (stateInfo != null) {
            if (stateInfo.getId() == 1001) {
                presenter.loadOrderDetails(orderId);
            }
        }
    }

    @OnClick(R.id.goback_iv)
    public void gobakc() {
        // Closes the screen with a slide-out animation; it is bound to the back icon through
        // @OnClick.
        ActivityUtils.finishWithSlideOut(this);
    }
}
