/*
 * Lists recommended category search results in a RecyclerView, one text row each, with the current
 * keyword highlighted in the name. Tapping a row passes that entry's id and name to the callback.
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
import com.zenmeren.retailers.ui.bean.SearchCategoryBean;

import app.util.KeywordHighlighter;

import java.util.List;

/**
 * 描述：搜索列表适配器
 */

public class CategorySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<SearchCategoryBean.DataBean.RecommendListBean> recommendList;
    public CategorySearchAdapter.OnClickCallBack callback;
    public String keyword;

    /**
     * Only stores the keyword; rows already on screen keep their old highlighting until they are
     * bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public interface OnClickCallBack {
        void OnClicked(String id, String name);
    }

    public CategorySearchAdapter(Context context, List<SearchCategoryBean.DataBean.RecommendListBean> recommendList, CategorySearchAdapter.OnClickCallBack callback) {
        this.context = context;
        this.recommendList = recommendList;
        this.callback = callback;
    }

    /**
     * viewType is ignored, so every row uses the same layout and a LineHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_searchlist, parent, false);
        return new LineHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LineHolder) {
            LineHolder mHolder = (LineHolder) holder;
            // Highlighting uses R.color.txt_select; when highlight() returns null the name is
            // shown as plain text.
            KeywordHighlighter highlighter = new KeywordHighlighter(context, recommendList.get(position).getName(), keyword, R.color.txt_select).highlight();
            if (highlighter != null) {
                mHolder.search_tv.setText(highlighter.getSpannable());
            } else {
                mHolder.search_tv.setText("" + recommendList.get(position).getName());
            }

            // The listener keeps the position from this bind and is replaced each time the holder
            // is bound again.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.OnClicked("" + recommendList.get(position).getId(), recommendList.get(position).getName());
                    }
                }
            });


        }
    }


    /**
     * Each position reports its own view type, so RecyclerView never hands a holder made for one
     * position to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // recommendList must be non-null; the adapter keeps the caller's list and reads it
        // directly.
        return recommendList.size();

    }

    /**
     * Holds the single text view, which ButterKnife fills through the LineHolder binding class.
     */
    public class LineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_tv)
        public TextView search_tv;

        public LineHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
