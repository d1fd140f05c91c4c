// Stand-in for TensorFlow Lite Task's ImageProcessingOptions: only its orientation is read.
package h.a.a.d.a.c;

import android.graphics.Rect;

public class a {
  public final b.a d;

  public a(Rect roi, b.a orientation, Object unused) {
    d = orientation;
  }
}
