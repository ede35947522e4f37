/*
 * Binds an order's merchant items into rows that show a cover image and the product name. The
 * caller picks the row layout through layoutID.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.OrderListBean;
import com.zenmeren.retailers.widget.recycle.base.XBaseAdapter;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

import app.image.ImageLoader;

public class OrderProductAdapter extends XBaseAdapter<OrderListBean.DataBean.ListBean.MerchantItemsBean> {

    /**
     * Any layout passed in must contain live_order_list_product_iv and live_order_list_product_tv,
     * since convert looks up both.
     */
    public OrderProductAdapter(Context context, int layoutID) {
        super(layoutID, context);
    }

    @Override
    public void convert(XBaseViewHolder viewHolder, OrderListBean.DataBean.ListBean.MerchantItemsBean bean) {
        ImageView imageView = viewHolder.findView(R.id.live_order_list_product_iv);
        TextView tvName = viewHolder.findView(R.id.live_order_list_product_tv);

        ImageLoader.loadImage(mContext, bean.getCoverImgUrl(), imageView);

        tvName.setText(bean.getName());

    }
}
