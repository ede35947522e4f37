// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting); the real library is not served here.
package com.github.mikephil.charting.highlight;

/**
 * The highlighted value: its x and y.
 */
public class Highlight {

    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
