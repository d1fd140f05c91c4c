// Stand-in for MPAndroidChart's ComponentBase: enabled, f text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    public boolean enabled = true;
    public int f = Color.BLACK;
}
