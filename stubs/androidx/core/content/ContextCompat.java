// Stand-in for AndroidX Core's ContextCompat: hands the permission check on to the framework.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // No null check on permission here, whereas ContextCompat rejects a null one first.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
