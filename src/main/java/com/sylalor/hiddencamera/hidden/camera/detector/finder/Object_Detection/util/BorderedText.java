/*
 * Gives overlay labels a readable rim: the two paints share the text size and differ only in
 * colour and stroke.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.util;

import android.graphics.Color;
import android.graphics.Paint;

/** White text paint with a black outline paint of the same size, drawn first to border it. */
public class BorderedText {
  public final Paint interiorPaint;
  public final Paint exteriorPaint;

  public BorderedText(final float textSize) {
    interiorPaint = new Paint();
    interiorPaint.setTextSize(textSize);
    interiorPaint.setColor(Color.WHITE);

    exteriorPaint = new Paint();
    exteriorPaint.setTextSize(textSize);
    exteriorPaint.setColor(Color.BLACK);
    exteriorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    // The rim grows with the text: 36 px text gets a 4.5 px stroke, half of which lies outside the
    // glyphs.
    exteriorPaint.setStrokeWidth(textSize / 8);
  }
}
