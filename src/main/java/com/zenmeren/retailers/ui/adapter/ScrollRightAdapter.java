/*
 * Renders a sectioned product list for a store page using BaseSectionQuickAdapter. Header items
 * show a category name through convertHeader. Normal items show a product with its image, sales,
 * price and a quantity stepper through convert. The plus and minus buttons change the item's
 * quantity in place, rebind that row and pass the row position to the optional NumChangeListener.
 * While editMode is set, the stepper is hidden and plus clicks are ignored.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.LiveStoreDetailsProductBean;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import app.image.ImageLoader;
import app.util.NumberFormatUtils;

import java.util.List;

public class ScrollRightAdapter extends BaseSectionQuickAdapter<LiveStoreDetailsProductBean.ItemListBean, XBaseViewHolder> {
    /**
     * Read at bind time and on each plus click. Setting it does not rebind any rows, so the list
     * must be refreshed for the icons to follow.
     */
    public boolean editMode;
    public Context context;

    public ScrollRightAdapter(Context context, List<LiveStoreDetailsProductBean.ItemListBean> datas) {
        // The layout passed to super is used for section headers, and setNormalLayout supplies the
        // product row layout.
        super(R.layout.item_store_details_product_list_head, datas);
        setNormalLayout(R.layout.item_store_details_product_list);
        this.context = context;
    }

    @Override
    public void convertHeader(XBaseViewHolder helper, LiveStoreDetailsProductBean.ItemListBean item) {
        helper.setText(R.id.store_details_type_head_tv, item.getName());
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Optional. Each quantity change passes the adapter layout position, which also counts header
     * rows.
     */
    public NumChangeListener numChangeListener;


    public void setNumChangeListener(NumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    @Override
    public void convert(XBaseViewHolder helper, LiveStoreDetailsProductBean.ItemListBean item) {
        ImageView item_store_product_list_iv, item_store_product_list_add_iv, item_store_product_list_sub_Iv;
        TextView item_store_product_list_name_tv, item_store_product_list_sell_num_tv, item_live_product_price_iv, item_store_product_list_num_tv;
        item_store_product_list_iv = (ImageView) helper.findView(R.id.item_store_product_list_iv);
        item_store_product_list_add_iv = (ImageView) helper.findView(R.id.item_store_product_list_add_iv);
        item_store_product_list_sub_Iv = (ImageView) helper.findView(R.id.item_store_product_list_sub_Iv);
        item_store_product_list_name_tv = (TextView) helper.findView(R.id.item_store_product_list_name_tv);
        item_store_product_list_sell_num_tv = (TextView) helper.findView(R.id.item_store_product_list_sell_num_tv);
        item_live_product_price_iv = (TextView) helper.findView(R.id.item_live_product_price_iv);
        item_store_product_list_num_tv = (TextView) helper.findView(R.id.item_store_product_list_num_tv);
        ImageLoader.loadImage(context, item.getImgUrl(), item_store_product_list_iv);
        item_store_product_list_name_tv.setText(item.getName());
        item_store_product_list_sell_num_tv.setText("销量 " + item.getSales());
        item_live_product_price_iv.setText(NumberFormatUtils.formatMoney(item.getPrice()));
        item_store_product_list_num_tv.setText(item.getQuantity() + "");

        // The minus button and the count appear only once at least one unit is chosen. INVISIBLE
        // keeps their space, so the row does not shift.
        if (item.getQuantity() > 0) {
            item_store_product_list_sub_Iv.setVisibility(View.VISIBLE);
            item_store_product_list_num_tv.setVisibility(View.VISIBLE);
        } else {
            item_store_product_list_sub_Iv.setVisibility(View.INVISIBLE);
            item_store_product_list_num_tv.setVisibility(View.INVISIBLE);
        }
        // Zero or negative stock greys the plus icon. The click is still received and then
        // rejected by the stock check in the handler.
        if (item.getStock() <= 0) {//无库存
            item_store_product_list_add_iv.setImageResource(R.drawable.ic_live_product_grayadd_icon);
        } else {
            item_store_product_list_add_iv.setImageResource(R.drawable.ic_live_product_add);
        }
        // Applied last so that it overrides both the quantity and the stock states set above.
        if (editMode) {//处于编辑状态
            item_store_product_list_sub_Iv.setVisibility(View.INVISIBLE);
            item_store_product_list_num_tv.setVisibility(View.INVISIBLE);
            item_store_product_list_add_iv.setImageResource(R.drawable.ic_live_product_grayadd_icon);
        }

        item_store_product_list_add_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {//处于编辑状态
                    return;
                }
                // Blocks adding once the chosen quantity reaches stock. For example, with stock 5
                // and quantity 5 a click shows the out-of-stock toast and greys the icon without
                // changing the quantity.
                if (item.getQuantity() >= item.getStock()) {
                    Toast.makeText(context, "该商品库存不足", Toast.LENGTH_SHORT).show();
                    item_store_product_list_add_iv.setImageResource(R.drawable.ic_live_product_grayadd_icon);
                    return;
                }
                // The bean itself is changed, so the new quantity survives rebinding, and
                // notifyItemChanged redraws the row from it.
                item.setQuantity(item.getQuantity() + 1);
                notifyItemChanged(helper.getLayoutPosition());
                if (numChangeListener != null) {
                    numChangeListener.change(helper.getLayoutPosition());
                }
            }
        });
        item_store_product_list_sub_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the quantity from going below 0. The else branch also resets a negative
                // value to 0.
                if (item.getQuantity() > 0) {
                    item.setQuantity(item.getQuantity() - 1);
                } else {
                    item.setQuantity(0);
                }
                // After a unit is removed the quantity is below stock again, so the plus icon is
                // restored. The rebind then reapplies the stock and edit-mode icon rules.
                item_store_product_list_add_iv.setImageResource(R.drawable.ic_live_product_add);
                notifyItemChanged(helper.getLayoutPosition());
                if (numChangeListener != null) {
                    numChangeListener.change(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Receives the layout position of the row whose quantity changed.
     */
    public interface NumChangeListener {
        void change(int position);
    }
}
