// Stand-in for TensorFlow Lite Task's ImageProcessingOptions: only its orientation is read.
package org.tensorflow.lite.task.core.vision;

import android.graphics.Rect;

public class AutoValue_ImageProcessingOptions {
  public final ImageProcessingOptions.Orientation orientation;

  /**
   * The region of interest is dropped, unlike in the library.
   */
  public AutoValue_ImageProcessingOptions(Rect roi, ImageProcessingOptions.Orientation orientation, Object unused) {
    this.orientation = orientation;
  }
}
