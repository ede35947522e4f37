/*
 * A RecyclerView adapter that shows one page of merchant members, read from pageInfo.getList() on
 * every call. Each row shows the nickname, add time, total amount and an avatar. The adapter never
 * replaces pageInfo itself, so a new page needs either a new adapter or the same object refilled
 * and notified.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.MerchantMemberBeans;
import com.zenmeren.retailers.widget.CircleImageView;

import app.image.ImageLoader;

public class CustomerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * This may be null, or hold a null list. Either case shows no rows.
     */
    public MerchantMemberBeans.DataBean.PageInfoBean pageInfo;
    public CustomerListAdapter(Context context, MerchantMemberBeans.DataBean.PageInfoBean pageInfo) {
        this.context = context;
        this.pageInfo=pageInfo;
    }

    @Override
    public int getItemCount() {
        // Both null cases and an empty list fall through to 0.
        if (pageInfo != null&&pageInfo.getList()!=null) {
            if (pageInfo.getList().size() > 0) {
                return pageInfo.getList().size();
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof LineHolder){
            final LineHolder viewHolder = (LineHolder) holder;
            // position comes from getItemCount, which used the same list, so the index is in range
            // as long as the list has not changed since.
            MerchantMemberBeans.DataBean.PageInfoBean.ListBean bean= pageInfo.getList().get(position);
            viewHolder.title.setText(""+bean.getNickName());
            viewHolder.time_tv.setText(""+bean.getAddTime());
            // phone_tv is filled with the member's total amount, not a phone number. A null value
            // shows as "null".
            viewHolder.phone_tv.setText(""+bean.getTotalAmount());
            // The same drawable is passed for both fallback images.
            ImageLoader.loadImage(context, bean.getHeadImgUrl(), R.drawable.touxiang, R.drawable.touxiang,viewHolder.touxiang_iv);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer, viewGroup, false);
        LineHolder holder = new LineHolder(view);
        return holder;
    }

    public class LineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.touxiang_iv)
        public CircleImageView touxiang_iv;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.phone_tv)
        public TextView phone_tv;
        @BindView(R.id.time_tv)
        public TextView time_tv;
        public LineHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
