/*
 * Grants the ad-free reward when the interstitial is dismissed, writing the lock to the shared
 * preferences and queuing the job that clears it.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.ads;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.sylalor.hiddencamera.hidden.camera.detector.Mywork;

import java.util.concurrent.TimeUnit;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;

/**
 * The reward of AboutUS's "remove ads" video: once the ad is dismissed, lock is stored as 1 and Mywork
 * is scheduled to set it back to 0 after 30 minutes.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    public Context context;

    public InterstitialContentCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Opens the preferences first, because the static handle may still be null in this
        // process.
        AppPreferences.open(context);
        // commit writes synchronously, so the lock is stored before the reset job is queued and
        // can be read as soon as this returns.
        AppPreferences.preferences.edit().putInt("lock", 1).commit();
        WorkManager.getInstance(context).enqueue(
                new OneTimeWorkRequest.Builder(Mywork.class).setInitialDelay(30, TimeUnit.MINUTES).build());
    }
}
