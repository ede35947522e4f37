// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout); the real library is not served here.
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown above the content while it is pulled down and while it refreshes.
 */
public interface RefreshHeader extends RefreshInternal {
}
