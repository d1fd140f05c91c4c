// Stand-in for MPAndroidChart's LineData: i_3 its data sets. The chart scales y by its left axis, so no y range
// of the entries is kept: c(set) and b() have nothing to recompute.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    public final List<ILineDataSet> i_3 = new ArrayList<>();

    public void j(int color) {
        for (ILineDataSet set : i_3) set.R(color);
    }

    public ILineDataSet getDataSetByIndex(int n) {
        return n >= 0 && n < i_3.size() ? i_3.get(n) : null;
    }

    public void c(ILineDataSet set) {
    }

    public void a(Entry entry, int n) {
        ILineDataSet set = getDataSetByIndex(n);
        if (set == null) return;
        set.entries().add(entry);
    }

    public void b() {
    }

    public int f() {
        int n = 0;
        for (ILineDataSet set : i_3) n += set.getEntryCount();
        return n;
    }
}
