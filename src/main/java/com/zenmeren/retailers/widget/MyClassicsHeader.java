package com.zenmeren.retailers.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The app-wide pull-down header (set as the default in MyApplication).
 */
public class MyClassicsHeader extends ClassicsHeader {

    public MyClassicsHeader(Context context) {
        super(context);
    }
}
