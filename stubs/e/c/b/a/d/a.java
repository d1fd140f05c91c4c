// Stand-in for MPAndroidChart's AxisBase: E/F custom min/max set, G max, H min, I range, t grid lines, h grid colour.
package e.c.b.a.d;

public class a extends b {
    public boolean E, F, t = true;
    public float G, H, I;
    public int h;
}
