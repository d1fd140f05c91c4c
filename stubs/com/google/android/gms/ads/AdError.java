// Stand-in for Google Mobile Ads' AdError: an ad that could not be shown.
package com.google.android.gms.ads;

public class AdError {
}
