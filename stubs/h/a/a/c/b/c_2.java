// Stand-in for TensorFlow Lite Support's uint8 TensorBuffer.
package h.a.a.c.b;

public class c_2 extends a {
  @Override
  public h.a.a.a c() {
    return h.a.a.a.UINT8;
  }

  @Override
  public int d() {
    return 1;
  }

  @Override
  public void e(float[] values, int[] shape) {
    f(shape);
    for (float value : values) {
      a_3.put((byte) value);
    }
    a_3.rewind();
  }
}
