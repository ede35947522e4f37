/*
 * Shows each cart row from a LiveShopCarBean: its image, name, formatted price and quantity, plus
 * add and subtract buttons. The state of those buttons comes from the quantity, the stock and the
 * shared storeClosed flag. Tapping add raises the bean's quantity in place, rebinds the row and
 * reports the new count through NumChangeListener. Tapping subtract leaves the bean as it is and
 * only reports the lowered count. storeClosed is read both when binding and when add is tapped,
 * but setStoreClosed only changes the field, so rows already on screen keep their look until they
 * are bound again.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.LiveShopCarBean;
import com.zenmeren.retailers.widget.recycle.base.XBaseAdapter;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

import app.util.AppUtils;
import app.image.ImageLoader;
import app.util.NumberFormatUtils;

public class StoreShopCartListAdapter extends XBaseAdapter<LiveShopCarBean> {
    /**
     * Optional; both click handlers check it for null before calling it.
     */
    public NumChangeListener numChangeListener;
    /**
     * False unless set; when true it overrides every quantity state during binding and turns the
     * add action into a toast.
     */
    public boolean storeClosed;

    public StoreShopCartListAdapter(Context context) {
        super(R.layout.item_store_shop_car_list, context);
    }

    public void setNumChangeListener(NumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    public void setStoreClosed(boolean storeClosed) {
        this.storeClosed = storeClosed;
    }

    @Override
    public void convert(XBaseViewHolder holder, LiveShopCarBean bean) {
        ImageView imageView=(ImageView)holder.findView(R.id.item_store_shop_car_list_iv);
        ImageView addImageView=(ImageView)holder.findView(R.id.item_store_shop_car_list_add_iv);
        ImageView subImageView=(ImageView)holder.findView(R.id.item_store_shop_car_list_sub_Iv);
        TextView nameTextView=(TextView)holder.findView(R.id.item_store_shop_car_list_name_tv);
        TextView priceTextView=(TextView)holder.findView(R.id.item_live_shop_car_price_iv);
        TextView numTextView=(TextView)holder.findView(R.id.item_store_shop_car_list_num_tv);

        ImageLoader.loadImage(mContext,bean.getImgUrl(),imageView);
        nameTextView.setText(bean.getName());
        priceTextView.setText(NumberFormatUtils.formatMoney(bean.getPrice()));
        numTextView.setText(bean.getQuantity()+"");
        // Reset first because row views are reused: a row drawn gray for another item would
        // otherwise keep the gray icon.
        addImageView.setImageResource(R.drawable.ic_live_product_add);
        // Three states, e.g. with stock 5: quantity 2 shows both the count and subtract; quantity
        // 5 also grays add; quantity 0 hides subtract and the count. With stock 0 and quantity 0
        // the second branch wins, since 0 >= 0.
        if(bean.getQuantity()>0 && bean.getQuantity()<bean.getStock()){
            subImageView.setVisibility(View.VISIBLE);
            numTextView.setVisibility(View.VISIBLE);
        }else if(bean.getQuantity()>=bean.getStock()){
            subImageView.setVisibility(View.VISIBLE);
            numTextView.setVisibility(View.VISIBLE);
            addImageView.setImageResource(R.drawable.ic_live_product_grayadd_icon);
        }else {
            subImageView.setVisibility(View.INVISIBLE);
            numTextView.setVisibility(View.INVISIBLE);
        }
        // Applied after the quantity branches so it replaces whatever they set.
        if(storeClosed){
            subImageView.setVisibility(View.INVISIBLE);
            numTextView.setVisibility(View.INVISIBLE);
            addImageView.setImageResource(R.drawable.ic_live_product_grayadd_icon);
            addImageView.setClickable(false);
        }

        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time, so a tap while the store is closed only shows a toast
                // and changes nothing.
                if(storeClosed){
                    AppUtils.showToast("店铺休息中");
                }else if(bean.getQuantity() >= bean.getStock()){
                    Toast.makeText(mContext,"该商品库存不足",Toast.LENGTH_SHORT).show();
                    addImageView.setImageResource(R.drawable.ic_live_product_grayadd_icon);
                }else {
                    bean.setQuantity(bean.getQuantity()+1);
                    // Rebinding reruns convert, which redraws the count and icons for the new
                    // quantity; the position is read at tap time, not at bind time.
                    notifyItemChanged(holder.getLayoutPosition());
                            if(numChangeListener!=null){
                                numChangeListener.change(holder.getLayoutPosition(),bean.getQuantity());
                            }
                }

            }
        });
        subImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floored at zero: quantity 3 gives 2, quantity 0 stays 0.
                int quantity=0;
                if(bean.getQuantity()>0){
                    quantity=bean.getQuantity()-1;
                }
                // Restores the normal add icon at once; convert also sets it on every bind.
                addImageView.setImageResource(R.drawable.ic_live_product_add);
                notifyItemChanged(holder.getLayoutPosition());
                // The listener receives the reduced count; the bean's quantity is not written in
                // this handler.
                if(numChangeListener!=null){
                    numChangeListener.change(holder.getLayoutPosition(),quantity);
                }
            }
        });
    }

    /**
     * 商品数量改变接口
     */
    public interface NumChangeListener{
        /**
         * 改变数量
         * @param  position 改变的item position
         * @param  num 改变后的数量
         */
        void change(int position,int num);
    }
}
