// Stand-in for TensorFlow Lite Support's ColorSpaceType: RGB with its native value.
package org.tensorflow.lite.support.image;

public enum ColorSpaceType {
  RGB(0);

  public final int value;

  ColorSpaceType(int nativeValue) {
    value = nativeValue;
  }
}
