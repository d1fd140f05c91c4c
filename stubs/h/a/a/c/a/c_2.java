// Stand-in for TensorFlow Lite Support's image container: what a TensorImage holds.
package h.a.a.c.a;

public interface c_2 {
  /** The colour space. */
  b a();

  /** The height. */
  int b();

  /** The width. */
  int c();
}
