// Stand-in for TensorFlow Lite's DataType: the tensor element types, in the library's order.
package org.tensorflow.lite;

/**
 * Only three of the library's element types.
 */
public enum DataType {
  FLOAT32,
  INT32,
  UINT8
}
