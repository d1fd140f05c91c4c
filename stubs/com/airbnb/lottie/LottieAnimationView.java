// Stand-in for Lottie's LottieAnimationView: a plain ImageView that shows its drawable, no animation.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * lottie_ attributes such as a raw animation file are ignored, and only ImageView's own attributes
 * apply.
 */
public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
