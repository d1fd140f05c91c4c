// Stand-in for MPAndroidChart's LineDataSet: its entries, colour, line width and the settings the screens write
// (label and value text colour are not kept: nothing draws them).
package e.c.b.a.e;

import android.graphics.drawable.Drawable;

import e.c.b.a.h.b.e_2;

import java.util.ArrayList;
import java.util.List;

public class j implements e_2 {
    private final List<h_2> entries;
    private int color;
    private float lineWidth;
    public e.c.b.a.d.i.a f;
    public boolean O = true, m = true;
    public int D, B, w;
    public Drawable C;
    public float p;

    public j(List<h_2> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    public void o0(int color) {
        this.color = color;
    }

    public void s0(float width) {
        lineWidth = width;
    }

    @Override
    public void R(int color) {
        // value labels are not drawn
    }

    @Override
    public int W() {
        return entries.size();
    }

    @Override
    public List<h_2> entries() {
        return entries;
    }

    @Override
    public int color() {
        return color;
    }

    @Override
    public float lineWidth() {
        return lineWidth;
    }
}
