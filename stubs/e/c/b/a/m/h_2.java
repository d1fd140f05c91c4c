// Stand-in for MPAndroidChart's Utils: d(dp) converts dp to pixels by the display density.
package e.c.b.a.m;

import android.content.res.Resources;

public class h_2 {
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
