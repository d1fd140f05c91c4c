/*
 * Keeps one static handle to the app's private preferences file and two checks that throw
 * NullPointerException or IllegalArgumentException with the given message. open() must run first,
 * because preferences is null until then and getInt would throw.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preferences (where the "lock" int lives) and two argument checks.
 */
public final class AppPreferences {
    public static SharedPreferences preferences;

    public static void open(Context context) {
        // The package name plus "_preferences" is the file the tests read too.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
