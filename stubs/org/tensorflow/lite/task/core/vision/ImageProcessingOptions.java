// Stand-in for TensorFlow Lite Task's ImageProcessingOptions defaults: an empty region of interest
// and the top-left orientation.
package org.tensorflow.lite.task.core.vision;

import android.graphics.Rect;

public class ImageProcessingOptions {
  public static final Rect DEFAULT_ROI = new Rect();
  public static final Orientation DEFAULT_ORIENTATION = Orientation.TOP_LEFT;

  /** Image orientation, with its native value. */
  public enum Orientation {
    /**
     * Only TOP_LEFT of the library's eight orientations.
     */
    TOP_LEFT(0);

    public final int value;

    Orientation(int nativeValue) {
      value = nativeValue;
    }
  }
}
