// Stand-in for TensorFlow Lite Support's image container: what a TensorImage holds.
package org.tensorflow.lite.support.image;

public interface ImageContainer {
  /** The colour space. */
  ColorSpaceType getColorSpaceType();

  /** The height. */
  int getHeight();

  /** The width. */
  int getWidth();
}
