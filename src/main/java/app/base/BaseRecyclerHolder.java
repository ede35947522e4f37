package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a SimpleRecyclerAdapter row: binds one item.
 */
public abstract class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position);
}
