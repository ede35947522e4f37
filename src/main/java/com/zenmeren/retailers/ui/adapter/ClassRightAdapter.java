/*
 * Fills the right-hand category list from a flat list of articles, where each entry's own viewType
 * decides its row. A value of 0 gives a title-only header row, and any other value gives a small
 * entry with an icon and a title. Header rows have no click action, while small entries open
 * ClassListActivity with the article id and a slide transition.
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
import com.zenmeren.retailers.ui.activity.ClassListActivity;
import com.zenmeren.retailers.ui.bean.NavigateBean;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ClassRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * The empty default is replaced by the constructor argument, which may be null;
     * getItemViewType and getItemCount both guard against that.
     */
    public List<NavigateBean.DataBean.ArticlesBean> articles = new ArrayList<>();

    public ClassRightAdapter(Context context, List<NavigateBean.DataBean.ArticlesBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0 maps to the header layout, so every non-zero type falls through to the small
        // layout.
        if (viewType == 0) {
            View view0 = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_right_big_sort, parent, false);
            BigHolder bigHolder = new BigHolder(view0);
            return bigHolder;
        } else {
            View view1 = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_right_small_sort, parent, false);
            SmallHolder smallHolder = new SmallHolder(view1);
            return smallHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null entry at this position falls back to type 0, the header row.
        if (articles != null && articles.get(position) != null) {
            return articles.get(position).viewType;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Header rows only set their text and get no listener, so tapping a category title does
        // nothing.
        if (holder instanceof BigHolder) {
            ((BigHolder) holder).tv_title.setText("" + articles.get(position).getTitle());
        } else if (holder instanceof SmallHolder) {
            ((SmallHolder) holder).tv_small.setText("" + articles.get(position).getTitle());
            ImageLoader.loadImage(context, "" + articles.get(position).getImgUrl(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, ((SmallHolder) holder).biaoqian_iv);
            ((SmallHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ClassListActivity.class);
                    // The id is read from the list at click time with the captured position and is
                    // passed as a string extra named id.
                    intent.putExtra("id", "" + articles.get(position).getId());
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows.
        if (articles != null && articles.size() > 0) {
            return articles.size();
        }
        return 0;
    }

    /**
     * 一级标签
     */
    public class BigHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tv_title;

        public BigHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 二级标签
     */
    public class SmallHolder extends RecyclerView.ViewHolder {
        /**
         * Both fields are filled by ButterKnife.bind in the constructor, before any
         * onBindViewHolder call uses them.
         */
        @BindView(R.id.biaoqian_iv)
        public ImageView biaoqian_iv;
        @BindView(R.id.tv_small)
        public TextView tv_small;

        public SmallHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
