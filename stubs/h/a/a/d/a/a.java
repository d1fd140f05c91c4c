// Stand-in for TensorFlow Lite Task's BaseTaskApi: a native handle and whether it is closed.
package h.a.a.d.a;

public abstract class a {
  public final long c;
  public boolean d;

  protected a(long handle) {
    c = handle;
  }

  public void close() {
    d = true;
  }
}
