// Stand-in for MPAndroidChart's Utils: converts dp to pixels by the display density.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    public static float convertDpToPixel(float dp) {
        // Uses system metrics, so no init is needed, whereas MPAndroidChart's Utils returns dp
        // unchanged until initialised.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
