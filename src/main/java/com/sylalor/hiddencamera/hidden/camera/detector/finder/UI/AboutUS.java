/*
 * Shows an about screen with two buttons. One opens a publisher search in the store app and falls
 * back to the web store; the other offers a full-screen ad. When the stored "lock" value is 0, it
 * loads a banner and preloads an interstitial. Any other value skips both ads and makes the second
 * button show a toast instead. The interstitial field is shared by two parties: the load callback
 * sets it or clears it, and the dialog's positive button shows it or starts a new load.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.ads.InterstitialContentCallback;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;

public class AboutUS extends AppCompatActivity {

    /**
     * Null until a load succeeds, and null again after a failed load. The dialog reads it to
     * choose between showing the ad and reloading it.
     */
    public InterstitialAd interstitialAd;

    /**
     * Read once in onCreate, so a later change to the stored value takes effect only when the
     * activity is created again.
     */
    public int adLockState;

    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous. The callbacks run later, so interstitialAd stays null until
        // onAdLoaded has run.
        InterstitialAd.load(this, getString(R.string.interstital), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;

            }

            @Override
            public void onAdLoaded(InterstitialAd _interstitialAd) {
                interstitialAd = _interstitialAd;
                // The callback is given this activity and receives the ad's full-screen events.
                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(AboutUS.this));
            }
        });
    }


    public Button more_icon_button, ad_free_button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_u_s);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.blue, this.getTheme()));
        }


        // The preferences are opened before the read below uses them.
        AppPreferences.open(this);

        adLockState = AppPreferences.getInt("lock", 0);

        more_icon_button = findViewById(R.id.more_icon_btn);
        ad_free_button = findViewById(R.id.ad_free);
        if (adLockState == 0) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            loadInterstitialAd();
        }

        more_icon_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = "Example Studio";
                try {
                    // The market scheme opens the store app. If no app handles it, startActivity
                    // throws ActivityNotFoundException and the catch retries with the web address.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + appPackageName));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + appPackageName)));
                }
            }
        });
        ad_free_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adLockState == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AboutUS.this);
                    builder.setMessage("Watch Video Ad to remove ads for next 30 minutes?");
                    builder.setTitle("Remove Ads");
                    // Not cancelable, so the dialog closes only through its two buttons.
                    builder.setCancelable(false);
                    builder.setPositiveButton("Sure", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When no ad is ready, a new load starts and the user is asked to
                            // retry. A later tap on Sure can show the ad once onAdLoaded has
                            // stored it.
                            if (interstitialAd != null) {
                                interstitialAd.show(AboutUS.this);

                            } else {
                                loadInterstitialAd();
                                Toast.makeText(AboutUS.this, "Ad not loaded, please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog dialog = builder.create();    //creating the AlertDialog
                    dialog.show();
                } else {
                    Toast.makeText(AboutUS.this, "Already disable ad for 30 mint", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
