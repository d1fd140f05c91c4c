// Stand-in for TensorFlow Lite Support's TensorBuffer: typed values in a direct, native-order buffer.
package org.tensorflow.lite.support.tensorbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.tensorflow.lite.DataType;

public abstract class TensorBuffer {
  public ByteBuffer buffer;

  /** The data type of the values. */
  public abstract DataType getDataType();

  /** Bytes per value. */
  public abstract int getTypeSize();

  /** Resizes to the shape and loads the values. */
  public abstract void loadArray(float[] values, int[] shape);

  /** The number of values in a shape, e.g. 300 * 300 * 3 for {300, 300, 3}. */
  public static int computeFlatSize(int[] shape) {
    int size = 1;
    for (int dimension : shape) {
      size *= dimension;
    }
    return size;
  }

  /** Resizes the buffer to the shape. */
  public void resize(int[] shape) {
    buffer = ByteBuffer.allocateDirect(computeFlatSize(shape) * getTypeSize()).order(ByteOrder.nativeOrder());
  }
}
