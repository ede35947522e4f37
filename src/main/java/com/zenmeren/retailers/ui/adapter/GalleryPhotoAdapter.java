/*
 * A RecyclerView adapter that shows gallery photos with at most one selected. The selected row
 * gets the choosephoto_bg border and a visible checkbox, and every other row gets choosenophoto_bg
 * and no checkbox. A tap tells OnClickCallBack the position, stores it in selectedPosition, then
 * redraws all rows so the old highlight is cleared. The list is held by reference and never
 * changed here.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.GalleryPhotoBeans;

import app.image.ImageLoader;

import java.util.List;

public class GalleryPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The owner's list. A null or empty list shows nothing.
     */
    public List<GalleryPhotoBeans.DataBean.ListBean> items;
    public OnClickCallBack callBack;

    public GalleryPhotoAdapter(Context context, List<GalleryPhotoBeans.DataBean.ListBean> items, OnClickCallBack callBack) {
        this.context = context;
        this.items = items;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }
    /**
     * -1 means no selection. It is public, so the owner can preset or clear it. After a change it
     * should call notifyDataSetChanged, as the tap handler does.
     */
    public int selectedPosition = -1;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Holder) {
            final Holder viewHolder = (Holder) holder;
            // Highlight the selected item
            if(position==selectedPosition){
                viewHolder.borde_rl.setBackgroundResource(R.drawable.choosephoto_bg);
                viewHolder.photo_checkbox.setVisibility(View.VISIBLE);
            }else {
                viewHolder.borde_rl.setBackgroundResource(R.drawable.choosenophoto_bg);
                viewHolder.photo_checkbox.setVisibility(View.GONE);
            }
            viewHolder.name_tv.setText(""+items.get(position).getName());

            // The "" + concatenation passes the text "null" instead of a null URL when a photo has
            // none. The square placeholder is given for both fallback slots.
            ImageLoader.loadImage(context,""+items.get(position).getImgUrl(),R.drawable.defaultsquare_img,R.drawable.defaultsquare_img,viewHolder.img);


            // The callback runs before selectedPosition is updated, so it still sees the previous
            // selection during the call.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.Onclick(position);
                    }
                    selectedPosition = position;
                    // Rebinding every row is how the old row loses its border. If selection moves
                    // from 3 to 5, row 3 turns unselected and row 5 selected in the same pass.
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_item, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        public TextView name_tv;
        @BindView(R.id.borde_rl)
        public RelativeLayout borde_rl;
        @BindView(R.id.photo_checkbox)
        public CheckBox photo_checkbox;
        @BindView(R.id.img)
        public ImageView img;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Only the tapped position is reported. The caller looks the photo up in its own list.
     */
    public interface OnClickCallBack {
        void Onclick(int position);

    }

}
