/*
 * Shows one child view per adapter item and keeps the chosen positions in a set that TagAdapter
 * also clears before asking for a rebuild. rebuild() recreates every child and restores each one's
 * selected state from that set; a tap first goes through toggle() and only then reaches the
 * listener. The limit in maxSelectCount only stops new selections, so a selected tag can always be
 * unselected.
 */
package com.zenmeren.retailers.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * FlowLayout whose tags come from a TagAdapter. A tap selects or unselects the tag (at most
 * maxSelectCount at once, -1 = no limit, 0 = none) and is reported to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagAdapter tagAdapter;
    public OnTagClickListener onTagClickListener;
    public int maxSelectCount = -1;
    /**
     * Holds positions, not items, so after the list changes they would point at other items;
     * setAdapter and notifyDataChanged clear it for that reason.
     */
    public Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.flowLayout = this;
        selected.clear();
        rebuild();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void rebuild() {
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            final View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            // Every view here is new, so its highlight has to be restored from the set.
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tag, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public void toggle(View tag, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            tag.setSelected(false);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            tag.setSelected(true);
        }
    }
}
