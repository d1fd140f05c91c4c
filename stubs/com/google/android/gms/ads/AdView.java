// Stand-in for Google Mobile Ads' AdView (a banner, not rebuilt): loadAd shows a grey placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Needs no ad size or unit id here, whereas the SDK's AdView throws IllegalStateException
        // without them.
        setBackgroundColor(Color.LTGRAY);
    }
}
