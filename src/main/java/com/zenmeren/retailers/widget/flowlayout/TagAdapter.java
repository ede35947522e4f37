package com.zenmeren.retailers.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout from a list.
 */
public abstract class TagAdapter<T> {

    public List<T> datas;
    public TagFlowLayout flowLayout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Rebuilds the tags of the layout this adapter is set on from the (changed) list, with none
     * selected.
     */
    public void notifyDataChanged() {
        if (flowLayout != null) {
            flowLayout.selected.clear();
            flowLayout.rebuild();
        }
    }
}
