// Stand-in for TensorFlow Lite Task's frame buffer data: frame handle, byte-array handle and bytes.
package org.tensorflow.lite.task.vision.core;

public class AutoValue_BaseVisionTaskApi_FrameBufferData extends BaseVisionTaskApi.FrameBufferData {
  public final long frameBufferHandle;
  public final long byteArrayHandle;
  public final byte[] byteArray;

  public AutoValue_BaseVisionTaskApi_FrameBufferData(long frameHandle, long byteArrayHandle, byte[] bytes) {
    frameBufferHandle = frameHandle;
    this.byteArrayHandle = byteArrayHandle;
    byteArray = bytes;
  }
}
