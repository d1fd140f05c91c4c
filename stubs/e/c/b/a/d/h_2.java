// Stand-in for MPAndroidChart's XAxis: O avoids clipping the first and last labels.
package e.c.b.a.d;

public class h_2 extends a {
    public boolean O;
}
