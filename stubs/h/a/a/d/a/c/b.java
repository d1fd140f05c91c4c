// Stand-in for TensorFlow Lite Task's ImageProcessingOptions defaults: an empty region of interest
// and the top-left orientation.
package h.a.a.d.a.c;

import android.graphics.Rect;

public class b {
  public static final Rect a_3 = new Rect();
  public static final a b_3 = a.TOP_LEFT;

  /** Image orientation, with its native value. */
  public enum a {
    TOP_LEFT(0);

    public final int c;

    a(int nativeValue) {
      c = nativeValue;
    }
  }
}
