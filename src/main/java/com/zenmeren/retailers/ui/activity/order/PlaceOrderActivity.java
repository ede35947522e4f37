/*
 * Runs the order-confirmation screen. initData reads the order source, type, quantity and ids from
 * the launching intent and asks the presenter for order details. Those details return through
 * getPlaceOrderSucc and fill the address block, the total and the grouped item list. The address
 * can be replaced by one picked in AddressManagementActivity, which returns through
 * onActivityResult. Tapping pay submits through placeOrder when the type is "1" and through BuyNow
 * otherwise. On success the screen opens PaymentActivity with a countdown and closes itself, and
 * selectedAddressId, orderToken and totalAmount carry state between these steps.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IPlaceOrderView;
import com.zenmeren.retailers.ui.activity.myself.AddressManagementActivity;
import com.zenmeren.retailers.ui.adapter.OrderExpandableAdapter;
import com.zenmeren.retailers.ui.bean.PaymentBean;
import com.zenmeren.retailers.ui.bean.PlaceOrderBean;
import com.zenmeren.retailers.ui.bean.PlaceOrderSuccesBean;

import app.event.OrderInfo;
import app.presenter.PlaceOrderPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交订单
 */

public class PlaceOrderActivity extends BaseMvpActivity<IPlaceOrderView, PlaceOrderPresenter> implements IPlaceOrderView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.no_address_tv)
    public TextView no_address_tv;
    @BindView(R.id.receiver_tv)
    public TextView receiver_tv;
    @BindView(R.id.phoneNumber)
    public TextView phoneNumber;
    @BindView(R.id.fullAddress)
    public TextView fullAddress;
    @BindView(R.id.addaddress_rl)
    public RelativeLayout addaddress_rl;
    @BindView(R.id.expandablelistview)
    public ExpandableListView expandablelistview;
    @BindView(R.id.address_rl)
    public RelativeLayout address_rl;
    @BindView(R.id.totalAmount_tv)
    public TextView totalAmount_tv;
    @BindView(R.id.payorder_tv)
    public TextView payorder_tv;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    /**
     * Id of the delivery address to submit; set from the details response or from the picker
     * result, and pay is refused while it is null or empty.
     */
    public String selectedAddressId;
    /**
     * Backing list for the adapter, created in initData before the details request, so
     * fillOrderData always finds it non-null; new items are appended rather than replacing old
     * ones.
     */
    public List<PlaceOrderBean.Data.OrderInfo> orderInfoList;
    public OrderExpandableAdapter orderAdapter;
    public String remark;
    public String orderIds;
    public String orderType;
    public String quantity;
    /**
     * Token taken from the details response and sent with either submit call.
     */
    public String orderToken;
    /**
     * Raw total kept as text for PaymentActivity; the on-screen copy is formatted separately.
     */
    public String totalAmount;
    public String sourceId;
    public String sourceType;

    @Override
    public int getLayout() {
        return R.layout.activity_placeorder;
    }

    @Override
    public void initView() {

    }

    @Override
    public PlaceOrderPresenter createPresenter() {
        return new PlaceOrderPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra reads as null and is passed on to the presenter unchanged.
        orderIds = getIntent().getStringExtra("ids");
        orderType = getIntent().getStringExtra("type");
        quantity=getIntent().getStringExtra("quantity");
        sourceId=getIntent().getStringExtra("sourceId");
        sourceType=getIntent().getStringExtra("sourceType");
        title.setText("提交订单");
        orderInfoList = new ArrayList<>();
        // The result arrives later through getPlaceOrderSucc or getPlaceOrderFail.
        presenter.getPlaceOrder(sourceId,sourceType,orderType,quantity,remark,orderIds);
    }


    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @OnClick(R.id.addaddress_rl)
    public void addaddress_rl() {
        Intent intent = new Intent(PlaceOrderActivity.this, AddressManagementActivity.class);
        intent.putExtra("type", "choose_address");
        // Request code 100 is matched in onActivityResult together with result code 888.
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地址结果返回
        if (resultCode == 888 && requestCode == 100 && data != null) {
            // Only the 100/888 pair with non-null data is accepted; the "" + prefix turns a
            // missing extra into the text "null" instead of throwing.
            receiver_tv.setText("" + data.getStringExtra("receiver"));
            phoneNumber.setText("" + data.getStringExtra("phoneNumber"));
            fullAddress.setText("" + data.getStringExtra("detailedAddress"));
            selectedAddressId = data.getStringExtra("id");
            // Swap the empty-address prompt for the filled address block.
            no_address_tv.setVisibility(View.GONE);
            address_rl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.payorder_tv)
    public void payorder_tv() {
        // An address is required before either submit call is made.
        if (selectedAddressId == null || selectedAddressId.length() <= 0) {
            AppUtils.showToast("收货地址不能为空");
        } else {
            // Submission only goes ahead when isFastClick(1500) returns false, in addition to the
            // binding's own click debounce.
            if (!isFastClick(1500)) {
                // Type "1" goes through placeOrder with the order ids; any other value, null
                // included, goes through BuyNow with source, quantity and ids.
                if ("1".equals(orderType)) {
                    presenter.placeOrder(selectedAddressId,orderIds,orderToken);
                }
                else {
                    presenter.BuyNow(sourceId,sourceType,orderToken,selectedAddressId,quantity,orderIds);
                }

            }
        }
    }

    @Override
    public void PlaceOrderSucc(PlaceOrderSuccesBean.Data order) {
        // Posts OrderInfo(7) on the default EventBus so subscribers learn an order was placed.
        EventBus.getDefault().post(new OrderInfo(7));
        //订单自动取消的时间（秒）
        Long cancelTime = AppUtils.parseDateToMillis("" + order.autoCancelTime, "yyyy-MM-dd HH:mm:ss") / 1000;
        //当前的时间
        Long currentTime = System.currentTimeMillis() / 1000;
        // Seconds left until auto-cancel, split into whole minutes and leftover seconds: with 905
        // seconds left, min is 15 and sec is 5; with -65, min is -1 and sec is -5.
        long between = cancelTime - currentTime;
        int min = (int) (between / 60);
        int sec = (int) (between % 60);
        Intent intent = new Intent(this, PaymentActivity.class);
        PaymentBean param = new PaymentBean();
        param.setMinute(min);
        param.setI(sec);
        param.setAddressId("" + selectedAddressId);
        param.setTotalAmount("" + totalAmount);
        param.setType("" + order.type);
        param.setId("" + order.id);
        // The payment parameters travel under the key intent_param_1, which the receiving screen
        // has to read with that same key.
        intent.putExtra("intent_param_1", param);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        // Finishing here removes the order form from the back stack once payment opens.
        finish();
    }

    //获取下单相关信息
    @Override
    public void getPlaceOrderSucc(PlaceOrderBean.Data orderBeanData) {
        fillOrderData(orderBeanData);
    }

    /**
     * Fills the screen from the details response; a null response returns early and leaves every
     * field unchanged.
     */
    public final void fillOrderData(PlaceOrderBean.Data orderBeanData) {
        if (orderBeanData == null) {
            return;
        }
        if (orderBeanData == null) {
            return;
        }
        orderToken = orderBeanData.addOrderToken;
        // A server-supplied address becomes the selected one; without it the prompt stays visible
        // and pay stays blocked until an address is picked.
        if (orderBeanData.addressId != null) {
            no_address_tv.setVisibility(View.GONE);
            address_rl.setVisibility(View.VISIBLE);
            receiver_tv.setText("" + orderBeanData.receiver);
            phoneNumber.setText("" + orderBeanData.phoneNumber);
            fullAddress.setText("" + orderBeanData.fullAddress);
            selectedAddressId = orderBeanData.addressId;
        } else {
            no_address_tv.setVisibility(View.VISIBLE);
            address_rl.setVisibility(View.GONE);
        }
        // Displayed with pattern ###0.00, so a total of 1234.5 shows as 1234.50.
        totalAmount_tv.setText("" + AppUtils.formatDecimal("" + orderBeanData.totalAmount, "###0.00"));
        totalAmount = "" + orderBeanData.totalAmount;
        orderInfoList.addAll(orderBeanData.list);
        // The adapter is built on the first fill only; later fills just notify it that the shared
        // list grew.
        if (orderAdapter == null) {
            orderAdapter = new OrderExpandableAdapter(PlaceOrderActivity.this, orderInfoList);
            expandablelistview.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }
        // Expands every group so all items show without tapping.
        for (int i = 0; i < orderInfoList.size(); i++) {
            expandablelistview.expandGroup(i);
        }
    }

    @Override
    public void getPlaceOrderFail() {
        // Failing to load details closes the screen, since there is no token or total to submit.
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void PlaceOrderFail() {

    }

    @Override
    public void cancelLoadDialog() {
        // loadDialog comes from the base class and may be null or already hidden.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }


}
