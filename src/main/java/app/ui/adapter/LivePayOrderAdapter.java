/*
 * Binds one paid live-order item per row of item_live_pay_list: the image, name, formatted price
 * and quantity. The XBaseAdapter base calls convert for each bound row.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.widget.recycle.base.XBaseAdapter;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

import app.image.ImageLoader;
import app.util.NumberFormatUtils;

public class LivePayOrderAdapter extends XBaseAdapter<LivePayOrderResBean.ItemsBean> {


    public LivePayOrderAdapter(Context context) {
        super(R.layout.item_live_pay_list, context);
    }

    @Override
    public void convert(XBaseViewHolder viewHolder, LivePayOrderResBean.ItemsBean bean) {
        ImageView imageView = viewHolder.findView(R.id.item_live_pay_list_iv);
        TextView nameTv = viewHolder.findView(R.id.item_live_pay_list_name_tv);
        TextView numTv = viewHolder.findView(R.id.item_live_pay_num_tv);
        TextView priceTv = viewHolder.findView(R.id.item_live_pay_price_tv);

        ImageLoader.loadImage(mContext, bean.getImgUrl(), imageView);
        nameTv.setText(bean.getName());
        // The formatMoney result is turned into a String by appending "".
        priceTv.setText(NumberFormatUtils.formatMoney(bean.getPrice()) + "");
        // The quantity gets an x prefix, so 3 shows as x3.
        numTv.setText("x" + bean.getQuantity());
    }
}
