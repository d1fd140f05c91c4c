/*
 * Drives MainActivity, TipTricks, Tips_Details and AboutUS under Robolectric to check the ad flow.
 * A tile or card click shows the interstitial, and its screen opens only once the ad is dismissed.
 * The "lock" preference, set by AboutUS's reward and cleared 30 minutes later, turns the ads off.
 * The main looper is paused, so ad loads and dismissals run only when a test idles or runs a task,
 * which lets each step be checked in between.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;


import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Infrared.MyInfraredCam;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.DetectorActivity;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.UI.*;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The "lock" preference and the interstitial that runs before a screen or grants a reward. */
@RunWith(RobolectricTestRunner.class)
public class AdGatedScreensTest {
    /**
     * Opens the same file that AppPreferences uses, so values written here are what the app reads.
     */
    static SharedPreferences prefs() {
        Context c = RuntimeEnvironment.getApplication();
        return c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    static void idle() {
        // Runs every task already due on the main looper, such as ad loads and their callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and returns the class name of the screen started (null when none). */
    static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        return opened(a);
    }

    static String opened(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // once, and a later call gives the next one or null.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void homeTilesShowTheAdThenOpenTheirScreen() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        idle();
        assertNotNull(home.findViewById(R.id.adView).getBackground()); // the banner loaded
        // Null, because the ad shows first; pendingTarget 1 holds the infrared tile until the
        // dismissal.
        assertNull(click(home, R.id.infra_click));
        assertEquals(1, home.pendingTarget);
        idle();
        assertEquals(MyInfraredCam.class.getName(), opened(home));
        // The dismissal opened the held screen and reset the target to none.
        assertEquals(0, home.pendingTarget);
        assertNull(click(home, R.id.layout_hold_4));
        // Kept so it can be reused later as an ad that was already shown.
        InterstitialAd used = home.interstitialAd;
        shadowOf(Looper.getMainLooper()).runOneTask(); // the dismissal
        assertEquals(TipTricks.class.getName(), opened(home));
        // the shown ad is dropped: until the next one loads, a tile opens its screen at once
        assertEquals(DetectionOne.class.getName(), click(home, R.id.layout_hold_1));
        idle();
        // Idling let the replacement ad load.
        assertNotNull(home.interstitialAd);

        home.interstitialAd = used; // an ad that fails to show: the chosen screen opens all the same
        assertNull(click(home, R.id.layout_hold_2));
        idle();
        assertEquals(DetectionTwo_SpyCam.class.getName(), opened(home));
        // The failed ad was replaced by a newly loaded one.
        assertNotSame(used, home.interstitialAd);

        prefs().edit().putInt("lock", 1).commit();
        // A new screen is made after the lock is stored; with the lock set, the tile opens at
        // once, and neither an interstitial nor a banner loads.
        MainActivity locked = Robolectric.setupActivity(MainActivity.class);
        assertEquals(DetectorActivity.class.getName(), click(locked, R.id.object_detection_click));
        idle();
        assertNull(locked.interstitialAd);
        assertNull(locked.findViewById(R.id.adView).getBackground());
    }

    @Test
    public void tipsCardsOpenTheirTipsAfterTheAd() {
        TipTricks tips = Robolectric.setupActivity(TipTricks.class);
        idle();
        // Card 3 holds its tips back for the ad; after the dismissal they open as "bath".
        assertNull(click(tips, R.id.card_detect_3));
        shadowOf(Looper.getMainLooper()).runOneTask(); // the dismissal
        Intent i = shadowOf(tips).getNextStartedActivity();
        assertEquals("bath", i.getStringExtra("type"));
        assertEquals(Tips_Details.class.getName(), i.getComponent().getClassName());

        // the shown ad is dropped: until the next one loads, a card opens its tips at once
        tips.findViewById(R.id.card_detect_4).performClick();
        assertEquals("out", shadowOf(tips).getNextStartedActivity().getStringExtra("type"));
        idle();
        // The next ad arrives only after idling.
        assertNotNull(tips.mInterstitialAd);
    }

    static Tips_Details details(String type) {
        // Gives the screen the "type" extra that the interstitial callback sends.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Tips_Details.class).putExtra("type", type);
        return Robolectric.buildActivity(Tips_Details.class, i).setup().get();
    }

    @Test
    public void tipsDetailsShowTheTypeAndHideUnusedViews() {
        Tips_Details bed = details("bed");
        // The "bed" page puts coffeeMakerTip into its sixth view and shows it.
        assertEquals(bed.coffeeMakerTip, bed.tipView6.getText().toString());
        assertEquals(View.VISIBLE, bed.tipView6.getVisibility());
        Tips_Details out = details("out");
        assertEquals(out.tragedyNote, out.tipView2.getText().toString());
        assertEquals(View.VISIBLE, out.tipView2.getVisibility());
        // The "out" page fills fewer views, and the third to sixth are hidden.
        for (View v : new View[]{out.tipView3, out.tipView4, out.tipView5, out.tipView6}) {
            assertEquals(View.GONE, v.getVisibility());
        }
    }

    /** AboutUS with an ad loaded: Remove Ads, Sure, the ad is dismissed. */
    static AboutUS rewarded() {
        AboutUS about = Robolectric.setupActivity(AboutUS.class);
        idle();
        about.findViewById(R.id.ad_free).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the dialog's click: the ad shows
        // The ad is showing but not yet dismissed, so there is no reward yet; the following idle
        // delivers the dismissal.
        assertEquals(0, prefs().getInt("lock", 0));
        idle();
        return about;
    }

    @Test
    public void removeAdsRewardLocksAdsAndMoreAppsOpensTheStore() {
        AboutUS about = rewarded();
        assertEquals(1, prefs().getInt("lock", 0));

        about.findViewById(R.id.more_icon_btn).performClick();
        // Before the resolver check is turned on, the first click's store intent is simply
        // recorded.
        assertEquals("market", shadowOf(about).getNextStartedActivity().getData().getScheme());
        Uri web = Uri.parse("http://play.google.com/store/search?q=pub:Example Studio");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), info);
        // From here on, an intent that no activity resolves throws ActivityNotFoundException. Only
        // the web search URI has a resolver, so the second click ends on that URI.
        shadowOf(about.getApplication()).checkActivities(true);
        about.findViewById(R.id.more_icon_btn).performClick();
        assertEquals(web, shadowOf(about).getNextStartedActivity().getData());
    }

    @Test
    public void myworkResetsTheLockThirtyMinutesAfterTheReward() {
        rewarded();
        // Advances the paused main looper's clock; the lock must last 29 minutes and clear once
        // the 30-minute delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertEquals(1, prefs().getInt("lock", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(0, prefs().getInt("lock", 0));
    }

    @Test
    public void removeAdsWithoutAdOrWhenLocked() {
        AboutUS noAd = Robolectric.setupActivity(AboutUS.class);
        // Simulates an ad that has not loaded yet.
        noAd.interstitialAd = null;
        noAd.findViewById(R.id.ad_free).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Ad not loaded, please try again", ShadowToast.getTextOfLatestToast());
        // Confirming without an ad shows a toast, requests a new ad and grants no reward.
        assertNotNull(noAd.interstitialAd);
        assertEquals(0, prefs().getInt("lock", 0));

        prefs().edit().putInt("lock", 1).commit();
        AboutUS locked = Robolectric.setupActivity(AboutUS.class);
        // With the lock stored, no banner loads, and Remove Ads answers with a toast.
        assertNull(locked.findViewById(R.id.adView).getBackground());
        locked.findViewById(R.id.ad_free).performClick();
        assertEquals("Already disable ad for 30 mint", ShadowToast.getTextOfLatestToast());
    }
}
