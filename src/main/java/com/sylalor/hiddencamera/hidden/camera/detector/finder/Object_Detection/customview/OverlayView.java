/*
 * A view that draws nothing of its own and passes its canvas to each CanvasDrawer in the public
 * drawers list, in list order, so later drawers paint over earlier ones.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OverlayView extends View {
    public final List<CanvasDrawer> drawers;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.drawers = new LinkedList<OverlayView.CanvasDrawer>();
    }

    @Override
    public synchronized void draw(Canvas canvas) {
        Iterator iterator = this.drawers.iterator();
        while (iterator.hasNext()) {
            ((CanvasDrawer) iterator.next()).drawOn(canvas);
        }
    }

    public interface CanvasDrawer {
        void drawOn(Canvas canvas);
    }
}
