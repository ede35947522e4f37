/*
 * Lists products from a MainListBean.DataBean either as a grid or as lines, with one layout mode
 * for the whole list held in the viewType field. getItemViewType returns that field for every
 * position. onCreateViewHolder inflates item_gridlist with a GridHolder when the field is 1 and
 * item_linelist with a LineHolder otherwise, and onBindViewHolder picks its branch by the holder's
 * class. Both branches show the image, name, formatted price and a labelled maximum-earning
 * amount, and open ProductDetailsActivity with the item id on tap.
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
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.bean.MainListBean;

import app.image.ImageLoader;
import app.util.AppUtils;

public class ClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public MainListBean.DataBean dataBean;
    /**
     * 1 selects the grid layout; any other value selects the line layout.
     */
    public int viewType;

    public ClassListAdapter(Context context, MainListBean.DataBean dataBean, int viewType) {
        this.context = context;
        this.dataBean = dataBean;
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tests the field rather than the viewType parameter; the two match because
        // getItemViewType returns this same field.
        if (this.viewType == 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_gridlist, parent, false);
            GridHolder gridHolder = new GridHolder(view);
            return gridHolder;
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_linelist, parent, false);
            LineHolder lineHolder = new LineHolder(view);
            return lineHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch follows the holder's class, so a holder created under an earlier mode is
        // still filled by its own branch.
        if (holder instanceof ClassListAdapter.GridHolder) {
            GridHolder gridHolder = (GridHolder) holder;
            MainListBean.DataBean.DatasBean datasBean = dataBean.list.get(position);
            ImageLoader.loadImage(context, "" + datasBean.imgUrl, 0, 0, gridHolder.mIvImg);
            gridHolder.tv_num.setText("" + datasBean.name);
            gridHolder.prive_tv.setText("" + AppUtils.formatDecimal("" + datasBean.price, "###0.00"));
            // Both numbers go through AppUtils.formatDecimal with the same ###0.00 pattern, and
            // the earning amount gets a fixed text prefix.
            gridHolder.zuigao_jiangli_tv.setText("最高省" + AppUtils.formatDecimal("" + datasBean.maxEarnMission, "###0.00"));
            gridHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("id", "" + dataBean.list.get(position).id);
                    // Unlike the line branch, the grid branch sets no slide transition after
                    // starting the details screen.
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof ClassListAdapter.LineHolder) {
            LineHolder gridHolder = (LineHolder) holder;
            MainListBean.DataBean.DatasBean datasBean = dataBean.list.get(position);
            ImageLoader.loadImage(context, "" + datasBean.imgUrl, 0, 0, gridHolder.mIvImg);
            gridHolder.tv_num.setText("" + datasBean.name);
            gridHolder.zuigao_jiangli_tv.setText("最高省" + AppUtils.formatDecimal("" + datasBean.maxEarnMission, "###0.00"));
            gridHolder.prive_tv.setText("" + AppUtils.formatDecimal("" + datasBean.price, "###0.00"));
            gridHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("id", "" + dataBean.list.get(position).id);
                    // The next line casts the context to Activity for the slide transition, so in
                    // line mode the adapter must be given an Activity.
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so dataBean and its list must both be non-null before the
        // RecyclerView asks for a count.
        return dataBean.list.size();
    }

    /**
     * getItemViewType reports this field for all rows and the layout is chosen in
     * onCreateViewHolder, so rows must be recreated, for example after notifying the adapter,
     * before the other layout shows.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public class GridHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        public ImageView mIvImg;
        @BindView(R.id.tv_num)
        public TextView tv_num;
        @BindView(R.id.prive_tv)
        public TextView prive_tv;
        @BindView(R.id.zuigao_jiangli_tv)
        public TextView zuigao_jiangli_tv;

        public GridHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class LineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        public ImageView mIvImg;
        @BindView(R.id.tv_num)
        public TextView tv_num;
        @BindView(R.id.zuigao_jiangli_tv)
        public TextView zuigao_jiangli_tv;
        @BindView(R.id.prive_tv)
        public TextView prive_tv;

        public LineHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
