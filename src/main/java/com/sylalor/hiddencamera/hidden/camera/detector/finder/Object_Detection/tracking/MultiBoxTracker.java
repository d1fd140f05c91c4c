/*
 * Turns each batch of detections into the two lists an overlay draws from: every result's
 * rectangle mapped onto the canvas with its confidence, and tracked entries only for boxes large
 * enough. processResults rebuilds both lists on every call, so they describe the latest batch
 * only.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.tracking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Pair;
import android.util.TypedValue;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.tflite.Detector;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.util.BorderedText;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the latest detections for drawing: their canvas rectangles (screenRects) and, for boxes big
 * enough to show, the tracked objects in frame coordinates, each in its own colour.
 */
public class MultiBoxTracker {
  /** Boxes narrower or lower than this, in frame pixels, are too small to show. */
  private static final float MIN_SIZE = 16.0f;
  private static final int[] COLORS = {
    Color.BLUE, Color.RED, Color.GREEN, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.WHITE,
    Color.parseColor("#FF8800"), Color.parseColor("#8800FF"), Color.parseColor("#0088FF")
  };

  public final Logger logger = new Logger();
  public final List<Pair<Float, RectF>> screenRects = new ArrayList<>();
  public final List<TrackedRecognition> trackedObjects = new ArrayList<>();
  public final Paint boxPaint = new Paint();
  public final BorderedText borderedText;
  /** Frame to overlay canvas; the overlay's drawer sets it from the canvas size. */
  public Matrix frameToCanvasMatrix = new Matrix();
  public int frameWidth;
  public int frameHeight;
  public int sensorOrientation;

  public MultiBoxTracker(final Context context) {
    boxPaint.setStyle(Paint.Style.STROKE);
    boxPaint.setStrokeWidth(10.0f);
    // 18 dp is converted to pixels with the display density; at a density of 2 the text is 36 px.
    borderedText = new BorderedText(TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics()));
  }

  public void processResults(final List<Detector.Recognition> results) {
    screenRects.clear();
    trackedObjects.clear();
    for (final Detector.Recognition result : results) {
      final RectF screenRect = new RectF();
      // mapRect writes the bounding box of the mapped rectangle and leaves result.location
      // unchanged; after a 90-degree turn the box stays axis-aligned.
      frameToCanvasMatrix.mapRect(screenRect, result.location);
      screenRects.add(new Pair<>(result.confidence, screenRect));

      // The size check uses frame pixels, before any canvas scaling, and drops a box only from
      // trackedObjects, which keeps its screen rectangle. Example: a 20x10 box is 10 high, under
      // 16, so it is logged and skipped.
      if (result.location.width() < MIN_SIZE || result.location.height() < MIN_SIZE) {
        logger.info("Dropped a box too small to show: %s", result.location);
        continue;
      }
      final TrackedRecognition recognition = new TrackedRecognition();
      recognition.location = new RectF(result.location);
      // Unboxes the Float, so a kept box must have a non-null confidence.
      recognition.detectionConfidence = result.confidence;
      recognition.title = result.title;
      // The index counts tracked entries only, so dropped boxes use no colour; the eleventh
      // tracked box wraps back to blue.
      recognition.color = COLORS[trackedObjects.size() % COLORS.length];
      trackedObjects.add(recognition);
    }
  }

  /** A detection being shown: its frame location, confidence, colour and title. */
  public static class TrackedRecognition {
    public RectF location;
    public float detectionConfidence;
    public int color;
    public String title;
  }
}
