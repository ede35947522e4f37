/*
 * Chart marker for MPAndroidChart that inflates layout_markerview and shows the highlighted
 * entry's y value with the pattern ###0.00, drawn centered above the touched point.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zenmeren.retailers.R;

import app.util.AppUtils;

import java.text.DecimalFormat;

public class MyMarkerView extends MarkerView {
    public TextView contentView;


    public MyMarkerView(Context context) {
        super(context, R.layout.layout_markerview);
        new DecimalFormat("##0");
        this.contentView = (TextView) findViewById(R.id.tvContent);

    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        this.contentView.setText("" + AppUtils.formatDecimal(e.getY() + "", "###0.00") + "");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height plus 10 px; an 80×40
        // marker gets offset (-40, -50).
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }
}
