/*
 * Lists comments in a RecyclerView, one item_comment row for each entry of dataBean's list. Each
 * row shows the nickname, status text, content, main image and avatar. The viewType string chosen
 * at construction decides whether content is shown. Tapping the main image opens
 * CircleDeatilsActivity for the linked content when the entry says the content exists, and
 * otherwise shows a toast.
 */
package com.zenmeren.retailers.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.circle.CircleDeatilsActivity;
import com.zenmeren.retailers.ui.bean.CommentBean;
import com.zenmeren.retailers.widget.CircleImageView;
import com.zenmeren.retailers.widget.RoundCornerImageView;

import app.image.ImageLoader;
import app.util.AppUtils;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public CommentBean.DataBean dataBean;
    // "1" hides the comment text
    public String viewType;

    public CommentListAdapter(Context context, CommentBean.DataBean dataBean, String viewType) {
        this.context = context;
        this.dataBean = dataBean;
        this.viewType = viewType;

    }

    @Override
    public int getItemCount() {
        // Unlike the collect adapters, a null dataBean is allowed here; it gives zero rows, as
        // does a null or empty list.
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0)
            return dataBean.getList().size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);

        return new LineHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof LineHolder) {
            final LineHolder holder = (LineHolder) holder1;
            final CommentBean.DataBean.ListBean data = dataBean.getList().get(position);
            // Visibility is set in both branches so recycled rows follow this adapter's mode. The
            // text is still filled in when the view is hidden.
            if ("1".equals(viewType)) {
                holder.content_tv.setVisibility(View.GONE);

            } else {
                holder.content_tv.setVisibility(View.VISIBLE);
            }
            holder.content_tv.setText(data.getContent() + "");
            // time_tv is filled from the entry's status value.
            holder.time_tv.setText(data.getStatus() + "");
            holder.nickName.setText(data.getNickName() + "");
            ImageLoader.loadImage(context, data.getMainImage(), 0, 0, holder.iv_img);
            // The avatar uses R.drawable.touxiang for both image arguments; the main image passes
            // 0 for both.
            ImageLoader.loadImage(context, data.getHeadImgUrl(), R.drawable.touxiang, R.drawable.touxiang, holder.touxiang_iv);

            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail only when isContent is the string "1", passing contentId as
                    // a string extra named id. Any other value, null included, shows the fixed
                    // toast text instead.
                    if ("1".equals(dataBean.getList().get(position).getIsContent())) {
                        Intent intent = new Intent(context, CircleDeatilsActivity.class);
                        intent.putExtra("id", dataBean.getList().get(position).getContentId() + "");
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    } else {
                        AppUtils.showToast("该内容已删除");
                    }
                }
            });

        }

    }

    /**
     * Row holder whose five views ButterKnife.bind fills in the constructor through
     * CommentListAdapter$LineHolder_ViewBinding.
     */
    public class LineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.touxiang_iv)
        public CircleImageView touxiang_iv;
        @BindView(R.id.iv_img)
        public RoundCornerImageView iv_img;
        @BindView(R.id.nickName)
        public TextView nickName;
        @BindView(R.id.time_tv)
        public TextView time_tv;
        @BindView(R.id.content_tv)
        public TextView content_tv;


        public LineHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

        }


    }


}
