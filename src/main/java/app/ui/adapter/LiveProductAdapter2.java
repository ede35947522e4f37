/*
 * Binds each LiveProductBean.ListBean to one item_live_product_list row. The base adapter calls
 * convert once per row, and convert looks up the row's views by id, loads the product image and
 * merchant logo through ImageLoader, and fills in the name, merchant, distance and price text.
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

public class LiveProductAdapter2 extends XBaseAdapter<LiveProductBean.ListBean> {


    public LiveProductAdapter2(Context context) {
        super(R.layout.item_live_product_list, context);
    }

    @Override
    public void convert(XBaseViewHolder helper, LiveProductBean.ListBean item) {
        ImageView itemIv = (ImageView) helper.findView(R.id.item_live_product_list_iv);
        ImageView storeIv = (ImageView) helper.findView(R.id.item_live_product_store_iv);
        TextView nameTv = (TextView) helper.findView(R.id.item_live_product_list_name_tv);
        TextView storeTv = (TextView) helper.findView(R.id.item_live_product_store_tv);
        TextView priceIv = (TextView) helper.findView(R.id.item_live_product_price_iv);
        TextView item_distance = (TextView) helper.findView(R.id.item_distance);
        // The distance is shown exactly as the bean supplies it, with no formatting here.
        item_distance.setText(item.getDistanceDesc());
        ImageLoader.loadImage(mContext, item.getImgUrl(), itemIv);
        ImageLoader.loadImage(mContext, item.getMerchantLogoImgUrl(), storeIv);

        nameTv.setText(item.getName());
        storeTv.setText(item.getMerchantName());
        // The yuan sign is put in front of whatever formatMoney returns, so a formatted amount X
        // shows as "¥X".
        priceIv.setText("¥" + NumberFormatUtils.formatMoney(item.getPrice()));

    }


}
