/*
 * Feeds an ExpandableListView with refund and return records. Each group is one record with a
 * status line and a work order number, and each child is one goods line inside that record.
 * getGroupCount and getChildrenCount read the shared groups list and treat a null or empty list as
 * zero rows. The list view then calls getGroupView and getChildView for each visible row. Child
 * rows store their group and child indexes as view tags, and their two buttons either post an
 * event on the default EventBus or open SalesDetailsActivity for the group's id.
 */
package com.zenmeren.retailers.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.myself.service.SalesDetailsActivity;
import com.zenmeren.retailers.ui.bean.SalesBean;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.util.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SalesListExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Backing data read by every callback. The list is held by reference, so a caller that changes
     * it must notify the adapter itself.
     */
    public List<SalesBean.DataBean.ListBeanX> groups;
    /**
     * Used for inflation, image loading and starting the details screen. The look button casts it
     * to Activity, so it must be one.
     */
    public Context context;

    public SalesListExpandableAdapter(Context context, List<SalesBean.DataBean.ListBeanX> datas) {
        this.groups = datas;
        this.context = context;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With no groups or an empty child list this returns the boxed Integer 0 instead of a
        // child bean, so callers expecting a ListBean must check the type.
        if (groups == null || groups.size() <= 0 || groups.get(groupPosition).getList() == null || groups.get(groupPosition).getList().size() <= 0) {
            return 0;
        }
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the index within the group, so they repeat across groups; this
        // matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when the list view supplies one; otherwise it inflates a new row
        // without attaching it to the parent.
        final View rowView;
        if (view == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.item_childsaleslist, viewGroup, false);
        } else {
            rowView = view;
        }
        // Layout resource ids serve only as unique tag keys. The first key holds the group index
        // and the second the child index, so click handlers can read which group the row shows at
        // click time.
        rowView.setTag(R.layout.item_carbusiness, groupPosition);
        rowView.setTag(R.layout.item_goods_cart, childPosition);
        TextView car_goods_name, price_tv, car_goods_desc, quantity_tv, xiaojiprice_tv, add_orderno_tv, look_tv;
        RelativeLayout operation_rl;
        ImageView car_goods_iv;
        ImageView type_img;
        car_goods_name = (TextView) rowView.findViewById(R.id.car_goods_name);
        price_tv = (TextView) rowView.findViewById(R.id.price_tv);
        car_goods_desc = (TextView) rowView.findViewById(R.id.car_goods_desc);
        quantity_tv = (TextView) rowView.findViewById(R.id.quantity_tv);
        xiaojiprice_tv = (TextView) rowView.findViewById(R.id.xiaojiprice_tv);
        add_orderno_tv = (TextView) rowView.findViewById(R.id.add_orderno_tv);
        look_tv = (TextView) rowView.findViewById(R.id.look_tv);
        type_img = (ImageView) rowView.findViewById(R.id.type_img);
        operation_rl = (RelativeLayout) rowView.findViewById(R.id.operation_rl);
        car_goods_iv = (ImageView) rowView.findViewById(R.id.car_goods_iv);
        // Relies on the group having a child list. getChildrenCount reports zero for a null list,
        // so the list view does not request a child row in that case.
        SalesBean.DataBean.ListBeanX.ListBean sub = groups.get(groupPosition).getList().get(childPosition);
        // The operations bar appears only under the last child of a group. For example, with three
        // children only childPosition 2 shows it.
        if (childPosition == groups.get((int) rowView.getTag(R.layout.item_carbusiness)).getList().size() - 1) {
            operation_rl.setVisibility(View.VISIBLE);
        } else {
            operation_rl.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(context, "" + sub.getCoverImgUrl(), 0, 0, car_goods_iv);
        // Any non-null refund status picks the return icon, and a null status picks the other
        // icon.
        if (groups.get((int) rowView.getTag(R.layout.item_carbusiness)).getItemRefundStatus() != null) {//退货
            type_img.setImageResource(R.drawable.tuihuo_icon);
        } else {
            type_img.setImageResource(R.drawable.buhuo_icon);
        }
        // The status is compared as a string, so only exactly "4" shows the button, and a null
        // status leaves it hidden.
        if ("4".equals(groups.get((int) rowView.getTag(R.layout.item_carbusiness)).getItemRefundStatus())) { //关联工单
            add_orderno_tv.setVisibility(View.VISIBLE);
        } else {
            add_orderno_tv.setVisibility(View.GONE);
        }
        car_goods_name.setText(sub.getItemName()+"");
        car_goods_desc.setText(sub.getItemSpecsValue()+"");
        quantity_tv.setText("x" + AppUtils.formatDecimal(sub.getQuantity()+"", "###0"));
        price_tv.setText(AppUtils.formatDecimal("" + sub.getItemPrice(), "###0.00"));
        // The refund total is a group-level value, so every child row of the same group shows the
        // same amount.
        xiaojiprice_tv.setText("退款总额：" + AppUtils.formatDecimal("" + groups.get((int) rowView.getTag(R.layout.item_carbusiness)).getTotalAmount(), "###0.00") + "元");

        add_orderno_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the group index from the tag when the click happens, not at bind time. It
                // then posts an OrderInfo carrying the fixed code and that group's id.
                EventBus.getDefault().post(new OrderInfo(38, "" + groups.get((int) rowView.getTag(R.layout.item_carbusiness)).getId()));
            }
        });
        look_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SalesDetailsActivity.class);
                // Uses the captured groupPosition instead of the tag. Each bind sets both to the
                // same value.
                intent.putExtra("id", "" + groups.get(groupPosition).getId());
                // The cast that follows requires context to be an Activity, otherwise it throws
                // ClassCastException. The slide animations replace the default transition.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);
            }
        });
        return rowView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groups == null || groups.size() <= 0 || groups.get(groupPosition).getList() == null || groups.get(groupPosition).getList().size() <= 0) {
            return 0;
        }
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groups == null || groups.size() <= 0) {
            // Returns the boxed 0 when there are no groups, as getChild does for children.
            return 0;
        }
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (groups == null || groups.size() <= 0) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_saleslist, viewGroup, false);
        }
        view.setTag(R.layout.item_carbusiness, groupPosition);
        // Group rows get child index -1 so a tag reader can tell them apart from child rows that
        // use the same tag keys.
        view.setTag(R.layout.item_goods_cart, -1);
        TextView workOrderNo_tv, itemRefundStatus_tv;
        workOrderNo_tv = (TextView) view.findViewById(R.id.workOrderNo_tv);
        itemRefundStatus_tv = (TextView) view.findViewById(R.id.itemRefundStatus_tv);
        // With no data, the row is left unfilled and keeps whatever text a recycled view already
        // had.
        if (groups != null && groups.size() > 0) {
            itemRefundStatus_tv.setText(groups.get(groupPosition).getCurrentStatus());
            workOrderNo_tv.setText("工单号：" + groups.get(groupPosition).getWorkOrderNo());
            // The status colour is chosen by substring. Text containing 成功 (success) turns blue,
            // text containing 失败 (failure) turns red, and anything else is grey. Success is
            // checked first.
            if (groups.get(groupPosition).getCurrentStatus().contains("成功")) {//成功
                itemRefundStatus_tv.setTextColor(Color.parseColor("#179BD5"));
            } else if (groups.get(groupPosition).getCurrentStatus().contains("失败")) {//失败
                itemRefundStatus_tv.setTextColor(Color.parseColor("#FF2F32"));
            } else {
                itemRefundStatus_tv.setTextColor(Color.parseColor("#999999"));
            }
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }


    public interface OnClickCallBack {
        void OnClick(int groupPosition, int childPosition);
    }


}
