// Stand-in for MPAndroidChart's LineDataSet: its entries, colour, line width and the settings the screens write
// (label and value text colour are not kept: nothing draws them).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    /**
     * Starts at 0, a fully transparent colour, so the line stays invisible until o0 is called,
     * whereas MPAndroidChart starts with a default colour.
     */
    private int color;
    /**
     * 0 draws a hairline here, whereas MPAndroidChart's default width is 2.5 dp.
     */
    private float lineWidth;
    public YAxis.AxisDependency axisDependency;
    public boolean O = true, m = true;
    public int D, B, w;
    public Drawable C;
    public float valueTextSize;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    public void o0(int color) {
        this.color = color;
    }

    public void s0(float width) {
        lineWidth = width;
    }

    @Override
    public void R(int color) {
        // value labels are not drawn
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public List<Entry> entries() {
        return entries;
    }

    @Override
    public int color() {
        return color;
    }

    @Override
    public float lineWidth() {
        return lineWidth;
    }
}
