// Stand-in for AppCompat's ActionBarDrawerToggle: a drawer listener that moves its arrow drawable.
package d.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import d.b.m.a.d_2;

public class b implements DrawerLayout.DrawerListener {

    /** Speaks to the activity's action bar. */
    public static class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the action bar shows its navigation (home-as-up) icon; false with no action bar. */
        public boolean b() {
            ActionBar bar = activity.getActionBar();
            return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** Sets the navigation icon and its description. */
        public void a(Drawable drawable, int descriptionRes) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(drawable);
                bar.setHomeActionContentDescription(descriptionRes);
            }
        }
    }

    public final Delegate a;
    public final DrawerLayout b;
    public final d_2 c;
    public boolean e = true;
    public final int f;
    public final int g;
    public boolean h;

    public b(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        a = new Delegate(activity);
        b = drawerLayout;
        c = new d_2(activity);
        f = openDescription;
        g = closeDescription;
    }

    /** Sets the arrow position (0 bars, 1 arrow). */
    public void e(float position) {
        c.position = position;
        c.invalidateSelf();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1.0F);
    }
}
