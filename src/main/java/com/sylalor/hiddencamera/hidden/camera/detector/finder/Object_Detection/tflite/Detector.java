/*
 * Defines the result type shared by the detector and MultiBoxTracker: a label, a boxed confidence
 * and a rectangle in frame pixels.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.tflite;

import android.graphics.RectF;

/** An object detector, whose results are Recognition objects. */
public interface Detector {
  /** One detection: its title, confidence and location. The id is not kept: nothing reads it. */
  class Recognition {
    public final String title;
    public final Float confidence;
    /**
     * Left mutable and read directly by MultiBoxTracker, which maps from it without copying.
     */
    public RectF location;

    public Recognition(String id, String title, Float confidence, RectF location) {
      this.title = title;
      this.confidence = confidence;
      this.location = location;
    }

    /** A copy of the location, to map without changing this result. */
    public RectF getLocation() {
      return new RectF(location);
    }
  }
}
