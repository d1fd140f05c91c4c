// Stand-in for TensorFlow Lite Support's float TensorBuffer.
package org.tensorflow.lite.support.tensorbuffer;

import org.tensorflow.lite.DataType;

public class TensorBufferFloat extends TensorBuffer {
  @Override
  public DataType getDataType() {
    return DataType.FLOAT32;
  }

  @Override
  public int getTypeSize() {
    return 4;
  }

  @Override
  public void loadArray(float[] values, int[] shape) {
    // No check, unlike the library, that the values match the shape.
    resize(shape);
    buffer.asFloatBuffer().put(values);
  }
}
