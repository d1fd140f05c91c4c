// Stand-in for AndroidX Core's ActivityCompat: hands the permission request on to the framework.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls the framework method, which exists from API 23 on; ActivityCompat also covers
        // older versions.
        activity.requestPermissions(permissions, requestCode);
    }
}
