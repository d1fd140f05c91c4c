// Stand-in for MPAndroidChart's ComponentBase: a_3 enabled, f text colour.
package e.c.b.a.d;

import android.graphics.Color;

public class b {
    public boolean a_3 = true;
    public int f = Color.BLACK;
}
