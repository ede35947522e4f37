// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout); the real library is not served here.
package com.scwang.smartrefresh.layout.constant;

/**
 * The states a refresh layout passes through (the subset this stand-in uses).
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
