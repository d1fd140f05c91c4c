// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt, no network).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * load answers later on the main looper: an empty unit id fails, any other gives an ad. show reports shown at
 * once and dismissed later on the main looper, as if the user closed the ad; an ad shows once, and a second show
 * reports the failure later on the main looper.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // The calling thread is not checked here, whereas the SDK requires load to be called on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError());
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback current = callback;
        if (shown) {
            new Handler(Looper.getMainLooper()).post(() -> current.onAdFailedToShowFullScreenContent(new AdError()));
            return;
        }
        shown = true;
        current.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(current::onAdDismissedFullScreenContent);
    }
}
