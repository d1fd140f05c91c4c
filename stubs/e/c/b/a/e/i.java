// Stand-in for MPAndroidChart's LineData: i_3 its data sets. The chart scales y by its left axis, so no y range
// of the entries is kept: c(set) and b() have nothing to recompute.
package e.c.b.a.e;

import e.c.b.a.h.b.e_2;

import java.util.ArrayList;
import java.util.List;

public class i {
    public final List<e_2> i_3 = new ArrayList<>();

    public void j(int color) {
        for (e_2 set : i_3) set.R(color);
    }

    public e_2 d(int n) {
        return n >= 0 && n < i_3.size() ? i_3.get(n) : null;
    }

    public void c(e_2 set) {
    }

    public void a(h_2 entry, int n) {
        e_2 set = d(n);
        if (set == null) return;
        set.entries().add(entry);
    }

    public void b() {
    }

    public int f() {
        int n = 0;
        for (e_2 set : i_3) n += set.W();
        return n;
    }
}
