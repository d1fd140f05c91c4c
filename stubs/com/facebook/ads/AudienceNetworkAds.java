// Stand-in for Meta Audience Network's AudienceNetworkAds (an ad SDK, not rebuilt): initialize only
// records that it was called.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
