/*
 * Completes a TipTricks tip click that was held back for an interstitial: on dismissal, the held
 * code picks the tips to open, and then the shared state is reset for the next click.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * TipTricks' interstitial callback: when the ad closes it opens the tips that AD_TYPE names (100
 * bed, 200 room, 300 bath, 400 out), clears AD_TYPE and the shown ad and requests the next ad.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    public TipTricks tipTricks;

    public InterstitialContentCallback(TipTricks tipTricks) {
        this.tipTricks = tipTricks;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        String type = null;
        if (tipTricks.AD_TYPE == 100) {
            type = "bed";
        } else if (tipTricks.AD_TYPE == 200) {
            type = "room";
        } else if (tipTricks.AD_TYPE == 300) {
            type = "bath";
        } else if (tipTricks.AD_TYPE == 400) {
            type = "out";
        }
        // Any other AD_TYPE, 0 included, opens nothing, yet the state is still reset and a new ad
        // is requested.
        if (type != null) {
            Intent intent = new Intent(tipTricks, Tips_Details.class);
            intent.putExtra("type", type);
            tipTricks.startActivity(intent);
        }
        tipTricks.AD_TYPE = 0;
        // Cleared before loadInterstitialAd is called, so this method cannot clear an ad that the
        // new load delivers.
        tipTricks.mInterstitialAd = null;
        tipTricks.loadInterstitialAd();
    }
}
