// Stand-in for TensorFlow Lite's DataType: the tensor element types, in the library's order.
package h.a.a;

public enum a {
  FLOAT32,
  INT32,
  UINT8
}
