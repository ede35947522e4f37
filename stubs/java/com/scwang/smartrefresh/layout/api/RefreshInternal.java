// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout); the real library is not served here.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * What a header or footer offers the layout: its view, its colours and the state changes it shows.
 */
public interface RefreshInternal {

    View getView();

    /** colors[0] is the background, colors[1] (if given) the text colour. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
