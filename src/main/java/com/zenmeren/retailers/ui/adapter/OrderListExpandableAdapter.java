/*
 * Shows orders as an expandable list where each group is one order (merchant image, name and
 * status text) and each child row is one item of that order. Both row types read from the caller's
 * list and record their group position in a view tag, and the click handlers read that tag back.
 * The last item row of each order carries the order's totals and the action buttons, which are
 * chosen by the order's status code. Action clicks post OrderInfo events carrying a code and the
 * order id, while pay and row clicks start PaymentActivity or OrderDetailsActivity directly.
 */
package com.zenmeren.retailers.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.order.OrderDetailsActivity;
import com.zenmeren.retailers.ui.activity.order.PaymentActivity;
import com.zenmeren.retailers.ui.bean.OrderListBean;
import com.zenmeren.retailers.ui.bean.PaymentBean;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.util.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The caller's list is kept as the same object, not a copy, so changes made to it show up the
     * next time rows are built.
     */
    private List<OrderListBean.DataBean.ListBean> orderList;

    public OrderListExpandableAdapter(Context context, List<OrderListBean.DataBean.ListBean> list, OnClickCallBack onClickCallBack) {
        this.orderList = list;
        this.context = context;

    }

    @Override
    public int getGroupCount() {
        // A null or empty list gives zero groups, so no group or child view is requested.
        if (orderList != null && orderList.size() > 0) {
            return orderList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (orderList != null && orderList.size() > 0) {
            // An order whose item list is null or empty has no child rows, so getChildView is only
            // reached for indexes that exist in getItems().
            if (orderList.get(groupPosition).getItems() != null && orderList.get(groupPosition).getItems().size() > 0) {
                return orderList.get(groupPosition).getItems().size();
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // With no orders this returns the boxed Integer 0, not null, so callers must not assume an
        // order object comes back.
        if (orderList != null && orderList.size() > 0) {
            return orderList.get(groupPosition);
        } else {
            return 0;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (orderList != null && orderList.size() > 0) {
            if (orderList.get(groupPosition).getItems() != null && orderList.get(groupPosition).getItems().size() > 0) {
                return orderList.get(groupPosition).getItems().get(childPosition);
            }
        }

        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: group ids are unique, but child ids repeat across groups, and
        // hasStableIds returning false tells the list not to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_carbusiness, parent, false);
        } else {
            view = convertView;
        }


        // Each row holds two tags keyed by layout ids: the group position, and the child position,
        // which is -1 on a group header. Child rows and their click handlers read the group
        // position back from the first tag.
        view.setTag(R.layout.item_carbusiness, groupPosition);
        view.setTag(R.layout.item_goods_cart, -1);
        TextView businesstt = (TextView) view.findViewById(R.id.business_title_tv);
        TextView typeTv = (TextView) view.findViewById(R.id.type_tv);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.carbusiness_checkbox);
        ImageView iv = (ImageView) view.findViewById(R.id.imageUrl_iv);
        View lines = (View) view.findViewById(R.id.lines);
        View line2 = (View) view.findViewById(R.id.lines2);
        // Visibility is set on every bind because convertView may be a recycled header that still
        // shows an earlier state.
        line2.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.GONE);
        lines.setVisibility(View.VISIBLE);
        if (orderList != null && orderList.size() > 0) {


            // Appending "" makes a null URL reach the loader as the text "null" instead of null;
            // the same trick keeps a null status from being shown as blank.
            ImageLoader.loadImage(context, orderList.get(groupPosition).getMerchantImgUrl() + "", 0, 0, iv);
            businesstt.setText(orderList.get(groupPosition).getMerchantName());
            typeTv.setVisibility(View.VISIBLE);
            typeTv.setText(orderList.get(groupPosition).getStatusName() + "");
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_orderlist, parent, false);
        } else {
            view = convertView;
        }
        view.setTag(R.layout.item_carbusiness, groupPosition);
        view.setTag(R.layout.item_goods_cart, childPosition);
        final TextView carGoodsName = (TextView) view.findViewById(R.id.car_goods_name);//商品名称
        final TextView priceTv = (TextView) view.findViewById(R.id.price_tv);//单价
        final TextView carGoodsDesc = (TextView) view.findViewById(R.id.car_goods_desc);//款式
        final TextView quantityTv = (TextView) view.findViewById(R.id.quantity_tv);//数量
        final TextView xjPriceTv = (TextView) view.findViewById(R.id.xiaojiprice_tv);//小计
        final TextView xjQuantityTv = (TextView) view.findViewById(R.id.quantity);//总数量

        final TextView addTime = (TextView) view.findViewById(R.id.addTime_tv);//订单创建时间
        final TextView ChangeAddress = (TextView) view.findViewById(R.id.changeaddress_tv);
        final TextView CancleOrder = (TextView) view.findViewById(R.id.cancleorder_tv);
        final TextView DeleteOrder = (TextView) view.findViewById(R.id.delteorder_tv);
        final TextView ToPay = (TextView) view.findViewById(R.id.topay_tv);
        final TextView ConfirmOrder = (TextView) view.findViewById(R.id.confirm_tv);
        final TextView tv = (TextView) view.findViewById(R.id.time_tv);//支付倒计时
        final TextView fukuan_name = (TextView) view.findViewById(R.id.fukuan_name);
        final RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        final LinearLayout timell = (LinearLayout) view.findViewById(R.id.time_ll);
        final LinearLayout oprationll = (LinearLayout) view.findViewById(R.id.operation_ll);
        ImageView iv = (ImageView) view.findViewById(R.id.car_goods_iv);//商品图片

        // No null checks here: this relies on getChildrenCount having already shown that this
        // group and child index exist.
        OrderListBean.DataBean.ListBean.ItemsBean bean = orderList.get(groupPosition).getItems().get(childPosition);

        // 操作栏只在本组最后一个商品下显示
        if (childPosition == orderList.get((int) view.getTag(R.layout.item_carbusiness)).getItems().size() - 1) {
            oprationll.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
        } else {
            oprationll.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }

        // The amount label is reset before the status branches because a recycled row may still
        // show the status 6 label.
        fukuan_name.setText("实付款");
        ConfirmOrder.setVisibility(View.GONE);
        // Status 1 shows change address, cancel and pay; status 3 shows only confirm; status 6
        // shows only delete and the other amount label; every other status hides all five buttons.
        if (orderList.get(groupPosition).getStatus() == 1) {
            ChangeAddress.setVisibility(View.VISIBLE);
            CancleOrder.setVisibility(View.VISIBLE);
            DeleteOrder.setVisibility(View.GONE);
            ToPay.setVisibility(View.VISIBLE);
            ConfirmOrder.setVisibility(View.GONE);
        } else if (orderList.get(groupPosition).getStatus() == 3) {
            ChangeAddress.setVisibility(View.GONE);
            CancleOrder.setVisibility(View.GONE);
            DeleteOrder.setVisibility(View.GONE);
            ToPay.setVisibility(View.GONE);
            ConfirmOrder.setVisibility(View.VISIBLE);
        } else if (orderList.get(groupPosition).getStatus() == 6) {
            ChangeAddress.setVisibility(View.GONE);
            CancleOrder.setVisibility(View.GONE);
            DeleteOrder.setVisibility(View.VISIBLE);
            ToPay.setVisibility(View.GONE);
            ConfirmOrder.setVisibility(View.GONE);
            fukuan_name.setText("应付款");
        } else {
            ChangeAddress.setVisibility(View.GONE);
            CancleOrder.setVisibility(View.GONE);
            DeleteOrder.setVisibility(View.GONE);
            ToPay.setVisibility(View.GONE);
            ConfirmOrder.setVisibility(View.GONE);

        }


        // Only status 1 shows the countdown; every other status shows the order's creation time in
        // its place.
        if (orderList.get(groupPosition).getStatus() == 1) {//状态为1时显示倒计时
            timell.setVisibility(View.VISIBLE);
            addTime.setVisibility(View.GONE);
        } else {
            timell.setVisibility(View.GONE);
            addTime.setVisibility(View.VISIBLE);
        }
        String time = orderList.get(groupPosition).getAddTime();
        // The deadline is autoCancelTime parsed as "yyyy-MM-dd HH:mm:ss" and cut to seconds. That
        // value is kept in the tag. The remaining time, never below zero, is split into hours,
        // minutes and seconds, so 754 s shows "00:12:34" and 3725 s shows "01:02:05".
        if (timell.getVisibility() == View.VISIBLE) {
            //倒计时逻辑
            Long timestamp = AppUtils.parseDateToMillis(orderList.get((int) view.getTag(R.layout.item_carbusiness)).getAutoCancelTime() + "", "yyyy-MM-dd HH:mm:ss") / 1000;
            Long currentTime = System.currentTimeMillis() / 1000;
            // The text view also keeps the deadline in seconds, which is read from the same
            // order's autoCancelTime as the pay handler uses.
            tv.setTag(timestamp);
            long timer = Math.max(0, timestamp - currentTime);
            int hour = (int) (timer / 3600);
            int minute = (int) (timer % 3600 / 60);
            int i = (int) (timer % 60);
            tv.setText((hour < 10 ? "0" + hour : hour + "") + ":" + (minute < 10 ? "0" + minute : minute + "") + ":" + (i < 10 ? "0" + i : i + ""));
            // An OrderInfo with code 18 and no order id is posted on every bind of a row that
            // shows the countdown, so scrolling can post it many times.
            EventBus.getDefault().post(new OrderInfo(18));
        }
        // The creation time is filled in even while hidden, so the text is already in place when
        // the row is rebound for a status other than 1.
        addTime.setText(time + "");
        carGoodsDesc.setText(bean.getItemSpecsValue() + "");
        ImageLoader.loadImage(context, bean.getCoverImgUrl(), 0, 0, iv);
        carGoodsName.setText(bean.getItemName() + "");
        priceTv.setText(AppUtils.formatDecimal(bean.getPrice() + "", "###0.00") + "");
        quantityTv.setText("x" + AppUtils.formatDecimal(bean.getQuantity() + "", "###0"));
        // Subtotal and total quantity belong to the order, not to the item, so every item row gets
        // the same values, but they are only visible in the last row's bar.
        xjPriceTv.setText(AppUtils.formatDecimal((orderList.get((int) view.getTag(R.layout.item_carbusiness)).getFinalTotalAmount() + ""), "###0.00") + "");
        xjQuantityTv.setText("共" + AppUtils.formatDecimal((orderList.get((int) view.getTag(R.layout.item_carbusiness)).getTotalQuantity() + ""), "###0") + "件");

        // Listeners are replaced on every bind and look up the order through the row's tag when
        // clicked, so a recycled row acts on the order it currently shows. Each button posts its
        // own event code with the order id as a string.
        ChangeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OrderInfo(14, orderList.get((int) view.getTag(R.layout.item_carbusiness)).getId() + ""));

            }
        });

        DeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OrderInfo(13, orderList.get((int) view.getTag(R.layout.item_carbusiness)).getId() + ""));

            }
        });

        CancleOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OrderInfo(12, orderList.get((int) view.getTag(R.layout.item_carbusiness)).getId() + ""));

            }
        });

        ConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OrderInfo(28, orderList.get((int) view.getTag(R.layout.item_carbusiness)).getId() + ""));

            }
        });


        ToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remaining time is worked out again at click time and split into whole
                // minutes and seconds only, with no hours: 3725 s left gives minute 62 and i 5,
                // and a passed deadline gives 0 and 0.
                Long timestamp = AppUtils.parseDateToMillis(orderList.get((int) view.getTag(R.layout.item_carbusiness)).getAutoCancelTime() + "", "yyyy-MM-dd HH:mm:ss") / 1000;
                Long currentTime = System.currentTimeMillis() / 1000;
                long timer = Math.max(0, timestamp - currentTime);
                int minute = (int) (timer / 60);
                int i = (int) (timer % 60);
                Intent intent = new Intent(context, PaymentActivity.class);
                PaymentBean bean = new PaymentBean();
                // Type "2" is fixed for every payment started from this list.
                bean.setType("2");
                bean.setMinute(minute);
                bean.setI(i);
                bean.setTotalAmount(orderList.get((int) view.getTag(R.layout.item_carbusiness)).getFinalTotalAmount() + "");
                bean.setId(orderList.get((int) view.getTag(R.layout.item_carbusiness)).getId() + "");
                // Passing the bean as an extra requires PaymentBean to be Serializable or
                // Parcelable.
                intent.putExtra("intent_param_1", bean);
                // context must be an Activity, because the transition call that follows casts it;
                // any other Context throws ClassCastException on click.
                context.startActivity(intent);

                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out); //右左切入效果
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                // Here view is the clicked row itself, so it carries the same group tag set during
                // the bind.
                intent.putExtra("id", orderList.get((int) view.getTag(R.layout.item_carbusiness)).getId() + "");
                context.startActivity(intent);

                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out); //右左切入效果
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves as selectable, so the list treats taps on them as item
        // clicks.
        return true;
    }

    public interface OnClickCallBack {
        void OnClick(int type, int position);
    }
}
