/*
 * Shows collected stores in a RecyclerView, one row for each entry of storeBean's list, using the
 * item_collect_store_list layout. Rows are inflated into LineHolders that ButterKnife fills.
 * onBindViewHolder writes a store's logo, name, business type and merchant status into the row and
 * wires its touch handlers. A tap opens StoreDetailsActivity, a long press shows a delete overlay,
 * and the delete text posts an OrderInfo event on the default EventBus rather than changing the
 * list itself.
 */
package com.zenmeren.retailers.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.live.StoreDetailsActivity;
import com.zenmeren.retailers.ui.bean.CollectStoreBean;

import app.event.OrderInfo;
import app.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class CollectStoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate, load images and start activities; the tap handler casts it to Activity, so
     * an Activity context is required.
     */
    public Context context;
    /**
     * Must be non-null, since getItemCount reads its list without checking it.
     */
    public CollectStoreBean storeBean;

    public CollectStoreListAdapter(Context context, CollectStoreBean storeBean) {
        this.context = context;
        this.storeBean = storeBean;

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (storeBean.getList() != null && storeBean.getList().size() > 0)
            return storeBean.getList().size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(context).inflate(R.layout.item_collect_store_list, parent, false);

        return new LineHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof LineHolder) {
            final LineHolder holder = (LineHolder) holder1;
            final CollectStoreBean.ListBean data = storeBean.getList().get(position);
            ImageLoader.loadImage(context, data.getLogoImgUrl() + "", 0, 0, holder.mIvImg);


            holder.tv_num.setText(data.getName() + "");
            holder.typeTv.setText(data.getBusinessTypeName() + "");

            // A merchantStatus of 0 shows the notice and hides price_ll; any other value reverses
            // that. Both views are set each time because holders are reused.
            if (data.getMerchantStatus() == 0) {
                holder.isEffect_tv.setVisibility(View.VISIBLE);
                holder.price_ll.setVisibility(View.GONE);
            } else {
                holder.isEffect_tv.setVisibility(View.GONE);
                holder.price_ll.setVisibility(View.VISIBLE);
            }

            // Hides an overlay that a recycled holder may still show from a long press on an
            // earlier row.
            holder.delete_ll.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StoreDetailsActivity.class);
                    // The merchant id is put under the key intent_param_1 as getMerchantId returns
                    // it, with no string conversion, unlike the product list.
                    intent.putExtra("intent_param_1", storeBean.getList().get(position).getMerchantId());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
            // a long press reveals the delete overlay
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    holder.delete_ll.setVisibility(View.VISIBLE);
                    // Returning true marks the long press as handled, so the tap listener does not
                    // also fire.
                    return true;
                }
            });
            holder.delete_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.delete_ll.setVisibility(View.GONE);
                }
            });
            holder.delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts code 1002 with the bound position as text. The row stays in storeBean
                    // until something else changes it and notifies the adapter.
                    EventBus.getDefault().post(new OrderInfo(1002, position + ""));
                }
            });

        }

    }

    /**
     * Row holder filled by ButterKnife.bind through CollectStoreListAdapter$LineHolder_ViewBinding
     * as soon as it is constructed.
     */
    public class LineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        public ImageView mIvImg;
        @BindView(R.id.tv_num)
        public TextView tv_num;
        @BindView(R.id.tv_type)
        public TextView typeTv;
        @BindView(R.id.isEffect_tv)
        public TextView isEffect_tv;
        @BindView(R.id.delete_tv)
        public TextView delete_tv;
        @BindView(R.id.price_ll)
        public LinearLayout price_ll;
        @BindView(R.id.delete_ll)
        public LinearLayout delete_ll;


        public LineHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

        }


    }


}
