// Stand-in for MPAndroidChart's YAxis: enum AxisDependency, the side a data set depends on.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /**
     * Only LEFT here, whereas MPAndroidChart's enum also has RIGHT.
     */
    public enum AxisDependency { LEFT }
}
