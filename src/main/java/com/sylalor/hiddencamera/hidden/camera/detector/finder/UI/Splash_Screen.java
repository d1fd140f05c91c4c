/*
 * Shows a splash layout for three seconds, then opens the start screen if camera permission is
 * already granted or the permission screen otherwise. It finishes itself, so back does not return
 * to it.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.Permissions.PermissionActivity;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class Splash_Screen extends AppCompatActivity {

    // Delay before leaving the splash screen
    private static int SPLASH_TIME_OUT = 3000;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.blue, getTheme()));
        }

        // The no-argument Handler posts to the creating thread's looper, here the main thread, so
        // the runnable runs on the UI thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i;
                // The permission is checked when the delay ends, not at creation, so the route
                // depends on the state at that moment.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    i = new Intent(Splash_Screen.this, Start_Activity.class);
                } else {
                    i = new Intent(Splash_Screen.this, PermissionActivity.class);
                }
                startActivity(i);
                // Finishing removes the splash from the back stack.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
