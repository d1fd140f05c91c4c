/*
 * Owns a TFLite object detector built from a model asset and rebuilds it whenever the thread count
 * changes. The context and model file are kept only so that setNumThreads can build the
 * replacement.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.tflite;

import android.content.Context;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.tensorflow.lite.task.core.BaseTaskApi;
import org.tensorflow.lite.task.vision.detector.ObjectDetector;

/** The TFLite model holder: the detector (objectDetector) made from a model asset. */
public class TFLiteObjectDetectionAPIModel implements Detector {
  private final Context context;
  private final String modelFile;
  public BaseTaskApi objectDetector;

  public TFLiteObjectDetectionAPIModel(Context context, String modelFile) throws IOException {
    this.context = context;
    this.modelFile = modelFile;
    // Starts with 1 in the place where setNumThreads later passes its thread count.
    objectDetector = ObjectDetector.createFromFile(context, modelFile, 1);
  }

  /** Re-creates the detector with this thread count and closes the old one. */
  public void setNumThreads(int threads) {
    final BaseTaskApi old = objectDetector;
    try {
      // The new detector is built before the old one is closed, so if building throws,
      // objectDetector still holds the working one.
      objectDetector = ObjectDetector.createFromFile(context, modelFile, threads);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    old.close();
  }

  /** The detector runs on the CPU only, so NNAPI is refused. */
  public void setUseNNAPI(boolean useNnapi) {
    // false is accepted and does nothing.
    if (useNnapi) {
      throw new UnsupportedOperationException("NNAPI is not supported: the detector runs on the CPU only.");
    }
  }
}
