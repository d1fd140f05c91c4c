// Stand-in for AndroidX AppCompat's AppCompatActivity: a plain framework Activity (see README).
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Adds nothing to Activity here, unlike AppCompat's class, which brings its own action bar and
 * theme support.
 */
public class AppCompatActivity extends Activity {
}
