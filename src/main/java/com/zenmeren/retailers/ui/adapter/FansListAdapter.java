/*
 * A RecyclerView adapter that lists fans from data.getList(). Each row shows the nickname, add
 * time, phone number and an avatar through ImageLoader. The list is read again on every count and
 * bind, so refilling the same DataBean and notifying the adapter updates the rows.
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
import com.zenmeren.retailers.ui.bean.FansBean;
import com.zenmeren.retailers.widget.CircleImageView;

import app.image.ImageLoader;

public class FansListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
   /**
    * This may be null. A null value or a null or empty list gives zero rows.
    */
   public FansBean.DataBean data =null;
    public FansListAdapter(Context context, FansBean.DataBean data) {
        this.context = context;
        this.data=data;
    }

    @Override
    public int getItemCount() {
        if (data != null&&data.getList()!=null) {
            if (data.getList().size() > 0) {
                return data.getList().size();
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof LineHolder){
            final LineHolder viewHolder = (LineHolder) holder;
            // The index is valid only while the list keeps the size reported by getItemCount.
            FansBean.DataBean.ListBean bean= data.getList().get(position);
            viewHolder.title.setText(""+bean.getNickName());
            viewHolder.time_tv.setText(""+bean.getAddTime());
            // The "" + concatenation turns a missing phone number into the text "null".
            viewHolder.phone_tv.setText(""+bean.getPhoneNumber());
            // The same drawable is given for both fallback images.
            ImageLoader.loadImage(context, bean.getHeadImgUrl(), R.drawable.touxiang, R.drawable.touxiang,viewHolder.touxiang_iv);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fans, viewGroup, false);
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
