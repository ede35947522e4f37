/*
 * Shows search suggestion strings in a RecyclerView, highlights the current keyword in each one,
 * and reports taps by position through OnClickCallBack. onCreateViewHolder inflates a single row
 * layout, LineHolder binds its text view with ButterKnife, and onBindViewHolder fills the text and
 * attaches the click handler.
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

import app.util.KeywordHighlighter;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> items = new ArrayList<>();
    public Context context;
    public OnClickCallBack onClickCallBack;
    /**
     * The caller sets this directly. Bound rows are not refreshed when it changes.
     */
    public String keyword;
    public SearchListAdapter(Context context,
                              List<String> items, OnClickCallBack onClickCallBack) {
        this.context = context;
        // Replaces the initial empty list with the caller's list, so passing null makes
        // getItemCount throw.
        this.items = items;
        this.onClickCallBack = onClickCallBack;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        if (viewholder instanceof LineHolder) {
            LineHolder holder = (LineHolder) viewholder;
            // When highlight returns null the plain string is shown instead. Appending "" turns a
            // null entry into the text "null".
            KeywordHighlighter keywordHighlighter = new KeywordHighlighter(context, items.get(position), keyword, R.color.txt_select).highlight();
            if (keywordHighlighter != null) {
                holder.search_tv.setText(keywordHighlighter.getSpannable());
            } else {
                holder.search_tv.setText(items.get(position) + "");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onClickCallBack!=null) {
                        // Reports the position that was captured when the row was bound.
                        onClickCallBack.OnClicked(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_searchlist, parent, false);
        return new LineHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    public class LineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_tv)
        public TextView search_tv;



        public LineHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface OnClickCallBack {
        void OnClicked(int position);
    }
}
