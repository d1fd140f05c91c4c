// Stand-in for TensorFlow Lite Task's BaseTaskApi: a native handle and whether it is closed.
package org.tensorflow.lite.task.core;

public abstract class BaseTaskApi {
  public final long nativeHandle;
  public boolean closed;

  protected BaseTaskApi(long handle) {
    nativeHandle = handle;
  }

  /**
   * Only marks closed; the library also frees the native handle.
   */
  public void close() {
    closed = true;
  }
}
