// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout); the real library is not served here.
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown below the content while it is pulled up and while more is loaded.
 */
public interface RefreshFooter extends RefreshInternal {
}
