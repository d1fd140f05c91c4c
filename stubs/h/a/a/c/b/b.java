// Stand-in for TensorFlow Lite Support's float TensorBuffer.
package h.a.a.c.b;

public class b extends a {
  @Override
  public h.a.a.a c() {
    return h.a.a.a.FLOAT32;
  }

  @Override
  public int d() {
    return 4;
  }

  @Override
  public void e(float[] values, int[] shape) {
    f(shape);
    a_3.asFloatBuffer().put(values);
  }
}
