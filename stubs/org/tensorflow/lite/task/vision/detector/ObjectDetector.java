// Stand-in for TensorFlow Lite Task's ObjectDetector. The native detector cannot run here: this
// one reports the bounding box of the pixels that differ from the frame's corner colour, scored by
// the share of the box's pixels that differ, with an empty label (a model without a label map).
package org.tensorflow.lite.task.vision.detector;

import android.content.Context;
import android.graphics.RectF;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.vision.core.BaseVisionTaskApi;

public class ObjectDetector extends BaseVisionTaskApi {
  private ObjectDetector(long handle) {
    super(handle);
  }

  /**
   * Creates a detector from the model asset; IOException when it is missing. Detection runs on the
   * calling thread, so the thread count changes nothing here.
   */
  public static ObjectDetector createFromFile(Context context, String modelFile, int numThreads)
      throws IOException {
    context.getAssets().open(modelFile).close();
    return new ObjectDetector(HANDLES.incrementAndGet());
  }

  /** The detections in a frame buffer: one box, or none for a uniform frame. */
  public static List<Detection> detectNative(long detectorHandle, long frameHandle) {
    // The detector handle is ignored, and an unknown frame handle throws NullPointerException;
    // pixel 0 gives the reference colour.
    final Frame frame = FRAMES.get(frameHandle);
    final byte[] rgb = frame.rgb;
    int left = frame.width;
    int top = frame.height;
    int right = -1;
    int bottom = -1;
    int differing = 0;
    for (int y = 0; y < frame.height; y++) {
      for (int x = 0; x < frame.width; x++) {
        final int i = (y * frame.width + x) * 3;
        if (rgb[i] != rgb[0] || rgb[i + 1] != rgb[1] || rgb[i + 2] != rgb[2]) {
          differing++;
          left = Math.min(left, x);
          top = Math.min(top, y);
          right = Math.max(right, x);
          bottom = Math.max(bottom, y);
        }
      }
    }
    final List<Detection> detections = new ArrayList<>();
    if (differing > 0) {
      // E.g. three differing pixels spanning x 1–2 and y 1–2 give the box (1, 1, 3, 3) and score 3
      // / 4 = 0.75.
      final float score = differing / (float) ((right - left + 1) * (bottom - top + 1));
      detections.add(new AutoValue_Detection(new RectF(left, top, right + 1, bottom + 1),
          Collections.singletonList(new Category("", score))));
    }
    return detections;
  }
}
