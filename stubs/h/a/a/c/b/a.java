// Stand-in for TensorFlow Lite Support's TensorBuffer: typed values in a direct, native-order buffer.
package h.a.a.c.b;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class a {
  public ByteBuffer a_3;

  /** The data type of the values. */
  public abstract h.a.a.a c();

  /** Bytes per value. */
  public abstract int d();

  /** Resizes to the shape and loads the values. */
  public abstract void e(float[] values, int[] shape);

  /** The number of values in a shape, e.g. 300 * 300 * 3 for {300, 300, 3}. */
  public static int b(int[] shape) {
    int size = 1;
    for (int dimension : shape) {
      size *= dimension;
    }
    return size;
  }

  /** Resizes the buffer to the shape. */
  public void f(int[] shape) {
    a_3 = ByteBuffer.allocateDirect(b(shape) * d()).order(ByteOrder.nativeOrder());
  }
}
