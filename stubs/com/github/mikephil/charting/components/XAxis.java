// Stand-in for MPAndroidChart's XAxis: O avoids clipping the first and last labels.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public boolean O;
}
