// Stand-in for TensorFlow Lite Task's frame buffer data: frame handle, byte-array handle and bytes.
package h.a.a.d.b.b;

import org.tensorflow.lite.task.vision.core.BaseVisionTaskApi;

public class a extends BaseVisionTaskApi.a {
  public final long a_3;
  public final long b;
  public final byte[] c;

  public a(long frameHandle, long byteArrayHandle, byte[] bytes) {
    a_3 = frameHandle;
    b = byteArrayHandle;
    c = bytes;
  }
}
