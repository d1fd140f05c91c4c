// Stand-in for MPAndroidChart's Highlight: the selected point, passed to the value-selected listener.
package e.c.b.a.g;

public class c_2 {
}
