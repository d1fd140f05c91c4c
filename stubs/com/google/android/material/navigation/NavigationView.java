// Stand-in for Material's NavigationView: a plain FrameLayout holding the side menu's views.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {

    /** Item-selected listener; this menu has no items of its own, so it has nothing to implement. */
    public interface OnNavigationItemSelectedListener {
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Material's listener declares onNavigationItemSelected(MenuItem), while this one declares no
     * method.
     */
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        // no items of its own to select
    }
}
