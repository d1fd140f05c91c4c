// Stand-in for MPAndroidChart's Description: g the text.
package e.c.b.a.d;

public class c extends b {
    public String g;
}
