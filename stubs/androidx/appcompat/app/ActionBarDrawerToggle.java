// Stand-in for AppCompat's ActionBarDrawerToggle: a drawer listener that moves its arrow drawable.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Moving the arrow is all onDrawerOpened does here, whereas AppCompat's toggle also sets the
 * close-drawer description on the action bar when the indicator is enabled.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** Speaks to the activity's action bar. */
    public static class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the action bar shows its navigation (home-as-up) icon; false with no action bar. */
        public boolean isNavigationVisible() {
            ActionBar bar = activity.getActionBar();
            return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** Sets the navigation icon and its description. */
        public void setActionBarUpIndicator(Drawable drawable, int descriptionRes) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(drawable);
                bar.setHomeActionContentDescription(descriptionRes);
            }
        }
    }

    public final Delegate delegate;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider;
    public boolean drawerIndicatorEnabled = true;
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;
    public boolean warnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        delegate = new Delegate(activity);
        this.drawerLayout = drawerLayout;
        slider = new DrawerArrowDrawable(activity);
        openDrawerContentDescRes = openDescription;
        closeDrawerContentDescRes = closeDescription;
    }

    /** Sets the arrow position (0 bars, 1 arrow). */
    public void setPosition(float position) {
        slider.position = position;
        slider.invalidateSelf();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0F);
    }
}
