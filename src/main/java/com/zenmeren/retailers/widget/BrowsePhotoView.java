/*
 * A PhotoView subclass that adds no behaviour; both constructors pass straight through, so it can
 * be made in code or from a layout.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * Zoomable picture of the image browser.
 */
public class BrowsePhotoView extends PhotoView {

    public BrowsePhotoView(Context context) {
        super(context);
    }

    public BrowsePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
