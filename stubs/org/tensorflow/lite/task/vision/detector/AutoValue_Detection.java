// Stand-in for TensorFlow Lite Task's Detection value: a bounding box and its categories.
package org.tensorflow.lite.task.vision.detector;

import android.graphics.RectF;
import java.util.List;
import org.tensorflow.lite.support.label.Category;

public class AutoValue_Detection extends Detection {
  public final RectF boundingBox;
  public final List<Category> categories;

  public AutoValue_Detection(RectF boundingBox, List<Category> categories) {
    this.boundingBox = boundingBox;
    this.categories = categories;
  }
}
