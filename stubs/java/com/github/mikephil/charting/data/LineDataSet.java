// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting); the real library is not served here.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The entries of one line, in x order.
 */
public class LineDataSet {

    private final List<Entry> entries;

    public LineDataSet(List<Entry> yVals, String label) {
        this.entries = yVals;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
