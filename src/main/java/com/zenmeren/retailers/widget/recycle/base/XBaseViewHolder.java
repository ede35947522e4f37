package com.zenmeren.retailers.widget.recycle.base;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Row holder of the XBaseAdapter lists.
 */
public class XBaseViewHolder extends BaseViewHolder {

    public XBaseViewHolder(View view) {
        super(view);
    }
}
