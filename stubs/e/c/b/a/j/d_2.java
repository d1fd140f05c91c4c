// Stand-in for MPAndroidChart's OnChartValueSelectedListener: e(entry, highlight) selected, k() nothing selected.
package e.c.b.a.j;

import e.c.b.a.e.h_2;
import e.c.b.a.g.c_2;

public interface d_2 {
    void e(h_2 entry, c_2 highlight);

    void k();
}
