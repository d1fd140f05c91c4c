// Stand-in for MPAndroidChart's Entry: a point (x, y).
package e.c.b.a.e;

public class h_2 {
    public final float x, y;

    public h_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
