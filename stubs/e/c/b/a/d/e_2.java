// Stand-in for MPAndroidChart's Legend: n the form (enum b).
package e.c.b.a.d;

public class e_2 extends e.c.b.a.d.b {
    public b n;

    public enum b { LINE }
}
