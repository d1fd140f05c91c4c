/*
 * Shows four tip cards: bed, room, bath and out. Tapping one opens Tips_Details with the matching
 * "type" extra. The stored "lock" value, read once in onCreate, decides whether ads run. When it
 * is 0, a banner loads and an interstitial is preloaded into mInterstitialAd. A tap then either
 * shows that interstitial and records the card in AD_TYPE, or, if none is loaded, opens the
 * details screen at once and starts a new load. With lock nonzero, every tap goes straight to the
 * details screen.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;

public class TipTricks extends AppCompatActivity {
    /**
     * Bound in onCreate to card_detect_1 through card_detect_4, in the order bed, room, bath, out.
     */
    public CardView bedCard,roomCard,bathCard,outCard;
    /**
     * Null until a load succeeds, and set back to null after a failed load; the tap handlers test
     * it to choose between showing an ad and navigating directly.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Copy of the "lock" preference taken in onCreate; a later change to the preference is not
     * seen until the activity is created again.
     */
    public int lockState;
    //which card's ad is being shown: 100 bed, 200 room, 300 bath, 400 out
    public int AD_TYPE=0;



    /**
     * Starts an asynchronous load using the ad unit id from the interstital string resource; the
     * result arrives later in the callback, so mInterstitialAd can still be null right after this
     * returns.
     */
    public final void loadInterstitialAd(){

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstital), adRequest,new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        // Clearing it makes the next tap skip the ad, open the details screen
                        // directly and retry the load.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {


                            mInterstitialAd = interstitialAd;

                            // The content callback gets this activity and is attached before the
                            // ad can be shown.
                            mInterstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(TipTricks.this));

                    }
                });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_tricks);


        // Preferences must be opened before getInt is called.
        AppPreferences.open(this);
        //using 0 a nominal default value


        lockState=AppPreferences.getInt("lock",0);

        // Both ad requests run only when lock is 0; otherwise no interstitial is ever loaded, so
        // mInterstitialAd stays null.
        if(lockState==0){

            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            loadInterstitialAd();
        }
        //change status bar color upone OS
        if (Build.VERSION.SDK_INT >= 23) {
            // The two-argument getColor exists only from API 23, hence the version check; older
            // devices keep the theme's status bar colour.
            getWindow().setStatusBarColor(getResources().getColor(R.color.blue, getTheme()));
        }
        bedCard=findViewById(R.id.card_detect_1);
        roomCard=findViewById(R.id.card_detect_2);
        bathCard=findViewById(R.id.card_detect_3);
        outCard=findViewById(R.id.card_detect_4);


        // All four listeners follow this pattern and differ only in their type extra and AD_TYPE
        // code. When an ad is ready, this branch calls show() and does not start Tips_Details
        // itself; tapping bed with an ad loaded sets AD_TYPE to 100.
        bedCard.setOnClickListener((v)->{

            if(lockState==0) {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    // Set after show() is called, recording which card triggered this ad.
                    AD_TYPE=100;
                }else {
                    //not been able to show the ad onviously because it is not loa
                    //ded

                    Intent intent = new Intent(TipTricks.this, Tips_Details.class);
                    intent.putExtra("type", "bed");
                    startActivity(intent);
                    // Reloading here lets a later tap show an ad once this load succeeds.
                    loadInterstitialAd();

                }



            }else{
                // With lock nonzero, a tap only navigates.
                Intent intent = new Intent(TipTricks.this, Tips_Details.class);
                intent.putExtra("type", "bed");
                startActivity(intent);
            }



        });

        // Same flow as the bed card, with type "room" and code 200.
        roomCard.setOnClickListener((v)->{

            if(lockState==0) {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    AD_TYPE=200;
                }else {
                    //not been able to show the ad onviously because it is not loa
                    //ded

                    Intent intent = new Intent(TipTricks.this, Tips_Details.class);
                    intent.putExtra("type", "room");
                    startActivity(intent);
                    loadInterstitialAd();

                }



            }else{
                Intent intent = new Intent(TipTricks.this, Tips_Details.class);
                intent.putExtra("type", "room");
                startActivity(intent);
            }



        });

        // Same flow, with type "bath" and code 300.
        bathCard.setOnClickListener((v)->{

            if(lockState==0) {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    AD_TYPE=300;
                }else {
                    //not been able to show the ad onviously because it is not loa
                    //ded

                    Intent intent = new Intent(TipTricks.this, Tips_Details.class);
                    intent.putExtra("type", "bath");
                    startActivity(intent);
                    loadInterstitialAd();

                }



            }else{
                Intent intent = new Intent(TipTricks.this, Tips_Details.class);
                intent.putExtra("type", "bath");
                startActivity(intent);
            }



        });

        // Same flow, with type "out" and code 400.
        outCard.setOnClickListener((v)->{

            if(lockState==0) {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    AD_TYPE=400;
                }else {
                    //not been able to show the ad onviously because it is not loa
                    //ded

                    Intent intent = new Intent(TipTricks.this, Tips_Details.class);
                    intent.putExtra("type", "out");
                    startActivity(intent);
                    loadInterstitialAd();

                }



            }else{
                Intent intent = new Intent(TipTricks.this, Tips_Details.class);
                intent.putExtra("type", "out");
                startActivity(intent);
            }



        });



    }
}
