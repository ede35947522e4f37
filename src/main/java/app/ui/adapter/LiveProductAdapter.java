/*
 * Binds one live-stream product per row of item_live_product. It loads the product image and shows
 * the name and the price run through NumberFormatUtils.formatMoney. XBaseAdapter supplies the row
 * holder and calls convert for each item.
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

public class LiveProductAdapter extends XBaseAdapter<LiveProductBean.ListBean> {

    public LiveProductAdapter(Context context) {
        super(R.layout.item_live_product, context);
    }

    @Override
    public void convert(XBaseViewHolder viewHolder, LiveProductBean.ListBean bean) {
        ImageView imageView = viewHolder.findView(R.id.item_live_product_iv);
        TextView nameTv = viewHolder.findView(R.id.item_live_product_name_tv);
        TextView priceTv = viewHolder.findView(R.id.item_live_product_price_tv);

        ImageLoader.loadImage(mContext, bean.getImgUrl(), imageView);
        nameTv.setText(bean.getName());
        // The price text is whatever formatMoney returns for getPrice(), passed to setText as is.
        priceTv.setText(NumberFormatUtils.formatMoney(bean.getPrice()));
    }
}
