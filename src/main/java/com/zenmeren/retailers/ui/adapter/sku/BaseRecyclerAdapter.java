/*
 * Gives subclasses a RecyclerView adapter where they only supply a layout id per view type and a
 * bindItem method. The base inflates that layout, wraps it in a BaseViewHolder2 and passes each
 * position's item to bindItem. Click and long-click listeners are attached only when a holder is
 * created, so they must be set before the list first creates its rows.
 */
package com.zenmeren.retailers.ui.adapter.sku;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import app.sku.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {
    /**
     * Not null after construction, because a null argument is replaced with an empty list.
     */
    public List<T> items;
    public final Context context;
    /**
     * Created once from the context and reused for every holder.
     */
    public LayoutInflater inflater;

    /**
     * item 的点击事件监听
     */
    public OnItemClickListener onItemClickListener;
    /**
     * item 的长按事件监听
     */
    public OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        new Intent();
        this.items = items == null ? new ArrayList<T>() : items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Has no null check and relies on items being non-null, as the constructor sets it.
        return items.size();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // Passes the item at that position along with the holder, so subclasses need not index the
        // list themselves.
        bindItem(holder, position, items.get(position));
    }

    @Override public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder2 holder = new BaseViewHolder2(context,
                inflater.inflate(getLayoutId(viewType), parent, false));

        // Checked only when a holder is created; holders made before the listener was set get no
        // click handling.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows moves that happened after
                    // binding.
                    onItemClickListener.onItemClick(holder.itemView,holder.getPosition());
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(holder.itemView,holder.getPosition());
                    return true;
                    // return false, onitemclick event will be triggered
                    // return true, onItemClick event wont be triggered
                }
            });
        }

        return holder;
    }

    /**
     * Called on each bind with the holder, its position and the matching item.
     */
    public abstract void bindItem(BaseViewHolder2 holder, int position, T item);

    /**
     * Receives the view type RecyclerView asks to create; with a single type it is 0 by default.
     */
    public abstract @LayoutRes
    int getLayoutId(int viewType);

 public interface OnItemClickListener {
        /**
         * item 的点击回调
         */
        void onItemClick(View view,int pos);
    }

   public interface OnItemLongClickListener {
        /**
         * item 的长按回调
         */
        void onItemLongClick(View view,int pos);
    }

}
