// Stand-in for TensorFlow Lite Support's TensorImage: a data type and the image container it holds.
package h.a.a.c.a;

public class d_2 {
  public final h.a.a.a a_3;
  public c_2 b_3;

  public d_2(h.a.a.a dataType) {
    a_3 = dataType;
  }

  public b a() {
    return b_3.a();
  }

  public int b() {
    return b_3.b();
  }

  public int c() {
    return b_3.c();
  }
}
