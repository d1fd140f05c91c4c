/*
 * Walks the app's chain of screens. Each intent is built into a real activity and taken through
 * its lifecycle, then given three seconds of main-looper time. The activity that screen starts
 * next becomes the following step.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric (README: mvn test -Dtest=AppStart): launches the manifest's
 * launcher activity, lets its 3 s pass and prints each screen that opens. Not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // Stops after five screens or when a screen starts nothing, so a cycle of screens cannot loop
    // forever.
    for (int screens = 0; intent != null && screens < 5; screens++) {
      System.out.println("Screen opened: " + intent.getComponent().getClassName());
      Activity activity = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
      // Advancing the clock runs delayed posts, such as a timed hand-off, before the next started
      // activity is read.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      intent = shadowOf(activity).getNextStartedActivity();
    }
  }
}
