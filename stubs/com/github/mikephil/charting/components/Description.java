// Stand-in for MPAndroidChart's Description: g the text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String g;
}
