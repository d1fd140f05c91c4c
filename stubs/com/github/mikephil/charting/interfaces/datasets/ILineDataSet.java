// Stand-in for MPAndroidChart's ILineDataSet: getEntryCount(), R(colour) value text colour; its entries, line colour
// and width for the chart to draw.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    int getEntryCount();

    void R(int color);

    List<Entry> entries();

    int color();

    float lineWidth();
}
