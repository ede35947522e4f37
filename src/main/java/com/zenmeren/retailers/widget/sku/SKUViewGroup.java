package com.zenmeren.retailers.widget.sku;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.retailers.widget.flowlayout.FlowLayout;

/**
 * Holds one specification's option labels, wrapping them onto as many lines as needed.
 */
public class SKUViewGroup extends FlowLayout {

    public SKUViewGroup(Context context) {
        super(context);
    }

    public SKUViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
