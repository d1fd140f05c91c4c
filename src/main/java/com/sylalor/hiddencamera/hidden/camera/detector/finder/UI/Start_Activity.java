/*
 * Start screen shown after the splash. When the stored "lock" value is 0, it initializes two ad
 * SDKs and loads a banner. It then waits for a tap on the animation to open the home screen, while
 * a separate image opens another app's store listing.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import androidx.appcompat.app.AppCompatActivity;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;

public class Start_Activity extends AppCompatActivity {


    public LottieAnimationView startAnimation;
    public ImageView campaignImage;

    /**
     * Copy of the stored "lock" value; only 0 triggers ad SDK initialization and the banner
     * request on this screen.
     */
    public int lockState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_);


        AppPreferences.open(this);
        lockState = AppPreferences.getInt("lock", 0);

        if (lockState == 0) {
            // Both ad SDKs are initialized only when ads are on, before the banner request below;
            // with a nonzero lock neither is initialized here.
            AudienceNetworkAds.initialize(this);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void a(InitializationStatus initializationStatus) {

                }
            });

            AdView mAdView = findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.blue, getTheme()));
        }

        startAnimation = findViewById(R.id.anim_2);
        campaignImage = findViewById(R.id.campagin1);
        campaignImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed store listing for a different package in whatever app handles the
                // view intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.hiddencamerafinder.spycameradetector.hiddencamera.ircamera.hiddencameradetector")));
            }
        });

        startAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing removes this screen, so back from the home screen does not return
                // here; the home screen's own back handling then closes its task affinity.
                startActivity(new Intent(Start_Activity.this, MainActivity.class));
                finish();
            }
        });
    }
}
