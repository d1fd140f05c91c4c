/*
 * Holds two stateless helpers: a matrix that rotates and scales one image rectangle onto another,
 * and a per-pixel conversion of camera YUV planes into packed ARGB ints.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.util;

import android.graphics.Matrix;

/** Image transforms and camera frame conversion. */
public class ImageUtils {
  /**
   * Maps a srcWidth x srcHeight image, turned by applyRotation degrees (a multiple of 90) about its
   * centre, onto dstWidth x dstHeight. Without maintainAspectRatio each axis is scaled to fit; with
   * it both take the larger scale, so the destination is filled and the overflow cut off.
   */
  public static Matrix getTransformationMatrix(
      final int srcWidth, final int srcHeight, final int dstWidth, final int dstHeight,
      final int applyRotation, final boolean maintainAspectRatio) {
    final Matrix matrix = new Matrix();
    // Moving the centre to the origin first makes the rotation and scaling act about the centre;
    // the last translate moves it to the destination's centre.
    matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);
    matrix.postRotate(applyRotation);
    // At 90 or 270 degrees the turned image is srcHeight wide.
    final boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;
    float scaleX = dstWidth / (float) (transpose ? srcHeight : srcWidth);
    float scaleY = dstHeight / (float) (transpose ? srcWidth : srcHeight);
    if (maintainAspectRatio) {
      // Example: 640x480 onto 300x300 at 0 degrees gives scales of 0.469 and 0.625; both become
      // 0.625, so the image is 400x300 and 50 px is cut off each side.
      scaleX = scaleY = Math.max(scaleX, scaleY);
    }
    matrix.postScale(scaleX, scaleY);
    matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
    return matrix;
  }

  /**
   * Converts a YUV_420_888 frame (full-range BT.601, chroma at half resolution) to ARGB pixels.
   * For example Y 255 with U and V 128 gives white, 0xFFFFFFFF.
   */
  public static void convertYUV420ToARGB8888(
      final byte[] yData, final byte[] uData, final byte[] vData, final int width, final int height,
      final int yRowStride, final int uvRowStride, final int uvPixelStride, final int[] out) {
    int i = 0;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // Chroma has one sample per 2x2 block, so both coordinates are halved; pixel (5,3) reads U
        // and V at row 1, column 2.
        final int uv = (y >> 1) * uvRowStride + (x >> 1) * uvPixelStride;
        // Java bytes are signed, so & 0xff gives 0 to 255, and the row stride skips any padding at
        // row ends.
        final int luma = yData[y * yRowStride + x] & 0xff;
        final int u = (uData[uv] & 0xff) - 128;
        final int v = (vData[uv] & 0xff) - 128;
        // Shifts bind tighter than |, so each channel lands in its own byte; out must hold width x
        // height ints, written row by row.
        out[i++] = 0xff000000 | clamp(luma + 1.402f * v) << 16
            | clamp(luma - 0.344f * u - 0.714f * v) << 8 | clamp(luma + 1.772f * u);
      }
    }
  }

  private static int clamp(final float value) {
    // Rounds, then limits to 0 to 255: for Y 128 and V 255, red is 128 + 1.402 x 127 = 306, which
    // becomes 255.
    return Math.max(0, Math.min(255, Math.round(value)));
  }
}
