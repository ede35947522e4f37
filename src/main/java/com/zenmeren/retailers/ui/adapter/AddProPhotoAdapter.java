/*
 * Shows a row of thumbnails from a list of image URLs or local paths, marks the first one with a
 * label, and draws a selected border around one of them. selectedPosition is shared state. A tap
 * reports the position to the callback, then moves the selection there and redraws every row so
 * the old border is cleared. setSelectedPosition changes the selection without redrawing, so the
 * caller must refresh the adapter for the change to show.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AddProPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public interface OnClickCallBack {
        void Onclick(int position);
    }

    public OnClickCallBack callBack;

    public Context context;
    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount then
     * returns 0.
     */
    public List<String> imageUrls = new ArrayList<>();
    public int selectedPosition = 0;


    public AddProPhotoAdapter(Context context, List<String> imageUrls, OnClickCallBack callBack) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.callBack = callBack;

    }

    @Override
    public int getItemCount() {
        return imageUrls != null && imageUrls.size() > 0 ? imageUrls.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof Holder) {
            final Holder holder = (Holder) viewHolder;
            if (imageUrls.get(position).contains("http")) {
                ImageLoader.loadImage(context,
                        "" + imageUrls.get(position),
                        R.drawable.defaultsquare_img,
                        R.drawable.defaultsquare_img,
                        holder.iv);
            } else {
                ImageLoader.loadImage(context,
                        "file://" + imageUrls.get(position),
                        R.drawable.defaultsquare_img,
                        R.drawable.defaultsquare_img,
                        holder.iv);
            }

            // Only the first image carries the zhutu_tv label, whatever is selected.
            if (position == 0) {
                holder.zhutu_tv.setVisibility(View.VISIBLE);
            } else {
                holder.zhutu_tv.setVisibility(View.GONE);
            }


            //根据选中位置来设置选中效果
            if (position == selectedPosition) {
                holder.borde_rl.setBackgroundResource(R.drawable.chooseimg_bg);
            } else {
                holder.borde_rl.setBackgroundResource(R.drawable.nochooseimg_bg);
            }


            //点击条目时回调并更新选中位置
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        // The callback runs before selectedPosition changes, so it still sees the
                        // previous selection if it reads it. A null callback is skipped.
                        callBack.Onclick(position);
                    }

                    selectedPosition = position;
                    // A full refresh is needed because both the old row and the new row change
                    // background.
                    notifyDataSetChanged();
                }
            });

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addprophoto_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        public ImageView iv;

        @BindView(R.id.zhutu_tv)
        public TextView zhutu_tv;

        @BindView(R.id.borde_rl)
        public RelativeLayout borde_rl;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * A value outside 0 to getItemCount()-1 leaves no row highlighted.
     */
    public void setSelectedPosition(int selected) {
        selectedPosition = selected;
    }

}
