package h.a.a.b.a.a;

import android.content.Context;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.tensorflow.lite.task.vision.detector.ObjectDetector;

/** The TFLite model holder: the detector (field b) made from a model asset. */
public class b implements a {
  private final Context context;
  private final String modelFile;
  public h.a.a.d.a.a b;

  public b(Context context, String modelFile) throws IOException {
    this.context = context;
    this.modelFile = modelFile;
    b = ObjectDetector.createFromFile(context, modelFile, 1);
  }

  /** Re-creates the detector with this thread count and closes the old one. */
  public void a(int threads) {
    final h.a.a.d.a.a old = b;
    try {
      b = ObjectDetector.createFromFile(context, modelFile, threads);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    old.close();
  }

  /** The detector runs on the CPU only, so NNAPI is refused. */
  public void b(boolean useNnapi) {
    if (useNnapi) {
      throw new UnsupportedOperationException("NNAPI is not supported: the detector runs on the CPU only.");
    }
  }
}
