package com.zenmeren.retailers.widget.recycle.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * BaseQuickAdapter over one item layout that keeps the creating Context in mContext.
 */
public abstract class XBaseAdapter<T> extends BaseQuickAdapter<T, XBaseViewHolder> {

    public Context mContext;

    public XBaseAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }
}
