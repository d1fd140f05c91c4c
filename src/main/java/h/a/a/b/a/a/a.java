package h.a.a.b.a.a;

import android.graphics.RectF;

/** An object detector, whose results are a_2. */
public interface a {
  /** One detection: its title, confidence and location. The id is not kept: nothing reads it. */
  class a_2 {
    public final String b;
    public final Float c;
    public RectF d;

    public a_2(String id, String title, Float confidence, RectF location) {
      b = title;
      c = confidence;
      d = location;
    }

    /** A copy of the location, to map without changing this result. */
    public RectF a() {
      return new RectF(d);
    }
  }
}
