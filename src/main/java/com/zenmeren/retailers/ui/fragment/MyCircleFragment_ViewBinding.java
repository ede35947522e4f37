/*
 * Looks up the four views MyCircleFragment uses by id and stores them in its fields, then clears
 * those fields on unbind. findRequiredViewAsType throws if an id is missing from source or the
 * view has another type, and the message names the field. unbind must come after the constructor
 * and works only once.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCircleFragment_ViewBinding implements Unbinder {
    public MyCircleFragment target;

    public MyCircleFragment_ViewBinding(MyCircleFragment target, View source) {
        this.target = target;

        target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
        target.no_tv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'no_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCircleFragment target = this.target;
        // A second unbind finds target already null and throws, and the fragment's fields are left
        // as they are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_list = null;
        target.smartRefreshLayout = null;
        target.noMessage_ll = null;
        target.no_tv = null;
    }
}
