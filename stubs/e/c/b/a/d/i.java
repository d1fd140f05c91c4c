// Stand-in for MPAndroidChart's YAxis: enum a the side a data set depends on.
package e.c.b.a.d;

public class i extends e.c.b.a.d.a {
    public enum a { LEFT }
}
