/*
 * Drives an ExpandableListView for an order summary, where each PlaceOrderBean.Data.OrderInfo is a
 * group shown as a header with image and name. The entries of its list field are the child rows,
 * showing an item's name, image, specs, price and quantity. The count methods report zero whenever
 * the data is null or empty. Each view stores its group and child positions as tags keyed by
 * layout ids. Order-level totals are filled into every child, but that block is visible only under
 * the last child of each group.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.PlaceOrderBean;

import app.image.ImageLoader;
import app.util.AppUtils;

import java.util.List;

public class OrderExpandableAdapter extends BaseExpandableListAdapter {
    public Context context;
    /**
     * Group index maps to an OrderInfo, and child index maps into that OrderInfo's list.
     */
    public List<PlaceOrderBean.Data.OrderInfo> orderInfoList;

    public OrderExpandableAdapter(Context context, List<PlaceOrderBean.Data.OrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // When there is no data the method returns the boxed Integer 0 rather than null, so
        // callers must not cast the result to an item type blindly.
        if (orderInfoList != null && orderInfoList.size() > 0 && orderInfoList.get(groupPosition).list != null && orderInfoList.get(groupPosition).list.size() > 0) {
            return orderInfoList.get(groupPosition).list.get(childPosition);
        }
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, which is consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_placeorder, parent, false);
        }

        // The layout resource ids serve only as unique tag keys. Child rows store their real group
        // and child positions, while group headers store -1 as the child.
        convertView.setTag(R.layout.item_carbusiness, groupPosition);
        convertView.setTag(R.layout.item_goods_cart, childPosition);
        TextView car_goods_name = convertView.findViewById(R.id.car_goods_name);//名称
        TextView price_tv = convertView.findViewById(R.id.price_tv);//价格
        TextView car_goods_desc = convertView.findViewById(R.id.car_goods_desc);//规格
        TextView quantity_tv = convertView.findViewById(R.id.quantity_tv);//个数
        TextView jifenfanli_tv = convertView.findViewById(R.id.jifenfanli_tv);//积分返利
        LinearLayout ll = convertView.findViewById(R.id.ll);//积分返利部分
        TextView fanli_tv = convertView.findViewById(R.id.fanli_tv);//返利
        TextView freight_tv = convertView.findViewById(R.id.freight_tv);//邮费
        TextView xiaojiprice_tv = convertView.findViewById(R.id.xiaojiprice_tv);//小计
        TextView quantity = convertView.findViewById(R.id.quantity);//个数
        ImageView car_goods_iv = convertView.findViewById(R.id.car_goods_iv);

        // The tag read back was set just above to groupPosition. The order block is shown only on
        // the group's final child, so for an order with 3 items only child 2 displays it.
        if (childPosition == orderInfoList.get((int) convertView.getTag(R.layout.item_carbusiness)).list.size() - 1) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }

        car_goods_desc.setText(orderInfoList.get(groupPosition).list.get(childPosition).itemFullSpecs + "");
        ImageLoader.loadImage(context, orderInfoList.get(groupPosition).list.get(childPosition).coverImageUrl, 0, 0, car_goods_iv);
        car_goods_name.setText(orderInfoList.get(groupPosition).list.get(childPosition).name + "");
        // Price and quantity go to AppUtils.formatDecimal as strings, with patterns ###0.00 and
        // ###0 respectively.
        price_tv.setText(AppUtils.formatDecimal(orderInfoList.get(groupPosition).list.get(childPosition).price + "", "###0.00") + "");
        quantity_tv.setText("x" + AppUtils.formatDecimal(orderInfoList.get(groupPosition).list.get(childPosition).quantity + "", "###0"));

        // Every line from here down reads fields of the group, not of the child, so each child row
        // receives the same order-level values.
        jifenfanli_tv.setText(orderInfoList.get(groupPosition).rebateScore + "N币");
        fanli_tv.setText(orderInfoList.get(groupPosition).rebateBalance + "");
        freight_tv.setText("¥" + AppUtils.formatDecimal(orderInfoList.get(groupPosition).freight + "", "###0.00"));//邮费
        xiaojiprice_tv.setText(AppUtils.formatDecimal(orderInfoList.get(groupPosition).smallTotalAmount + "", "###0.00") + "");//小计
        quantity.setText("共" + AppUtils.formatDecimal(orderInfoList.get(groupPosition).total + "", "###0") + "件商品");//合计

        // Returning true marks the long press as handled, so no further long-click handling runs
        // for child rows.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The recycled convertView gets every field reset above, including the visibility of ll,
        // so no values carry over from an earlier position.
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (orderInfoList != null && orderInfoList.size() > 0 && orderInfoList.get(groupPosition).list != null && orderInfoList.get(groupPosition).list.size() > 0) {
            return orderInfoList.get(groupPosition).list.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (orderInfoList != null && orderInfoList.size() > 0) {
            return orderInfoList.get(groupPosition);
        }
        return 0;
    }

    @Override
    public int getGroupCount() {
        if (orderInfoList != null && orderInfoList.size() > 0) {
            return orderInfoList.size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_carbusiness, parent, false);
        }
        convertView.setTag(R.layout.item_carbusiness, groupPosition);
        // A child value of -1 marks this view as a group header rather than an item row.
        convertView.setTag(R.layout.item_goods_cart, -1);

        TextView business_title_tv = convertView.findViewById(R.id.business_title_tv);
        CheckBox carbusiness_checkbox = convertView.findViewById(R.id.carbusiness_checkbox);
        // The header layout has a checkbox that this adapter always hides, leaving only the image
        // and name visible.
        carbusiness_checkbox.setVisibility(View.GONE);
        ImageView imageUrl_iv = convertView.findViewById(R.id.imageUrl_iv);
        // Appending "" turns a null imageUrl into the text "null" before it is passed to the
        // loader.
        ImageLoader.loadImage(context, orderInfoList.get(groupPosition).imageUrl + "", 0, 0, imageUrl_iv);
        business_title_tv.setText(orderInfoList.get(groupPosition).name);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets every child row be selected by the ExpandableListView.
        return true;
    }

    /**
     * Callback shape that carries a group position and a child position.
     */
    public interface OnLongClickCallBack {
        void OnChecked(int groupPosition, int childPosition);
    }
}
