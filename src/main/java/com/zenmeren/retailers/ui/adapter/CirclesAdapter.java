/*
 * Shows circle posts in a RecyclerView, one item_circleslist row per entry of the DataBean's list,
 * each with a main image, title, editor avatar and editor nickname. MyHolder binds its views
 * through ButterKnife when it is created, and onBindViewHolder fills them for the given position.
 * Tapping a row opens CircleDeatilsActivity with the post id and a slide transition.
 */
package com.zenmeren.retailers.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.circle.CircleDeatilsActivity;
import com.zenmeren.retailers.ui.bean.CirclesBeans;
import com.zenmeren.retailers.widget.CircleImageView;

import app.image.ImageLoader;

public class CirclesAdapter extends RecyclerView.Adapter<CirclesAdapter.MyHolder> {

    public Context context;
    public CirclesBeans.DataBean dataBean;

    public CirclesAdapter(Context context, CirclesBeans.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    public CirclesAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_circleslist, parent, false);
        MyHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CirclesAdapter.MyHolder holder, final int position) {
        // The row index maps straight onto the bean's list, and getItemCount keeps position within
        // its size.
        CirclesBeans.DataBean.ListBean listBean = dataBean.getList().get(position);
        ImageLoader.loadImage(context, "" + listBean.getMainImage(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, holder.iv_img);
        // The editor object is read without a null check, so every list entry must carry one.
        ImageLoader.loadImage(context, "" + listBean.getNineCirclesEditorVO().getHeadImgUrl(), R.drawable.touxiang, R.drawable.touxiang, holder.header_iv);
        holder.title_tv.setText("" + listBean.getTitle());
        holder.nickName_tv.setText("" + listBean.getNineCirclesEditorVO().getNickName());
        // The listener captures the bound position and reads the list again on click, so it uses
        // whatever entry is at that index at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CircleDeatilsActivity.class);
                intent.putExtra("id", "" + dataBean.getList().get(position).getId());
                // The context must be an Activity, because the next line casts it to one to set
                // the transition.
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the bean or its list is null or empty, so an adapter built without data
        // shows no rows.
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
            return dataBean.getList().size();
        }
        return 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        public ImageView iv_img;
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.nickName_tv)
        public TextView nickName_tv;
        @BindView(R.id.header_iv)
        public CircleImageView header_iv;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
