// Stand-in for AppCompat's DrawerArrowDrawable: three bars that fold into a back arrow as the position goes 0 -> 1.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    /** 0 shows the bars, 1 the arrow. */
    public float position;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawerArrowDrawable(Context context) {
        // The colour is fixed black and the stroke 2dp here, whereas AppCompat's drawable takes
        // its colour and sizes from the theme.
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float cy = r.exactCenterY();
        float bar = r.height() / 3f;
        float end = r.right - r.width() / 2f * position;
        canvas.drawLine(r.left, cy - bar * (1 - position), end, cy - bar, paint);
        canvas.drawLine(r.left, cy, r.right, cy, paint);
        canvas.drawLine(r.left, cy + bar * (1 - position), end, cy + bar, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
