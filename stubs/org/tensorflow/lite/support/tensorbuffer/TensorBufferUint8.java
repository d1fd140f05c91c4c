// Stand-in for TensorFlow Lite Support's uint8 TensorBuffer.
package org.tensorflow.lite.support.tensorbuffer;

import org.tensorflow.lite.DataType;

public class TensorBufferUint8 extends TensorBuffer {
  @Override
  public DataType getDataType() {
    return DataType.UINT8;
  }

  @Override
  public int getTypeSize() {
    return 1;
  }

  @Override
  public void loadArray(float[] values, int[] shape) {
    resize(shape);
    for (float value : values) {
      // Casts without the library's 0–255 clamp, so 300 becomes 44.
      buffer.put((byte) value);
    }
    buffer.rewind();
  }
}
