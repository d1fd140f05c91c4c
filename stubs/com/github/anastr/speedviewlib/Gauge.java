// Stand-in for SpeedView's Gauge: a plain view that keeps the speed it is set to and draws it as an arc
// whose sweep follows the speed over 0-100 (full past 100).
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Gauge extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(0x15, 0x65, 0xC0));
    }

    public void setSpeedAt(float speed) {
        // Kept unclamped here, whereas SpeedView holds the speed within its min and max speed.
        this.speed = speed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 135f,
                270f * Math.min(speed, 100f) / 100f, false, paint);
    }
}
