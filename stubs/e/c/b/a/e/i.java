// Stand-in for MPAndroidChart's LineData: i_3 its data sets, with the y range of their entries.
package e.c.b.a.e;

import e.c.b.a.h.b.e_2;

import java.util.ArrayList;
import java.util.List;

public class i {
    public final List<e_2> i_3 = new ArrayList<>();
    private float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;

    public void j(int color) {
        for (e_2 set : i_3) set.R(color);
    }

    public e_2 d(int n) {
        return n >= 0 && n < i_3.size() ? i_3.get(n) : null;
    }

    public void c(e_2 set) {
        for (h_2 e : set.entries()) take(e);
    }

    private void take(h_2 e) {
        yMin = Math.min(yMin, e.y);
        yMax = Math.max(yMax, e.y);
    }

    public void a(h_2 entry, int n) {
        e_2 set = d(n);
        if (set == null) return;
        set.entries().add(entry);
        take(entry);
    }

    public void b() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (e_2 set : i_3) c(set);
    }

    public int f() {
        int n = 0;
        for (e_2 set : i_3) n += set.W();
        return n;
    }
}
