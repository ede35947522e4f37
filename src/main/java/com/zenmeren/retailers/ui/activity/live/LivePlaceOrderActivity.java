/*
 * Lets the user confirm and submit a live-stream order whose details arrive as a
 * LivePayOrderResBean in the intent_param_1 extra. initData fills the store, item list and price
 * views from that bean and picks a layout by its type. Type 1 shows the in-store section, with
 * name, phone and a choice between in-store and an arrival time. Type 2 shows the delivery address
 * section. The address can be replaced through AddressManagementActivity or cleared by an
 * OrderInfo 1004 event, and payorder_tv checks the inputs for the current type before calling
 * presenter.placeOrder. On success, PlaceOrderSucc turns the order's auto-cancel time into a
 * countdown and hands over to PaymentActivity.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ILivePlaceOrderView;
import com.zenmeren.retailers.ui.activity.myself.AddressManagementActivity;
import com.zenmeren.retailers.ui.activity.order.PaymentActivity;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.ui.bean.PaymentBean;
import com.zenmeren.retailers.ui.bean.SubmitOrderResultBean;
import com.zenmeren.retailers.utils.CustomDatePicker;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

import app.event.OrderInfo;
import app.presenter.LivePlaceOrderPresenter;
import app.ui.adapter.LivePayOrderAdapter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.DisplayUtils;
import app.image.ImageLoader;
import app.util.NumberFormatUtils;
import app.util.SpUtils;
import app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播-提交订单
 */
