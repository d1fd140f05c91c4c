// Stand-in for MPAndroidChart's AxisBase: E/F custom min/max set, G max, H min, I range, t grid lines, h grid colour.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public boolean E, F, t = true;
    public float G, H, I;
    public int h;
}
