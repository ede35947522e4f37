/*
 * Binds each order of an order list: the merchant header, a horizontal strip of the order's
 * products, the total amount and item count, and a row of action buttons chosen by the order
 * status. Each bind first hides every action view and restores the default text and color, then
 * the status switch shows only what that status needs, since holders are recycled between orders.
 * Button taps go to a BottomClickListener, set through setListener, with the order id as text.
 * Product taps go up to the outer item click listener. Unpaid orders with an auto-cancel time get
 * a countdown timer, which is kept in timers.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.OrderListBean;
import com.zenmeren.retailers.utils.TimerUtils;
import com.zenmeren.retailers.widget.recycle.base.XBaseAdapter;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

import app.ui.adapter.OrderProductAdapter;
import app.image.ImageLoader;
import app.util.NumberFormatUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveOrderListExpandableAdapter extends XBaseAdapter<OrderListBean.DataBean.ListBean> {
    public BottomClickListener listener;

    public LiveOrderListExpandableAdapter(Context mContext) {
        super(R.layout.item_orderlist_live, mContext);
    }

    public void setListener(BottomClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every countdown started in convert is appended here and none is removed in this class, so
     * rebinding rows adds timers rather than replacing them. The list is public, so the adapter's
     * owner can reach them.
     */
    public List<TimerUtils> timers = new ArrayList<>();

    @Override
    public void convert(XBaseViewHolder holder, OrderListBean.DataBean.ListBean data) {
        ImageView imageStore = holder.findView(R.id.order_list_live_name_iv);
        TextView textStore = holder.findView(R.id.order_list_live_name_tv);
        TextView textStatue = holder.findView(R.id.order_list_live_statue_tv);
        TextView textPrice = holder.findView(R.id.order_list_live_price_tv);
        TextView textNumber = holder.findView(R.id.order_list_live_number_tv);
        TextView tvDelete = holder.findView(R.id.store_order_delete_tv);
        TextView tvTime = holder.findView(R.id.store_order_delete_time);
        TextView tvCancel = holder.findView(R.id.store_order_cancel_tv);
        TextView tvAgain = holder.findView(R.id.store_order_again_tv);
        TextView tvTips = holder.findView(R.id.store_order_tips_tv);
        TextView tvPay = holder.findView(R.id.store_order_to_pay_tv);
        TextView tvCode = holder.findView(R.id.store_order_code_tv);
        TextView tvConfirm = holder.findView(R.id.store_order_product_tv);
        RecyclerView recyclerView = holder.findView(R.id.order_list_live_product_recycle);
        ImageLoader.loadImage(mContext, data.getMerchantImgUrl(), imageStore);
        BaseQuickAdapter<OrderListBean.DataBean.ListBean.MerchantItemsBean, XBaseViewHolder> adapter;
        // Orders with more than one product use the child1 row layout. A null list, an empty list
        // or a single product use child2.
        if (data.getMerchantItems() != null && data.getMerchantItems().size() > 1) {
            adapter = new OrderProductAdapter(mContext, R.layout.item_orderlist_live_child1);
        } else {
            adapter = new OrderProductAdapter(mContext, R.layout.item_orderlist_live_child2);
        }
        // A new product adapter and layout manager are made on every bind, so the strip never
        // keeps products from the order this holder showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(data.getMerchantItems());
        textStore.setText(data.getMerchantName());
        textPrice.setText(NumberFormatUtils.formatMoney(data.getFinalTotalAmount()));
        textNumber.setText("共" + data.getTotalQuantity() + "件");
        // The outer item click listener must already be set, because getOnItemClickListener() is
        // called without a null check when a product is tapped.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //点击交给外层条目处理，忽略这些参数，直接使用外层viewholder的layoutPosition
                getOnItemClickListener().onItemClick(null, null, holder.getLayoutPosition());
            }
        });

        //回复布局（其他状态会特别标好需要可见性）
        tvCancel.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        tvAgain.setVisibility(View.GONE);
        // On the first bind, the layout's own label of tvAgain is saved in its tag, and each bind
        // restores that label. This way the 重新下单 text set for cancelled orders does not carry over
        // when the holder is reused for a completed order.
        if (tvAgain.getTag() == null) {
            tvAgain.setTag(tvAgain.getText());
        }
        tvAgain.setText((CharSequence) tvAgain.getTag());
        tvTips.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        tvCode.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        // Yellow is the default status color and only status 6 switches it to gray, so it has to
        // be reset on every bind.
        textStatue.setTextColor(mContext.getResources().getColor(R.color.yellow_b7771B));
        // Statuses without a case, such as 5, keep every action view hidden.
        switch (data.getStatus()) {
            case 1://待支付
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                Log.e("11122", "convert: "+data.getAutoCancelTime());
                if (!StringUtils.isEmpty(data.getAutoCancelTime())) {
                    tvTime.setVisibility(View.VISIBLE);
                    long nowtime = System.currentTimeMillis();
                    // The countdown length is the auto-cancel instant minus now, in milliseconds.
                    // For example, a cancel time 15 minutes ahead gives 900000, ticking every 1000
                    // ms.
                    long countDownTime = TimeUtils.parseTimestamp(data.getAutoCancelTime()).getTime() - nowtime;
                    Log.e("time", "convert: "+countDownTime );
                    // Each timer puts a fresh token in tvTime's tag. When the holder is rebound to
                    // another unpaid order, the older timer keeps ticking but fails the identity
                    // check in onTick, so it cannot overwrite the newer countdown.
                    Object timerToken = new Object();
                    tvTime.setTag(timerToken);
                    TimerUtils timer = new TimerUtils(countDownTime,
                            1000L,
                            new TimerUtils.OnTimerListener() {

                                @Override
                                public void onTick(long remainingTime) {
                                    if (tvTime != null && tvTime.getTag() == timerToken) {
                                        tvTime.setText(TimeUtils.formatDuration(remainingTime));
                                    }
                                }

                                @Override
                                public void onFinish() {
                                }
                            });
                    timer.start();
                    timers.add(timer);
                }
                break;
            case 2://待发货
                // While an order awaits shipment, only type 4 shows the tips button; type 3 and
                // any other type show no action.
                if (data.getType() != 3) {
                    if (data.getType() == 4) {
                        tvTips.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3://待收货
                tvConfirm.setVisibility(View.VISIBLE);
                break;
            case 4://已完成
                tvDelete.setVisibility(View.VISIBLE);
                tvAgain.setVisibility(View.VISIBLE);
                break;
            case 6://已取消
                textStatue.setTextColor(mContext.getResources().getColor(R.color.gray_656565));
                tvDelete.setVisibility(View.VISIBLE);
                tvAgain.setVisibility(View.VISIBLE);
                // The tag restore above undoes this text on the next bind.
                tvAgain.setText("重新下单");
                break;


        }
        textStatue.setText(data.getStatusName());
        // Listeners are set again on every bind so that each button captures the current order,
        // not the one this recycled holder showed before.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delete(data.getId() + "");
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel(data.getId() + "");
                }
            }
        });

        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Type 3 orders reorder with orderType 0 and all other types with 1; the
                    // merchant id is passed in both cases.
                    if (data.getType() == 3) {
                        listener.again(data.getId() + "", data.getMerchantId(), 0);
                    } else {
                        listener.again(data.getId() + "", data.getMerchantId(), 1);
                    }
                }
            }
        });
        tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.tip(data.getId() + "");
                }
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.code(data.getId() + "");
                }
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when pay is tapped, so it is the holder's layout
                    // position at that moment rather than at bind time.
                    listener.pay(data.getId() + "", holder.getLayoutPosition());
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirmOrder(data.getId() + "");
                }
            }
        });


    }

    /**
     * Each callback receives the order id, turned into a string from getId(). No callback fires
     * while no listener has been set.
     */
    public interface BottomClickListener {
        //取消订单
        void cancel(String aDouble);

        //删除订单
        void delete(String aDouble);

        void code(String aDouble);

        void tipsOrder(String aDouble);

        //确认收货
        void confirmOrder(String aDouble);

        //重新下单
        void again(String aDouble, int number, int orderType);

        //支付哪一笔
        void pay(String aDouble, int position);

        void tip(String aDouble);
    }
}
