/*
 * Runs the home screen: a side drawer with six link entries and seven tiles that each open a
 * feature screen. When the stored "lock" value is 0, the screen loads a banner and an
 * interstitial. A tile click then shows the interstitial if one is loaded and records the chosen
 * screen in pendingTarget. The ad's dismissal callback opens that screen, clears the state and
 * loads the next ad. With no ad loaded, or with a nonzero lock, a tile opens its screen at once.
 * The drawer toggle and the info snackbar are set up by working directly on their fields.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarActionClickListener;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Infrared.MyInfraredCam;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.DetectorActivity;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ImageView navButton;
    public ActionBarDrawerToggle drawerToggle;
    public TextView appInfoText;
    public RelativeLayout menuItem1;
    public RelativeLayout objectDetectionLayout, infraredLayout;
    public RelativeLayout holdLayout1, holdLayout2, holdLayout3, holdLayout4, holdLayout5;
    public RelativeLayout menuItem2;
    public RelativeLayout menuItem3;
    public RelativeLayout menuItem4;
    public ImageView aboutButton;
    public RelativeLayout menuItem5;
    public RelativeLayout menuItem6;

    /**
     * The loaded interstitial, or null while none is ready; tile clicks test it to decide between
     * showing an ad and opening the screen directly.
     */
    public InterstitialAd interstitialAd;
    /**
     * Screen to open once the interstitial closes: 1 infrared, 2 object detection, 3 to 5 the
     * three detection screens, 6 tips, 7 about. A value of 0 means none.
     */
    public int pendingTarget = 0;
    /**
     * Copy of the stored "lock" value; 0 turns on the banner, the interstitial and the ad-first
     * path of every tile.
     */
    public int lockState;

    /**
     * Requests one interstitial using the ad unit id from the string resource. On success the ad
     * is stored with a callback that routes to the pending screen. On failure the field is
     * cleared, so tiles open their screens without an ad. Each call is a separate request, so it
     * is made again after every shown ad and after each ad-free tile click while ads are on.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,
                getString(R.string.interstital), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The callback is attached as soon as the ad arrives, before any show
                        // call, so every dismissal is routed through pendingTarget.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // pendingTarget was set by the tile click that showed this ad; 0
                                // or any unlisted value opens nothing.
                                if (pendingTarget == 1) {
                                    startActivity(new Intent(MainActivity.this, MyInfraredCam.class));
                                } else if (pendingTarget == 2) {
                                    startActivity(new Intent(MainActivity.this, DetectorActivity.class));
                                } else if (pendingTarget == 3) {
                                    startActivity(new Intent(MainActivity.this, DetectionOne.class));
                                } else if (pendingTarget == 4) {
                                    startActivity(new Intent(MainActivity.this, DetectionTwo_SpyCam.class));
                                } else if (pendingTarget == 5) {
                                    startActivity(new Intent(MainActivity.this, DetectionThree.class));
                                } else if (pendingTarget == 6) {
                                    startActivity(new Intent(MainActivity.this, TipTricks.class));
                                } else if (pendingTarget == 7) {
                                    startActivity(new Intent(MainActivity.this, AboutUS.class));
                                }
                                // The target and the shown ad are cleared and a new ad requested:
                                // an ad shows once, so until the next one loads a tile click opens
                                // its screen at once.
                                pendingTarget = 0;
                                interstitialAd = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The chosen screen opens all the same, as on a dismissal.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Leaving the field null makes the next tile click open its screen
                        // directly and request a new ad.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        ExitHelper.onExit();
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, rather than finishing just this one.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.blue, getTheme()));
        }

        drawerLayout = findViewById(R.id.DrawerLayout);
        navigationView = findViewById(R.id.SideNavigation);
        navButton = findViewById(R.id.nav_btn);
        appInfoText = findViewById(R.id.txt_appinfo);

        menuItem1 = findViewById(R.id.menu_item1);
        menuItem2 = findViewById(R.id.menu_item2);
        menuItem3 = findViewById(R.id.menu_item3);
        menuItem4 = findViewById(R.id.menu_item4);
        menuItem5 = findViewById(R.id.menu_item5);
        menuItem6 = findViewById(R.id.menu_item6);

        menuItem1.setOnClickListener(view -> {
            // The store link is built from the running package name, so it follows the application
            // id.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        menuItem2.setOnClickListener(view -> {
            // Shares a plain-text store link for this package through a system chooser, so the
            // user picks the receiving app.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "Camera Detector : Hidden Cam Finder");
            String shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName();
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(share, "Share App!"));
        });

        menuItem3.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, AboutUS.class);
            startActivity(intent);
        });

        menuItem4.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, UserGuide.class);
            startActivity(intent);
        });

        // Entries 5 and 6 open fixed store addresses in whatever app handles the view intent.
        menuItem5.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://play.google.com/store/search?q=prankapps&c=apps");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        menuItem6.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });


        // The version label is fixed text and is not read from the package info.
        appInfoText.setText("Camera Detector  Ver:  1.0.6");

        // The same string resource serves as both the open and the close description passed to the
        // toggle.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        // register the toggle as a drawer listener
        if (drawerLayout.listeners == null) {
            drawerLayout.listeners = new ArrayList<>();
        }
        drawerLayout.listeners.add(drawerToggle);
        // sync the toggle indicator with the current drawer state
        DrawerLayout toggleDrawer = drawerToggle.drawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        drawerToggle.setPosition((startDrawer != null && toggleDrawer.isDrawerOpen(startDrawer)) ? 1.0F : 0.0F);
        if (drawerToggle.drawerIndicatorEnabled) {
            DrawerArrowDrawable slider = drawerToggle.slider;
            View openDrawer = drawerToggle.drawerLayout.findDrawerWithGravity(Gravity.START);
            // The description names the action the icon will perform: the close text while the
            // start drawer is open, the open text otherwise.
            int contentDescription = (openDrawer != null && drawerToggle.drawerLayout.isDrawerOpen(openDrawer)) ? drawerToggle.closeDrawerContentDescRes : drawerToggle.openDrawerContentDescRes;
            // The warning is logged at most once per toggle, because the flag is set after the
            // first time.
            if (!drawerToggle.warnedForDisplayHomeAsUp && !drawerToggle.delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.warnedForDisplayHomeAsUp = true;
            }
            // Hands the arrow drawable and the chosen description to the host's up indicator.
            drawerToggle.delegate.setActionBarUpIndicator(slider, contentDescription);
        }

        // Raising the navigation view above the content lets it receive touches when it is opened.
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
        });

        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gravity.LEFT is an absolute edge, so this opens the left-hand drawer whatever
                // the layout direction.
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        infraredLayout = findViewById(R.id.infra_click);
        objectDetectionLayout = findViewById(R.id.object_detection_click);

        holdLayout1 = findViewById(R.id.layout_hold_1);
        holdLayout2 = findViewById(R.id.layout_hold_2);
        holdLayout3 = findViewById(R.id.layout_hold_3);
        holdLayout4 = findViewById(R.id.layout_hold_4);
        holdLayout5 = findViewById(R.id.layout_hold_5);
        aboutButton = findViewById(R.id.about);

        // Root view the info snackbar attaches to; the click listener below captures it.
        RelativeLayout relativeLayout = findViewById(R.id.myid);

        aboutButton.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // The snackbar is built here with its message, but
                                               // its action, colour and timeout are set below
                                               // before it is handed to the manager.
                                               Snackbar snackbar = Snackbar.make(relativeLayout, "This App is used to detect hidden camera near by.", 0);
                                               // This empty listener is wrapped, together with the
                                               // snackbar, in SnackbarActionClickListener below, so
                                               // any effect of tapping CLOSE comes from that
                                               // wrapper.
                                               View.OnClickListener onClickListener = new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {

                                                   }
                                               };

                                               final CharSequence text = "CLOSE";

                                               // The action view is reached through the snackbar
                                               // view's first child, the content layout.
                                               TextView actionTextView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                                               // The label is a non-empty constant, so the else
                                               // branch runs: the action view is shown as "CLOSE"
                                               // and hasAction is set, which later feeds the
                                               // timeout.
                                               if (TextUtils.isEmpty(text)) {
                                                   actionTextView.setVisibility(View.GONE);
                                                   actionTextView.setOnClickListener(null);
                                                   snackbar.hasAction = false;
                                               } else {
                                                   snackbar.hasAction = true;
                                                   actionTextView.setVisibility(View.VISIBLE);
                                                   actionTextView.setText(text);
                                                   actionTextView.setOnClickListener(new SnackbarActionClickListener(snackbar, onClickListener));
                                               }

                                               // The platform's holo red is applied to the action
                                               // label only.
                                               int color = getResources().getColor(android.R.color.holo_red_light);
                                               ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);

                                               // show the snackbar through the snackbar manager
                                               SnackbarManager snackbarManager = SnackbarManager.getInstance();
                                               // timeout keeps -2 when the snackbar's own duration
                                               // is -2; otherwise it is derived from the duration
                                               // below.
                                               int duration = snackbar.duration;
                                               int timeout = -2;
                                               if (duration != -2) {
                                                   // On Android 10 and later the accessibility manager
                                                   // returns a recommended timeout for content with
                                                   // icons and text. The controls flag is added only
                                                   // when an action is present.
                                                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                       int flags = snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0;
                                                       timeout = snackbar.accessibilityManager.getRecommendedTimeoutMillis(duration,
                                                               flags | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
                                                   } else {
                                                       // Before Android 10, an action combined with touch
                                                       // exploration keeps -2; otherwise the plain duration
                                                       // is used.
                                                       timeout = snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled() ? -2 : duration;
                                                   }
                                               }
                                               SnackbarManager.Callback managerCallback = snackbar.managerCallback;
                                               // The manager is a shared singleton, so reads and
                                               // writes of its current and next records are done
                                               // under its lock.
                                               synchronized (snackbarManager.lock) {
                                                   // If this snackbar is already showing, only its
                                                   // duration is updated, and its pending timeout
                                                   // messages are replaced by a newly scheduled one.
                                                   if (snackbarManager.isCurrentSnackbar(managerCallback)) {
                                                       snackbarManager.currentSnackbar.duration = timeout;
                                                       snackbarManager.handler.removeCallbacksAndMessages(snackbarManager.currentSnackbar);
                                                       snackbarManager.scheduleTimeout(snackbarManager.currentSnackbar);
                                                   } else {
                                                       // Otherwise this snackbar becomes the next record,
                                                       // reusing its record if it is already queued; this
                                                       // replaces any other queued snackbar.
                                                       if (snackbarManager.isNextSnackbar(managerCallback)) {
                                                           snackbarManager.nextSnackbar.duration = timeout;
                                                       } else {
                                                           snackbarManager.nextSnackbar = new SnackbarManager.SnackbarRecord(timeout, managerCallback);
                                                       }
                                                       // When nothing is showing, or cancelling the current
                                                       // one does not succeed, the current slot is cleared
                                                       // and the next is shown at once. When the cancel
                                                       // succeeds, no show call is made here.
                                                       if (snackbarManager.currentSnackbar == null || !snackbarManager.cancelSnackbar(snackbarManager.currentSnackbar, 4)) {
                                                           snackbarManager.currentSnackbar = null;
                                                           snackbarManager.showNextSnackbar();
                                                       }
                                                   }
                                               }
                                           }
                                       }
        );
        AppPreferences.open(this);
        // Same "lock" key the other screens read; 0 means ads are on.
        lockState = AppPreferences.getInt("lock", 0);

        if (lockState == 0) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The first interstitial is requested only when ads are on, so interstitialAd stays
            // null under a nonzero lock.
            loadInterstitialAd();
        }

        infraredLayout.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // With ads on and an ad loaded, the ad is shown and
                                                  // pendingTarget records 1, so the dismissal callback
                                                  // opens the infrared screen. Without a loaded ad the
                                                  // screen opens at once and a new ad is requested.
                                                  if (lockState == 0) {
                                                      if (interstitialAd != null) {
                                                          interstitialAd.show(MainActivity.this);
                                                          // pendingTarget is set right after show() in this
                                                          // same click handler; the callback that reads it
                                                          // runs once the ad closes or fails to show.
                                                          pendingTarget = 1;
                                                      } else {
                                                          startActivity(new Intent(MainActivity.this, MyInfraredCam.class));
                                                          loadInterstitialAd();
                                                      }
                                                  } else {
                                                      // With a nonzero lock no ad is involved, and the
                                                      // screen opens directly on every click.
                                                      startActivity(new Intent(MainActivity.this, MyInfraredCam.class));
                                                  }
                                              }
                                          }
        );

        objectDetectionLayout.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         if (lockState == 0) {
                                                             if (interstitialAd != null) {
                                                                 interstitialAd.show(MainActivity.this);
                                                                 // Same pattern as the infrared tile, with 2 routing
                                                                 // to the object detection screen.
                                                                 pendingTarget = 2;
                                                             } else {
                                                                 startActivity(new Intent(MainActivity.this, DetectorActivity.class));
                                                                 loadInterstitialAd();
                                                             }
                                                         } else {
                                                             startActivity(new Intent(MainActivity.this, DetectorActivity.class));
                                                         }
                                                     }
                                                 }
        );

        holdLayout1.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (lockState == 0) {
                                                   if (interstitialAd != null) {
                                                       interstitialAd.show(MainActivity.this);
                                                       // Same pattern, with 3 routing to DetectionOne.
                                                       pendingTarget = 3;
                                                   } else {
                                                       startActivity(new Intent(MainActivity.this, DetectionOne.class));
                                                       loadInterstitialAd();
                                                   }
                                               } else {
                                                   startActivity(new Intent(MainActivity.this, DetectionOne.class));
                                               }
                                           }
                                       }
        );

        holdLayout2.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (lockState == 0) {
                                                   if (interstitialAd != null) {
                                                       interstitialAd.show(MainActivity.this);
                                                       // Same pattern, with 4 routing to
                                                       // DetectionTwo_SpyCam, the magnetic field screen.
                                                       pendingTarget = 4;
                                                   } else {
                                                       startActivity(new Intent(MainActivity.this, DetectionTwo_SpyCam.class));
                                                       loadInterstitialAd();
                                                   }
                                               } else {
                                                   startActivity(new Intent(MainActivity.this, DetectionTwo_SpyCam.class));
                                               }
                                           }
                                       }
        );

        holdLayout3.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (lockState == 0) {
                                                   if (interstitialAd != null) {
                                                       interstitialAd.show(MainActivity.this);
                                                       // Same pattern, with 5 routing to DetectionThree.
                                                       pendingTarget = 5;
                                                   } else {
                                                       startActivity(new Intent(MainActivity.this, DetectionThree.class));
                                                       loadInterstitialAd();
                                                   }
                                               } else {
                                                   startActivity(new Intent(MainActivity.this, DetectionThree.class));
                                               }
                                           }
                                       }
        );

        holdLayout4.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (lockState == 0) {
                                                   if (interstitialAd != null) {
                                                       interstitialAd.show(MainActivity.this);
                                                       // Same pattern, with 6 routing to TipTricks.
                                                       pendingTarget = 6;
                                                   } else {
                                                       startActivity(new Intent(MainActivity.this, TipTricks.class));
                                                       loadInterstitialAd();
                                                   }
                                               } else {
                                                   startActivity(new Intent(MainActivity.this, TipTricks.class));
                                               }
                                           }
                                       }
        );

        holdLayout5.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (lockState == 0) {
                                                   if (interstitialAd != null) {
                                                       interstitialAd.show(MainActivity.this);
                                                       // Same pattern, with 7 routing to AboutUS, which the
                                                       // drawer's third entry also opens, without any ad.
                                                       pendingTarget = 7;
                                                   } else {
                                                       startActivity(new Intent(MainActivity.this, AboutUS.class));
                                                       loadInterstitialAd();
                                                   }
                                               } else {
                                                   startActivity(new Intent(MainActivity.this, AboutUS.class));
                                               }
                                           }
                                       }
        );
    }
}
