// Stand-in for TensorFlow Lite Task's BaseVisionTaskApi: the native library is not here, so frame
// buffers are RGB frames kept under handles until deleted.
package org.tensorflow.lite.task.vision.core;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.tensorflow.lite.task.core.BaseTaskApi;

public abstract class BaseVisionTaskApi extends BaseTaskApi {
  protected static final AtomicLong HANDLES = new AtomicLong();
  protected static final Map<Long, Frame> FRAMES = new ConcurrentHashMap<>();

  protected BaseVisionTaskApi(long handle) {
    super(handle);
  }

  /** An RGB frame, three bytes a pixel, row by row. */
  protected static final class Frame {
    public final byte[] rgb;
    public final int width;
    public final int height;

    Frame(byte[] rgb, int width, int height) {
      this.rgb = rgb;
      this.width = width;
      this.height = height;
    }
  }

  private static long keep(byte[] rgb, int width, int height) {
    final long handle = HANDLES.incrementAndGet();
    FRAMES.put(handle, new Frame(rgb, width, height));
    return handle;
  }

  public static long createFrameBufferFromByteBuffer(
      ByteBuffer buffer, int width, int height, int orientation, int colorSpace) {
    // Orientation and colour space are ignored; the bytes from position to limit are copied,
    // leaving the caller's position unmoved.
    final byte[] rgb = new byte[buffer.remaining()];
    buffer.duplicate().get(rgb);
    return keep(rgb, width, height);
  }

  public static long createFrameBufferFromBytes(
      byte[] bytes, int width, int height, int orientation, int colorSpace, long[] byteArrayHandle) {
    // A fresh number only; the frame keeps the caller's array itself, not a copy.
    byteArrayHandle[0] = HANDLES.incrementAndGet();
    return keep(bytes, width, height);
  }

  public static void deleteFrameBuffer(long frameHandle, long byteArrayHandle, byte[] bytes) {
    // Only the frame is dropped; the byte-array handle and bytes are ignored.
    FRAMES.remove(frameHandle);
  }

  /** Frame buffer data, made by create(frameHandle, byteArrayHandle, bytes). */
  public abstract static class FrameBufferData {
    public static FrameBufferData create(long frameHandle, long byteArrayHandle, byte[] bytes) {
      return new AutoValue_BaseVisionTaskApi_FrameBufferData(frameHandle, byteArrayHandle, bytes);
    }
  }
}
