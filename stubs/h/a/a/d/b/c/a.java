// Stand-in for TensorFlow Lite Task's Detection value: a bounding box and its categories.
package h.a.a.d.b.c;

import android.graphics.RectF;
import java.util.List;
import org.tensorflow.lite.task.vision.detector.Detection;

public class a extends Detection {
  public final RectF a_3;
  public final List<h.a.a.c.c.a> b;

  public a(RectF boundingBox, List<h.a.a.c.c.a> categories) {
    a_3 = boundingBox;
    b = categories;
  }
}
