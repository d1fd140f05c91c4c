// Stand-in for TensorFlow Lite Support's bitmap container: an image held as an ARGB bitmap.
package h.a.a.c.a;

import android.graphics.Bitmap;

public class a implements c_2 {
  public final Bitmap a;

  public a(Bitmap bitmap) {
    a = bitmap;
  }

  @Override
  public a clone() {
    return new a(a.copy(a.getConfig(), a.isMutable()));
  }

  @Override
  public b a() {
    return b.RGB;
  }

  @Override
  public int b() {
    return a.getHeight();
  }

  @Override
  public int c() {
    return a.getWidth();
  }
}
