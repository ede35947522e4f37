// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting); the real library is not served here.
package com.github.mikephil.charting.utils;

/**
 * A point (or offset) in pixels.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
