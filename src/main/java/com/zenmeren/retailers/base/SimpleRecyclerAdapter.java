/*
 * Adapts a list to a RecyclerView. setData swaps in a new list and redraws every row, a subclass
 * creates each holder, and onBindViewHolder hands each row's item to its holder and attaches a
 * click listener that reports the clicked item and its current position.
 */
package com.zenmeren.retailers.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseRecyclerHolder;

/**
 * RecyclerView adapter over a list: subclasses create the holder, which binds each item; a tap on
 * a row reports the item and its position.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder<T>> {

    /**
     * setData replaces this list but does not copy it, so rows then read the caller's own list.
     */
    public List<T> data = new ArrayList<>();
    public OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public abstract BaseRecyclerHolder<T> onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(final BaseRecyclerHolder<T> holder, int position) {
        final T item = data.get(position);
        holder.bind(item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than taken from binding,
                // because rows can move after they are bound. NO_POSITION means the holder has
                // left the adapter, and the click is dropped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(data.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
