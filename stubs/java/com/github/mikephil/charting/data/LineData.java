// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting); the real library is not served here.
package com.github.mikephil.charting.data;

/**
 * The data sets a LineChart is given.
 */
public class LineData {

    private final LineDataSet[] dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }
}
