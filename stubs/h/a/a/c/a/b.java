// Stand-in for TensorFlow Lite Support's ColorSpaceType: RGB with its native value.
package h.a.a.c.a;

public enum b {
  RGB(0);

  public final int c;

  b(int nativeValue) {
    c = nativeValue;
  }
}
