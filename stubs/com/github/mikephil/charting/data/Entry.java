// Stand-in for MPAndroidChart's Entry: a point (x, y).
package com.github.mikephil.charting.data;

public class Entry {
    /**
     * Public final fields here, whereas MPAndroidChart's Entry has getX, getY and setters.
     */
    public final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
