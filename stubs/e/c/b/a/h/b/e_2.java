// Stand-in for MPAndroidChart's ILineDataSet: W() entry count, R(colour) value text colour; its entries, line colour
// and width for the chart to draw.
package e.c.b.a.h.b;

import e.c.b.a.e.h_2;

import java.util.List;

public interface e_2 {
    int W();

    void R(int color);

    List<h_2> entries();

    int color();

    float lineWidth();
}
