// Stand-in for TensorFlow Lite Support's bitmap container: an image held as an ARGB bitmap.
package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;

public class BitmapContainer implements ImageContainer {
  public final Bitmap bitmap;

  /**
   * No check on the bitmap's config; the library accepts only ARGB_8888 and throws otherwise.
   */
  public BitmapContainer(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  @Override
  public BitmapContainer clone() {
    return new BitmapContainer(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()));
  }

  @Override
  public ColorSpaceType getColorSpaceType() {
    return ColorSpaceType.RGB;
  }

  @Override
  public int getHeight() {
    return bitmap.getHeight();
  }

  @Override
  public int getWidth() {
    return bitmap.getWidth();
  }
}
