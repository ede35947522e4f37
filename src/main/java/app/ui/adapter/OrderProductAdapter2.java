/*
 * Binds each merchant item of an order to an item_order_live_product row, showing its cover image
 * through ImageLoader along with its name, quantity and price.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.OrderDetailsBean;
import com.zenmeren.retailers.widget.recycle.base.XBaseAdapter;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

import app.image.ImageLoader;
import app.util.NumberFormatUtils;

public class OrderProductAdapter2 extends XBaseAdapter<OrderDetailsBean.DataBean.MerchantItemsBean> {


    public OrderProductAdapter2(Context context) {
        super(R.layout.item_order_live_product, context);
    }

    @Override
    public void convert(XBaseViewHolder helper, OrderDetailsBean.DataBean.MerchantItemsBean item) {
        ImageView itemIv = (ImageView) helper.findView(R.id.item_order_live_product_iv);
        TextView nameTv = (TextView) helper.findView(R.id.item_order_live_product_name_tv);
        TextView numTv = (TextView) helper.findView(R.id.item_order_live_product_num_tv);
        TextView priceTv = (TextView) helper.findView(R.id.item_order_live_product_price_tv);
        ImageLoader.loadImage(mContext, item.getCoverImgUrl(), itemIv);
        nameTv.setText(item.getName());
        // A quantity of 3 shows as "x3".
        numTv.setText("x" + item.getQuantity());
        // The price is shown exactly as formatMoney returns it, with no currency sign added,
        // unlike LiveProductAdapter2.
        priceTv.setText(NumberFormatUtils.formatMoney(item.getPrice()));

    }



}
