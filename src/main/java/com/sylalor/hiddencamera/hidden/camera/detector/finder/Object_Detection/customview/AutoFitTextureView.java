/*
 * A TextureView that, once given an aspect ratio, measures itself to the largest size of that
 * ratio that fits inside the space its parent offers. setAspectRatio stores the ratio and requests
 * a new layout, and the onMeasure that follows applies it. While either ratio term is 0, the view
 * takes the full offered size.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {
    public int ratioWidth;
    public int ratioHeight;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.ratioWidth = 0;
        this.ratioHeight = 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (this.ratioWidth != 0) {
            if (this.ratioHeight != 0) {
                // The side that runs out first sets the size. With 1000x800 offered and a 4:3
                // ratio, the width needed for the full height is 4*800/3 = 1066, which is more
                // than 1000, so the height becomes 3*1000/4 = 750. Integer division rounds both
                // results down.
                if (width < (this.ratioWidth * height / this.ratioHeight)) {
                    this.setMeasuredDimension(width, (this.ratioHeight * width / this.ratioWidth));
                } else {
                    this.setMeasuredDimension((this.ratioWidth * height / this.ratioHeight), height);
                }
            } else {
                this.setMeasuredDimension(width, height);
            }
        } else {
            this.setMeasuredDimension(width, height);
        }
    }

    public void setAspectRatio(int width, int height) {
        // Zero is accepted and switches the fitting off; only negative values throw.
        if ((width >= 0) && (height >= 0)) {
            this.ratioWidth = width;
            this.ratioHeight = height;
            this.requestLayout();
            return;
        } else {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
    }
}
