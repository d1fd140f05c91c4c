// Stand-in for TensorFlow Lite Support's Category: a label and its score.
package h.a.a.c.c;

public class a {
  public final String b;
  public final float d;

  public a(String label, float score) {
    b = label;
    d = score;
  }
}
