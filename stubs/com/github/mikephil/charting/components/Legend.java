// Stand-in for MPAndroidChart's Legend: its form (enum LegendForm).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public LegendForm form;

    /**
     * Only LINE here, whereas MPAndroidChart also has NONE, EMPTY, DEFAULT, SQUARE and CIRCLE.
     */
    public enum LegendForm { LINE }
}
