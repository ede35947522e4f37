/*
 * Shows collected products in a RecyclerView, one row for each entry of dataBean's list, using the
 * item_collectlist layout. onCreateViewHolder inflates a row and wraps it in a LineHolder, whose
 * views ButterKnife fills. onBindViewHolder then copies one entry's cover image, name, prices and
 * validity into those views and wires its touch handlers. A tap opens ProductDetailsActivity, a
 * long press shows the delete overlay, and tapping the delete text only posts an OrderInfo event
 * on the default EventBus.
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
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.bean.CollectBean;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class CollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, load images and start activities; the tap handler casts it to
     * Activity, so it must be an Activity.
     */
    public Context context;
    /**
     * Backs every row. It must be non-null, because getItemCount calls getList on it without a
     * check.
     */
    public CollectBean.DataBean dataBean;


    public CollectListAdapter(Context context, CollectBean.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (dataBean.getList() != null && dataBean.getList().size() > 0)
            return dataBean.getList().size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(context).inflate(R.layout.item_collectlist, parent, false);

        return new LineHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof LineHolder) {
            final LineHolder holder = (LineHolder) holder1;
            final CollectBean.DataBean.ListBean data = dataBean.getList().get(position);
            ImageLoader.loadImage(context, data.getItemCommonDetailForCollectVO().getCoverImageUrl() + "", 0, 0, holder.mIvImg);


            holder.tv_num.setText(data.getItemCommonDetailForCollectVO().getItemName() + "");

            // The max self-mission value and the min price are each turned into strings and passed
            // to AppUtils.formatDecimal with pattern ###0.00. Only the first gets the fixed
            // Chinese label in front.
            holder.zuigao_jiangli_tv.setText("最高省" + AppUtils.formatDecimal(data.getItemCommonDetailForCollectVO().getMaxSelfMission() + "", "###0.00"));
            holder.prive_tv.setText(AppUtils.formatDecimal(data.getItemCommonDetailForCollectVO().getMinPrice() + "", "###0.00"));
            // An isEffect of 0 shows the notice and hides the price block; any other value, for
            // example 1, does the reverse. Both branches set both views because holders are
            // recycled between rows.
            if (data.getItemCommonDetailForCollectVO().getIsEffect() == 0) {
                holder.isEffect_tv.setVisibility(View.VISIBLE);
                holder.price_ll.setVisibility(View.GONE);
            } else {
                holder.isEffect_tv.setVisibility(View.GONE);
                holder.price_ll.setVisibility(View.VISIBLE);
            }

            // Reset on every bind, so a recycled holder cannot carry over an overlay opened by a
            // long press on another row.
            holder.delete_ll.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    // The id is read from the list at the position captured during this bind, and
                    // it is passed as a string extra named id.
                    intent.putExtra("id", dataBean.getList().get(position).getItemCommonDetailForCollectVO().getId() + "");
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
            // a long press reveals the delete overlay
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    holder.delete_ll.setVisibility(View.VISIBLE);
                    // Returning true consumes the long press, so the tap listener above does not
                    // also fire.
                    return true;
                }
            });
            holder.delete_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the overlay hides it again without posting anything.
                    holder.delete_ll.setVisibility(View.GONE);
                }
            });
            holder.delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts code 15 with the bound position as text. Nothing here removes the
                    // entry from dataBean or notifies the adapter.
                    EventBus.getDefault().post(new OrderInfo(15, position + ""));
                }
            });

        }

    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor, through
     * CollectListAdapter$LineHolder_ViewBinding, so they are ready before the first bind.
     */
    public class LineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        public ImageView mIvImg;
        @BindView(R.id.tv_num)
        public TextView tv_num;
        @BindView(R.id.prive_tv)
        public TextView prive_tv;
        @BindView(R.id.zuigao_jiangli_tv)
        public TextView zuigao_jiangli_tv;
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
