/*
 * Search-result counterpart of LiveProductAdapter2: binds each ListBean to an
 * item_live_search_product_list row, loading the product image and merchant logo through
 * ImageLoader and setting the name, price and merchant name. It shows no distance and adds no
 * currency sign.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.LiveProductBean;
import com.zenmeren.retailers.widget.recycle.base.XBaseAdapter;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

import app.image.ImageLoader;
import app.util.NumberFormatUtils;

public class LiveSearchProductAdapter extends XBaseAdapter<LiveProductBean.ListBean> {


    public LiveSearchProductAdapter(Context context) {
        super(R.layout.item_live_search_product_list, context);
    }

    @Override
    public void convert(XBaseViewHolder helper, LiveProductBean.ListBean item) {
        ImageView itemIv = (ImageView) helper.findView(R.id.item_live_search_product_list_iv);
        ImageView storeIv = (ImageView) helper.findView(R.id.item_live_product_store_logo_iv);
        TextView nameTv = (TextView) helper.findView(R.id.item_live_search_product_list_name_tv);
        // Whatever its id suggests, this TextView receives the merchant name.
        TextView addressTv = (TextView) helper.findView(R.id.item_live_product_address_iv);
        TextView priceIv = (TextView) helper.findView(R.id.item_live_product_price_iv);
        ImageLoader.loadImage(mContext, item.getImgUrl(), itemIv);
        ImageLoader.loadImage(mContext, item.getMerchantLogoImgUrl(), storeIv);
        nameTv.setText(item.getName());
        // Appending "" turns formatMoney's result into a String, so the row shows the plain
        // formatted amount with no currency sign.
        priceIv.setText(NumberFormatUtils.formatMoney(item.getPrice()) + "");
        addressTv.setText(item.getMerchantName());

    }


}
