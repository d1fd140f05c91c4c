// Stand-in for Material's Snackbar: a message bar added at the bottom of the screen's content while the manager shows it.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

public class Snackbar {
    /** The bar; child 0 is its SnackbarContentLayout. */
    public final FrameLayout view;
    /** Whether an action is set. */
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    /** Duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
    public int duration;
    private final ViewGroup parent;

    /** The manager's callback: show adds the bar to the parent, dismiss removes it. */
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            if (view.getParent() == null) {
                parent.addView(view);
            }
            SnackbarManager.getInstance().onShown(this);
        }

        @Override
        public void dismiss(int event) {
            // Removed at once here, whereas Material animates the bar out first.
            parent.removeView(view);
            SnackbarManager.getInstance().onDismissed(this);
        }
    };

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        Context context = parent.getContext();
        SnackbarContentLayout content = new SnackbarContentLayout(context);
        content.getMessageView().setText(text);
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF323232);
        view.addView(content);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.duration = duration;
    }

    /** Makes a snackbar for the nearest content frame above the view (else the outermost FrameLayout). */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        while (view != null) {
            // Only FrameLayouts count here, whereas Material's make also stops at the nearest
            // CoordinatorLayout.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return new Snackbar((ViewGroup) view, text, duration);
                }
                fallback = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        // With no FrameLayout above, fallback is null and the constructor throws
        // NullPointerException, whereas Material's make throws IllegalArgumentException.
        return new Snackbar(fallback, text, duration);
    }
}
