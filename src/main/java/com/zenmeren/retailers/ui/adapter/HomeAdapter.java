/*
 * Renders a product grid from a MainListBean.DataBean. Each cell shows the product image, name,
 * price and a maximum-saving line, and tapping a cell opens ProductDetailsActivity for that
 * product with a slide transition. The data object is held as given, and its list is read on every
 * count, bind and click, so changes to that list appear once the adapter is notified.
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

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyHolder> {
    public MainListBean.DataBean data;
    public Context context;

    public HomeAdapter(Context context, MainListBean.DataBean data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null data object, a null list and an empty list all count as zero cells, which keeps
        // onBindViewHolder from being called without data.
        if (data != null && data.list != null && data.list.size() > 0) {
            return data.list.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final MainListBean.DataBean.DatasBean bean = data.list.get(position);
        // The placeholder and the error image are both defaultsquare_img, so a missing or failed
        // image still shows the square default.
        ImageLoader.loadImage(context, bean.imgUrl + "",
                R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, holder.mIvImg);
        holder.tv_num.setText(bean.name + "");
        // Price and reward are turned into strings and formatted with the pattern ###0.00, which
        // asks for two decimal places and no grouping separator.
        holder.prive_tv.setText(AppUtils.formatDecimal(bean.price+"","###0.00") + "");
        holder.zuigao_jiangli_tv.setText("最高省"+AppUtils.formatDecimal(bean.maxEarnMission+"","###0.00"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
               // The id is sent as a String extra under the key id. It is read from the list again
               // at click time, using the position captured at bind.
               intent.putExtra("id",data.list.get(position).id+"");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridlist, parent, false);
        return new MyHolder(view);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        public TextView tv_num;
        @BindView(R.id.prive_tv)
        public TextView prive_tv;
        @BindView(R.id.zuigao_jiangli_tv)
        public TextView zuigao_jiangli_tv;
        @BindView(R.id.iv_img)
        public ImageView mIvImg;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
