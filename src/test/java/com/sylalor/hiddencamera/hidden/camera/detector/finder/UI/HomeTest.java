/*
 * Exercises the home screen with lock set to 1: the navigation drawer and its menu items, the
 * about snackbar with its close action and timeout, back navigation and the user guide. Links and
 * screens are checked through the next started intent, and snackbar timing through the main looper
 * clock.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String STORE = "https://play.google.com/store/";
    private static final String ABOUT = "This App is used to detect hidden camera near by.";

    private MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putInt("lock", 1).commit();
        // lock is stored before setup, so it is in place when the screen is created.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        // Returns the intent the click started, or null if none.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void drawerOpensAndMenuItemsStartTheirScreens() {
        MainActivity a = start();
        View drawer = a.findViewById(R.id.SideNavigation);
        // The toggle listens to the drawer, and its slider follows it: 0 closed, 1 open.
        assertTrue(a.drawerLayout.listeners.contains(a.drawerToggle));
        assertTrue(a.drawerToggle.warnedForDisplayHomeAsUp);
        assertEquals(0f, a.drawerToggle.slider.position, 0f);
        View content = a.findViewById(R.id.myid);
        assertFalse(a.drawerLayout.isDrawerOpen(drawer));
        assertEquals(View.VISIBLE, content.getVisibility());
        a.findViewById(R.id.nav_btn).performClick();
        assertTrue(a.drawerLayout.isDrawerOpen(drawer));
        // Opening the drawer leaves the main content visible beneath it.
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(1f, a.drawerToggle.slider.position, 0f);

        // Rate and share both point at this package's store details page.
        String page = STORE + "apps/details?id=" + a.getPackageName();
        Intent rate = click(a, R.id.menu_item1);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(page, rate.getDataString());
        Intent chooser = click(a, R.id.menu_item2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text travels inside the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(page, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(AboutUS.class.getName(), click(a, R.id.menu_item3).getComponent().getClassName());
        assertEquals(UserGuide.class.getName(), click(a, R.id.menu_item4).getComponent().getClassName());
        // The last two items open store searches by query and by developer.
        assertEquals(STORE + "search?q=prankapps&c=apps", click(a, R.id.menu_item5).getDataString());
        assertEquals(STORE + "apps/developer?id=ExampleStudio", click(a, R.id.menu_item6).getDataString());
    }

    @Test
    public void aboutShowsSnackbarThatCloseDismisses() {
        MainActivity a = start();
        ViewGroup content = a.findViewById(android.R.id.content);
        a.findViewById(R.id.about).performClick();
        // The snackbar is added as a second child of the content view; its first child holds the
        // message and action.
        assertEquals(2, content.getChildCount());
        SnackbarContentLayout row =
                (SnackbarContentLayout) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals(ABOUT, row.getMessageView().getText().toString());
        TextView close = row.getActionView();
        assertEquals("CLOSE", close.getText().toString());
        assertEquals(View.VISIBLE, close.getVisibility());
        // The close action is tinted with the platform's holo_red_light.
        assertEquals(a.getResources().getColor(android.R.color.holo_red_light), close.getCurrentTextColor());
        close.performClick();
        // Close removes the snackbar view and clears the manager's current one.
        assertEquals(1, content.getChildCount());
        assertNull(SnackbarManager.getInstance().currentSnackbar);
    }

    @Test
    public void snackbarTimesOutAfterLongDurationAndASecondReplacesTheFirst() {
        MainActivity a = start();
        ViewGroup content = a.findViewById(android.R.id.content);
        View about = a.findViewById(R.id.about);
        about.performClick();
        View first = content.getChildAt(1);
        // 2750 ms is the long snackbar duration: at 2749 the first is still shown, and one more
        // millisecond removes it.
        idle(2749);
        assertSame(first, content.getChildAt(1));
        idle(1);
        assertEquals(1, content.getChildCount());
        assertNull(SnackbarManager.getInstance().currentSnackbar);

        about.performClick();
        first = content.getChildAt(1);
        idle(1000);
        // A second tap 1000 ms in replaces the shown snackbar at once, leaving nothing queued.
        about.performClick();
        assertEquals(2, content.getChildCount());
        View second = content.getChildAt(1);
        assertNotSame(first, second);
        assertNull(SnackbarManager.getInstance().nextSnackbar);
        // The second one's timer starts at its own show, so it also lasts the full 2750 ms.
        idle(2749);
        assertSame(second, content.getChildAt(1));
        idle(1);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void backFinishesTheTask() {
        MainActivity a = start();
        // Back finishes the home screen at once.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void userGuideOpensFromMenuAndShowsItsText() {
        MainActivity a = start();
        Intent intent = click(a, R.id.menu_item4);
        UserGuide guide = Robolectric.buildActivity(UserGuide.class, intent).setup().get();
        // The guide's layout root is a scroll container whose first child is the text view.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) scroll.getChildAt(0)).getText().toString();
        assertTrue(text.startsWith("User Guide"));
        assertTrue(text.contains("Infrared:"));
    }
}
