// Stand-in for MPAndroidChart's LineChart: a plain view keeping the data, axes, legend, description and listener; it
// draws its first data set as a line over the visible x range, y scaled between the left axis's min and max. Touch,
// drag, scale, grid and zoom settings change nothing here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import e.c.b.a.d.c;
import e.c.b.a.d.e_2;
import e.c.b.a.d.h_2;
import e.c.b.a.e.i;
import e.c.b.a.j.d_2;

public class LineChart extends View {
    private final c description = new c();
    private final e_2 legend = new e_2();
    private final h_2 xAxis = new h_2();
    private final e.c.b.a.d.i axisLeft = new e.c.b.a.d.i(), axisRight = new e.c.b.a.d.i();
    private i data;
    private d_2 listener;
    private float visibleXRangeMax, viewX;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c getDescription() {
        return description;
    }

    public e_2 getLegend() {
        return legend;
    }

    public h_2 getXAxis() {
        return xAxis;
    }

    public e.c.b.a.d.i getAxisLeft() {
        return axisLeft;
    }

    public e.c.b.a.d.i getAxisRight() {
        return axisRight;
    }

    public void setData(i data) {
        this.data = data;
        invalidate();
    }

    public i getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(d_2 listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean on) {
    }

    public void setDragEnabled(boolean on) {
    }

    public void setScaleEnabled(boolean on) {
    }

    public void setDrawGridBackground(boolean on) {
    }

    public void setPinchZoom(boolean on) {
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMax = range;
    }

    // data changed: draw again
    public void k() {
        invalidate();
    }

    // move the view's left edge to x
    public void p(float x) {
        viewX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        e.c.b.a.h.b.e_2 set = data == null ? null : data.d(0);
        float yRange = axisLeft.G - axisLeft.H;
        if (set == null || yRange <= 0 || visibleXRangeMax <= 0) return;
        float left = viewX - visibleXRangeMax;
        Path path = new Path();
        boolean first = true;
        for (e.c.b.a.e.h_2 e : set.entries()) {
            if (e.x < left || e.x > viewX) continue;
            float px = (e.x - left) / visibleXRangeMax * getWidth();
            float py = getHeight() - (e.y - axisLeft.H) / yRange * getHeight();
            if (first) path.moveTo(px, py);
            else path.lineTo(px, py);
            first = false;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.color());
        linePaint.setStrokeWidth(e.c.b.a.m.h_2.d(set.lineWidth()));
        canvas.drawPath(path, linePaint);
    }
}
