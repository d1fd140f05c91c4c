// Stand-in for TensorFlow Lite Support's TensorImage: a data type and the image container it holds.
package org.tensorflow.lite.support.image;

import org.tensorflow.lite.DataType;

public class TensorImage {
  public final DataType dataType;
  public ImageContainer container;

  public TensorImage(DataType dataType) {
    this.dataType = dataType;
  }

  /**
   * With no image loaded these throw NullPointerException, not the library's
   * IllegalStateException.
   */
  public ColorSpaceType getColorSpaceType() {
    return container.getColorSpaceType();
  }

  public int getHeight() {
    return container.getHeight();
  }

  public int getWidth() {
    return container.getWidth();
  }
}
