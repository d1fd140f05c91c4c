package e.d.b.d.f0;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preferences (where the "lock" int lives) and two argument checks.
 */
public final class d_2 {
    public static SharedPreferences a_3;

    public static void g(Context context) {
        a_3 = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int h(String key, int def) {
        return a_3.getInt(key, def);
    }

    public static void d(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
