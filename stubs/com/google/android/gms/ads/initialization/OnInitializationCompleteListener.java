// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, its method under the short name a.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void a(InitializationStatus status);
}
