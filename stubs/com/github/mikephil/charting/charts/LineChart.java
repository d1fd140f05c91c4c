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

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private LineData data;
    private OnChartValueSelectedListener listener;
    private float visibleXRangeMax, viewX;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        // The listener is kept but never called, since nothing here handles taps, whereas
        // MPAndroidChart reports a tapped entry to it.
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
        // With no data the view stays blank here, whereas MPAndroidChart writes its no-data text.
        ILineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        float yRange = axisLeft.G - axisLeft.H;
        // Nothing is drawn until G exceeds H and a visible range is set, whereas MPAndroidChart
        // works out the axis range from the data and shows all x when no maximum is set.
        if (set == null || yRange <= 0 || visibleXRangeMax <= 0) return;
        float left = viewX - visibleXRangeMax;
        Path path = new Path();
        boolean first = true;
        for (Entry e : set.entries()) {
            if (e.x < left || e.x > viewX) continue;
            float px = (e.x - left) / visibleXRangeMax * getWidth();
            float py = getHeight() - (e.y - axisLeft.H) / yRange * getHeight();
            if (first) path.moveTo(px, py);
            else path.lineTo(px, py);
            first = false;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.color());
        linePaint.setStrokeWidth(Utils.convertDpToPixel(set.lineWidth()));
        canvas.drawPath(path, linePaint);
    }
}
