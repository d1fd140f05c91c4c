/*
 * Follows the app from launch to home. The splash waits three seconds and routes by camera
 * permission, and the permission screen requests it or continues. The landing screen decides on
 * ads by the lock preference and then hands off to home. Navigation is read as the next started
 * activity's class name, and each hand-off also finishes the screen it leaves.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Permissions.PermissionActivity;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.UI.MainActivity;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.UI.Splash_Screen;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.UI.Start_Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Splash, permission screen and landing screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    static final String[] CAMERA = {Manifest.permission.CAMERA};

    static void grantCamera() {
        // Granted on the application shadow, so screens built afterwards see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
    }

    static String opened(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Null when nothing was started, so a missing hand-off shows as null rather than a
        // NullPointerException.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void splashWaitsThreeSecondsThenRoutesOnCameraPermission() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).create().get();
        // At 2999 ms nothing has opened; one more millisecond crosses the 3-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(opened(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(PermissionActivity.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());

        // With the camera granted, the same delay leads to the landing screen instead.
        grantCamera();
        splash = Robolectric.setupActivity(Splash_Screen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Start_Activity.class.getName(), opened(splash));
    }

    @Test
    public void permissionTapAsksWithoutCameraAndGoesOnWithIt() {
        PermissionActivity screen = Robolectric.setupActivity(PermissionActivity.class);
        // Without the permission, a tap only requests it, with request code 100.
        screen.permissionLayout.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(CAMERA, request.requestedPermissions);
        assertNull(shadowOf(screen).getNextStartedActivity().getComponent()); // the system's request only

        grantCamera();
        screen.permissionLayout.performClick();
        assertEquals(Start_Activity.class.getName(), opened(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permissionAnswerOpensStartOrToastsDenied() {
        PermissionActivity screen = Robolectric.setupActivity(PermissionActivity.class);
        // An empty result array changes nothing: no toast and no navigation.
        screen.onRequestPermissionsResult(100, CAMERA, new int[0]);
        assertNull(opened(screen));
        assertNull(ShadowToast.getLatestToast());

        // A denial toasts but leaves the screen open for another try.
        screen.onRequestPermissionsResult(100, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(opened(screen));
        assertFalse(screen.isFinishing());

        screen.onRequestPermissionsResult(100, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Start_Activity.class.getName(), opened(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void landingStartsAdsWhileUnlockedAndContinuesToHome() {
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        // Without lock set, both ad libraries are started and the banner view gets a background.
        assertTrue(AudienceNetworkAds.initialized && MobileAds.initialized);
        assertNotNull(start.findViewById(R.id.adView).getBackground());

        // The campaign image opens a view intent on the Play store host.
        start.campaignImage.performClick();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());

        start.startAnimation.performClick();
        assertEquals(MainActivity.class.getName(), opened(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void landingSkipsAdsWhenLocked() {
        // The flags are static and can stay true from an earlier test in the same run, so they are
        // reset first.
        AudienceNetworkAds.initialized = MobileAds.initialized = false;
        // lock 1 is written before the screen is created.
        AdGatedScreensTest.prefs().edit().putInt("lock", 1).commit();
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        assertFalse(AudienceNetworkAds.initialized || MobileAds.initialized);
        assertNull(start.findViewById(R.id.adView).getBackground());
    }
}
