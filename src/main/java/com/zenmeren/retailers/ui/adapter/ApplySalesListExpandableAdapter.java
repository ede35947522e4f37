/*
 * Drives an expandable list for choosing goods for after-sales. Each group is a merchant entry,
 * and each child is one logistics entry of that merchant. Each child row draws one checkable line
 * per item inside that entry. Ticking a box records the item in selectedItems and sets its ischeck
 * flag. deselectOthers then clears every item of every other logistics entry and redraws, so
 * selections stay within one child. getSelectedItems reads the result from the list, and
 * getCheckedIds reads it from the flags.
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
import com.zenmeren.retailers.ui.bean.CanSaleBeans;
import com.zenmeren.retailers.utils.LogUtils;

import app.image.ImageLoader;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplySalesListExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held by reference, and items are changed in place through their ischeck and orderLogisticsId
     * setters.
     */
    private List<CanSaleBeans.DataBean.ListBean> groups;
    /**
     * Holds ticked items in click order. The checkbox listener and deselectOthers keep it in step
     * with each item's ischeck flag.
     */
    private List<CanSaleBeans.DataBean.ListBean.LogisticsBean.ItemsBean> selectedItems = new ArrayList<>();

    public ApplySalesListExpandableAdapter(Context context, List<CanSaleBeans.DataBean.ListBean> groups) {
        this.groups = groups;
        this.context = context;

    }


    /**
     * Returns the live list itself, so callers see later changes.
     */
    public List<CanSaleBeans.DataBean.ListBean.LogisticsBean.ItemsBean> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Walks every group, logistics entry and item and appends the id of each flagged item followed
     * by a comma. Ids 7 and 9 give 7,9, with a trailing comma. Unlike the count methods, it does
     * not check for null lists.
     */
    public String getCheckedIds() {
        String ids = "";
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).getLogistics().size(); j++) {
                for (int z = 0; z < groups.get(i).getLogistics().get(j).getItems().size(); z++) {
                    CanSaleBeans.DataBean.ListBean.LogisticsBean.ItemsBean item = groups.get(i).getLogistics().get(j).getItems().get(z);
                    if (item.getIscheck()) {
                        ids += item.getId()+",";
                    }
                }
            }
        }
        return ids;
    }

    @Override
    public int getGroupCount() {
        if(groups != null && groups.size()>0)
            return groups.size();
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are logistics entries, not items. A group with null or empty logistics has
        // none.
        if(groups != null && groups.size()>0 && groups.get(groupPosition).getLogistics() !=null && groups.get(groupPosition).getLogistics().size()>0)
            return groups.get(groupPosition).getLogistics().size();
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if(groups != null && groups.size()>0)
            return groups.get(groupPosition);
        // With no groups the result is the Integer 0, not a ListBean.
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if(groups != null && groups.size()>0 && groups.get(groupPosition).getLogistics() !=null && groups.get(groupPosition).getLogistics().size()>0)
            return groups.get(groupPosition).getLogistics().get(childPosition);
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so they carry no identity across data
        // changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup
            parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_applysales, parent, false);
        }
        // Storing the group position and -1 under the two layout-id keys marks this view as a
        // group row. Child rows store a real child index under the second key.
        convertView.setTag(R.layout.item_applysales, groupPosition);
        convertView.setTag(R.layout.item_applychild, -1);
        TextView business_title= (TextView) convertView.findViewById(R.id.business_title_tv);
        ImageView imageUrl_iv= (ImageView) convertView.findViewById(R.id.imageUrl_iv);



        if(groups != null && groups.size()>0){
            ImageLoader.loadImage(context, ""+groups.get(groupPosition).getMerchantImgUrl(), 0, 0, imageUrl_iv);
            business_title.setText(groups.get(groupPosition).getMerchantName());
        }


        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View
            convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_applychild, parent, false);
        }
        convertView.setTag(R.layout.item_applysales, groupPosition);
        convertView.setTag(R.layout.item_applychild, childPosition);
        TextView orderNo_tv= (TextView) convertView.findViewById(R.id.orderNo_tv);
        LinearLayout item_ll= (LinearLayout) convertView.findViewById(R.id.item_ll);
        // Reads the group and child lists without null checks, so it relies on getChildrenCount
        // having reported this child.
        final CanSaleBeans.DataBean.ListBean.LogisticsBean  bean =  groups.get(groupPosition).getLogistics().get(childPosition);
        if(bean.getItems() !=null && bean.getItems().size() >0){
            // A recycled row may still hold item lines from another entry, so they are removed
            // before fresh ones are added.
            item_ll.removeAllViews();
            for (int i=0;i<bean.getItems().size();i++){
                // Each item line is inflated anew on every draw, with no parent, then added to
                // item_ll.
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_applychild_childview, null);
                final  CheckBox cart_item_chk = (CheckBox)itemView.findViewById(R.id.cart_item_chk);
                TextView car_goods_name_tv =  (TextView)itemView.findViewById(R.id.car_goods_name);
                TextView price_tv =  (TextView)itemView.findViewById(R.id.price_tv);
                TextView count_tv =  (TextView)itemView.findViewById(R.id.quantity_tv);
                ImageView car_goods_iv =  (ImageView)itemView.findViewById(R.id.car_goods_iv);

                final  CanSaleBeans.DataBean.ListBean.LogisticsBean.ItemsBean item = bean.getItems().get(i);
                // Stamps the item with its logistics entry's id each time the row is drawn.
                item.setOrderLogisticsId(bean.getId());

                // The checkbox state comes from the item's flag, so redraws after
                // notifyDataSetChanged restore the selection.
                if (item.getIscheck()) {
                    cart_item_chk.setChecked(true);
                } else {
                    cart_item_chk.setChecked(false);
                }
                cart_item_chk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Items with nothing left to claim cannot be ticked: the box is forced
                        // back off, the flag is cleared and a toast is shown.
                        if (item.getCanAfterSaleQuantity()>0) {
                            // The box has already toggled by the time onClick runs, so isChecked
                            // gives the new state.
                            if (cart_item_chk.isChecked()) {
                                item.setIscheck(true);
                                selectedItems.add(item);
                            } else {
                                selectedItems.remove(item);
                                item.setIscheck(false);
                            }
                            // Runs after either a tick or an untick, clearing every other
                            // logistics entry and redrawing the whole list.
                            deselectOthers(groupPosition, childPosition);
                        }else{
                            cart_item_chk.setChecked(false);
                            item.setIscheck(false);
                            AppUtils.showToast("可售后数量为0");
                        }
                    }
                });


                ImageLoader.loadImage(context, ""+item.getCoverImgUrl(), 0, 0, car_goods_iv);
                car_goods_name_tv.setText(""+item.getItemName());
                price_tv.setText(""+item.getPrice());
                count_tv.setText("可售后数量：x"+item.getCanAfterSaleQuantity());
                item_ll.addView(itemView);

            }
        }
        orderNo_tv.setText("快递单号："+bean.getCourierNo());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * 取消其他的选择
     */
    private void deselectOthers(int groupPosition, int childPosition) {
        // Every item in any child other than the given one is unticked and dropped from
        // selectedItems, whether or not it was selected. Items of the given child keep their
        // state.
        for (int i = 0; i < groups.size(); i++)
        {
            LogUtils.log("i===="+i);
            for (int j = 0; j < groups.get(i).getLogistics().size(); j++) {

                LogUtils.log("j===="+j);
                if (groupPosition != i || childPosition != j) {
                    for (int z = 0; z < groups.get(i).getLogistics().get(j).getItems().size(); z++) {
                        LogUtils.log("z===="+z);
                        CanSaleBeans.DataBean.ListBean.LogisticsBean.ItemsBean item = groups.get(i).getLogistics().get(j).getItems().get(z);
                        if(selectedItems.contains(item)){
                            selectedItems.remove(item);
                        }

                        item.setIscheck(false);

                    }

                }
            }
        }

        // Redraws all rows so their checkboxes pick up the cleared flags.
        notifyDataSetChanged();
    }

    public interface OnClickCallBack {
        void OnClick(int groupPosition, int childPosition);
    }

}