public class LivePlaceOrderActivity extends BaseMvpActivity<ILivePlaceOrderView, LivePlaceOrderPresenter> implements ILivePlaceOrderView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.no_address_tv)
    public TextView no_address_tv;
    @BindView(R.id.peisong_ll)
    public LinearLayout peisong_ll;
    @BindView(R.id.address_rl)
    public RelativeLayout address_rl;
    @BindView(R.id.layout_placeorder_live_store)
    public View placeorderLiveStoreLayout;


    @BindView(R.id.receiver_tv) //收货人
    public TextView receiver_tv;

    @BindView(R.id.phoneNumber) //手机号
    public TextView phoneNumber;

    @BindView(R.id.fullAddress) //地址
    public TextView fullAddress;


    @BindView(R.id.payorder_tv)
    public TextView payorder_tv;


    @BindView(R.id.addaddress_rl)
    public RelativeLayout addaddress_rl;

    @BindView(R.id.placeorder_live_store_name_iv)
    public ImageView storeNameIv;
    @BindView(R.id.placeorder_live_store_name_tv)
    public TextView storeNameTv;
    @BindView(R.id.placeorder_live_store_amount_tv)
    public TextView amountTv;

    @BindView(R.id.placeorder_live_store_price_tv)
    public TextView priceTv; //商品金额
    @BindView(R.id.placeorder_live_store_deliver_price_tv)
    public TextView deliverPriceTv; //配送费
    @BindView(R.id.placeorder_live_store_coupon_price_tv)
    public TextView CouponPriceTv; //优惠卷
    @BindView(R.id.totalAmount_tv)
    public TextView totalAmount_tv; //实付款

    @BindView(R.id.placeorder_live_store_name_recycle)
    public RecyclerView recyclerView;

    @BindView(R.id.placeorder_live_store_mark_tv)
    public EditText markTv;


    @BindView(R.id.placeorder_live_name_tv)
    public EditText nameTv;

    @BindView(R.id.placeorder_live_phone_tv)
    public EditText phoneTv;

    @BindView(R.id.placeorder_live_in_store_cb)
    public RadioButton inStoreCb;

    @BindView(R.id.placeorder_live_out_store_cb)
    public RadioButton outStoreCb;

    @BindView(R.id.placeorder_live_out_time_layout)
    public View outTimeLayout;

    @BindView(R.id.placeorder_live_out_time_tv)
    public TextView inTimeTv;


    /**
     * Null until initData reads it; payorder_tv does nothing while it stays null.
     */
    public LivePayOrderResBean payOrderData; //传入订单数据
    public String startBusinessHours;
    public String endBusinessHours;
    /**
     * Id of the chosen address. Empty means none, which blocks submitting a type 2 order.
     */
    public String addressId = "";
    /**
     * Sent to placeOrder: 0 for the in-store choice, 1 for the arrival-time choice. payorder_tv
     * sets it only for type 1 orders and leaves it unchanged when neither button is checked.
     */
    public int payType = 0; //到店/自提


    @Override
    public void initView() {
        // The arrival-time row is visible only while the out-of-store button is checked.
        outStoreCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    outTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    outTimeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_placeorder_live;
    }

    @Override
    public LivePlaceOrderPresenter createPresenter() {
        return new LivePlaceOrderPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("提交订单");

        payOrderData = (LivePayOrderResBean) getIntent().getSerializableExtra("intent_param_1");

        // Without the bean, the method stops after the toast and every view stays unfilled.
        if (null == payOrderData) {
            AppUtils.showToast("数据异常");
            return;
        }
        // A non-empty address id in the bean preselects that address and shows it; otherwise the
        // no-address prompt is shown.
        if (!StringUtils.isEmpty(payOrderData.getAddressId())) {
            address_rl.setVisibility(View.VISIBLE);
            no_address_tv.setVisibility(View.GONE);
            receiver_tv.setText(payOrderData.getReceiver());
            phoneNumber.setText(payOrderData.getPhoneNumber());
            fullAddress.setText(payOrderData.getFullAddress());
            addressId = payOrderData.getAddressId();
        } else {
            no_address_tv.setVisibility(View.VISIBLE);
            address_rl.setVisibility(View.GONE);
        }

        storeNameTv.setText(payOrderData.getMerchantName());
        ImageLoader.loadImage(context, payOrderData.getMerchantLogoImgUrl(), storeNameIv);
        amountTv.setText("共" + payOrderData.getTotalQuantity() + "件商品");//总数量
        priceTv.setText(NumberFormatUtils.formatMoney(payOrderData.getTotalAmount()));
        deliverPriceTv.setText(NumberFormatUtils.formatMoney(payOrderData.getFreight()));//配送费
        totalAmount_tv.setText(NumberFormatUtils.formatMoney(payOrderData.getFinalTotalAmount()));//实付款
        BaseQuickAdapter<LivePayOrderResBean.ItemsBean, XBaseViewHolder> adapter = new LivePayOrderAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds 10 dp above and below every item row, converted to pixels for the device.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, DisplayUtils.toPx(context, 10.0F), 0, DisplayUtils.toPx(context, 10.0F));
            }
        });
        adapter.setNewInstance(payOrderData.getItems());
        recyclerView.setAdapter(adapter);
        // Type 1 shows the store section and hides the address and delivery rows, and type 2 does
        // the reverse. Any other type leaves the layout's default visibility.
        if (payOrderData.getType() == 1) {
            placeorderLiveStoreLayout.setVisibility(View.VISIBLE);
            addaddress_rl.setVisibility(View.GONE);
            peisong_ll.setVisibility(View.GONE);
        } else if (payOrderData.getType() == 2) {
            placeorderLiveStoreLayout.setVisibility(View.GONE);
            addaddress_rl.setVisibility(View.VISIBLE);
            peisong_ll.setVisibility(View.VISIBLE);
        }


        // For type 1 orders, name and phone are prefilled from the values stored under nickName
        // and phoneNumber and can be edited.
        String phone = SpUtils.getString("phoneNumber");
        String nickName = SpUtils.getString("nickName");
        nameTv.setText(nickName);
        phoneTv.setText(phone);
        // Both hours are expected as HH:mm strings, because showTimePicker splits them at the
        // colon.
        startBusinessHours = payOrderData.getStartBusinessHours();//开始营业时间
        endBusinessHours = payOrderData.getEndBusinessHours(); //结束营业时间
    }


    /**
     * 点击事件
     */

    @OnClick({R.id.goback_iv, R.id.addaddress_rl, R.id.placeorder_live_out_time_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
            // Request code 100 is the one onActivityResult checks when the chosen address comes
            // back.
            case R.id.addaddress_rl:
                Intent intent = new Intent(this, AddressManagementActivity.class);
                intent.putExtra("type", "choose_address");
                intent.putExtra("merchantId", payOrderData.getMerchantId());
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.placeorder_live_out_time_tv: //到店时间
                showTimePicker();
                break;
        }
    }

    /**
     * Arrival time with seconds appended. It is set only after the picker accepts a future time,
     * and the arrival-time choice requires it.
     */
    public String selectedArrivalTime;

    /**
     * Today's date as yyyy-MM-dd, used as the day part of the picker's earliest selectable time.
     */
    public String formatDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Current date and time to the minute, used as the picker's initially selected value.
     */
    public String formatDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * 时间选择器
     */
    public final void showTimePicker() {
        // The picker range runs from today at opening time to a fixed final day at closing time.
        // With hours 09:00 and 21:30, the hour bounds passed in are 9 and 21, because only the
        // part before the colon is parsed.
        String strStartTime = formatDate() + " " + startBusinessHours;
        String strEndTime = "2030-12-31 " + endBusinessHours;
        // Throws if either hours string is null or its hour part is not a number, so initData must
        // have set both first.
        String[] strEndTimeFormat = endBusinessHours.split(":");
        String strEnd = strEndTimeFormat[0];//结束时间
        String[] strStartTimeFormat = startBusinessHours.split(":");
        String strStart = strStartTimeFormat[0];//开始时间

        Log.e("tag", "strStartTime" + strStartTime + "strEndTime" + strEndTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());


        CustomDatePicker mTimerPicker = new CustomDatePicker(LivePlaceOrderActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                Log.e("tag", "time" + time);
                // The chosen time is converted to epoch seconds and compared with now. A time even
                // one second in the past is rejected with a toast, and nothing is stored.
                int orderArrivalSec = Integer.valueOf(AppUtils.parseDateToSeconds(time, "yyyy-MM-dd HH:mm"));//选中的预计到店时间s
                long currentTimeMM = System.currentTimeMillis();
                long currentTimeSec = currentTimeMM / 1000;//当前时间s
                long diffTimeSec = Long.valueOf(String.valueOf(orderArrivalSec)) - currentTimeSec;//预计到店时间-当前时间==diff ，<0 则不合法
                if (diffTimeSec < 0) {
                    AppUtils.showToast("请选择当前时间之后的时间");
                    return;
                }
                inTimeTv.setText(time);
                // Appending :00 gives a full timestamp: a pick ending 14:30 is stored ending
                // 14:30:00.
                selectedArrivalTime = time + ":00";


            }
        }, strStartTime, strEndTime, Integer.valueOf(strStart), Integer.valueOf(strEnd));

        mTimerPicker.showHourAndMinute(true);
        mTimerPicker.setLoopScroll(false);
        mTimerPicker.show(formatDateTime());

    }

    /**
     * 接收返回的地址信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 888 for the request 100 sent from onClickView is handled. The returned
        // receiver, phone and detailed address replace the shown address, and the returned id
        // becomes addressId.
        if (resultCode == 888 && requestCode == 100) {
            if (data != null) {
                // Prefixing an empty string makes a missing extra show as the text null instead of
                // failing.
                receiver_tv.setText("" + data.getStringExtra("receiver"));
                phoneNumber.setText("" + data.getStringExtra("phoneNumber"));
                fullAddress.setText("" + data.getStringExtra("detailedAddress"));
                addressId = data.getStringExtra("id");//地址id
                no_address_tv.setVisibility(View.GONE);
                address_rl.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 提交订单数据
     */
    @OnClick(R.id.payorder_tv)
    public void payorder_tv() {

        if (null != payOrderData) {
            String mark = markTv.getText().toString().trim();//留言
            // Type 1 checks the in-store choice, name and phone, type 2 needs only a chosen
            // address, and any other type submits nothing.
            if (payOrderData.getType() == 1) {
                if (inStoreCb.isChecked()) {
                    payType = 0;
                } else if (outStoreCb.isChecked()) {
                    if (StringUtils.isEmpty(selectedArrivalTime)) {
                        AppUtils.showToast("请选择预计到店时间");
                        return;
                    }
                    payType = 1;

                }

                String name = nameTv.getText().toString().trim();//收货人
                String phone = phoneTv.getText().toString().trim();//电话
                if (StringUtils.isEmpty(name)) {
                    AppUtils.showToast("昵称不能为空");
                    return;
                }
                // The phone must be exactly 11 characters after trimming, so an empty field is
                // rejected too.
                if (null != phone && phone.length() != 11) {
                    AppUtils.showToast("请输入正确的手机号");
                    return;
                }
                presenter.placeOrder(payOrderData, mark, addressId, name, phone, payType, selectedArrivalTime);
            } else if (payOrderData.getType() == 2) {
                // For type 2, receiver and phone are read back from the address views, which hold
                // either the bean's address or the one returned by AddressManagementActivity.
                String name = receiver_tv.getText().toString().trim();//收货人
                String phone = phoneNumber.getText().toString().trim();//电话
                if (null != addressId && addressId.length() > 0) {
                    presenter.placeOrder(payOrderData, mark, addressId, name, phone, payType, selectedArrivalTime);
                } else {
                    AppUtils.showToast("请选择收货地址");
                }
            }

        }



    }

    /**
     * 提交成功 去支付
     */
    @Override
    public void PlaceOrderSucc(SubmitOrderResultBean bean) {
        Intent intent = new Intent(this, PaymentActivity.class);
        // autoCancelTime is parsed as yyyy-MM-dd HH:mm:ss into milliseconds, and both it and now
        // are cut to whole seconds.
        long finalPayTimeMM = AppUtils.parseDateToMillis(bean.getAutoCancelTime() + "", "yyyy-MM-dd HH:mm:ss");
        long finalPayTimeSec = finalPayTimeMM / 1000;
        long payTimeMM = System.currentTimeMillis();
        long nowTimeSec = payTimeMM / 1000;

        // Seconds left before auto-cancel, split into whole minutes and leftover seconds: 125 s
        // gives m = 2 and s = 5. Integer division truncates toward zero, so a time already passed
        // gives non-positive parts; for example, -65 s gives -1 and -5.
        long h = finalPayTimeSec - nowTimeSec;
        int m = (int) (h / 60);
        int s = (int) (h % 60);
        PaymentBean compoundBean = new PaymentBean();
        compoundBean.setMinute(m);
        compoundBean.setI(s); //剩余秒数
        compoundBean.setStoreIn(true);
        compoundBean.setCurrentCoin(bean.getCurrentCoin()); //金币
        compoundBean.setAddressId(addressId + "");
        compoundBean.setTotalAmount(bean.getFinalTotalAmount() + "");
        compoundBean.setType(bean.getType() + "");
        compoundBean.setId(bean.getId() + "");
        intent.putExtra("intent_param_1", compoundBean);
        // Posts OrderInfo id 1001 before starting payment. finish then removes this screen, so
        // going back from payment does not return to the order form.
        EventBus.getDefault().post(new OrderInfo(1001));
        startActivity(intent);
        finish();
    }

    /**
     * 提交失败
     */
    @Override
    public void PlaceOrderFail() {

    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses the dialog only if it exists and is showing, so repeated calls do nothing.
        if (null != loadDialog && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click methods to this activity after the base onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        if (event != null) {
            // An OrderInfo with id 1004 carries an address id in its title. When it equals the
            // selected address, the address is cleared and the no-address prompt returns, so a
            // type 2 order cannot be submitted until another address is chosen.
            if (event.getId() == 1004) {
                String id = event.getTitle();
                if (id != null && id.equals(addressId)) {
                    receiver_tv.setText("");
                    phoneNumber.setText("");
                    fullAddress.setText("");
                    addressId = "";
                    no_address_tv.setVisibility(View.VISIBLE);
                    address_rl.setVisibility(View.GONE);
                }
            }
        }
    }


}
