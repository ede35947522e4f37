/*
 * Callback that receives the position whose product quantity changed.
 */
package com.zenmeren.retailers.ui.adapter;

public interface StoreDetailsProductListAdapter$NumChangeListener {
    void change(int position);
}
