// Stand-in for AndroidX DrawerLayout: a frame whose left/right (start/end) gravity children are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DrawerLayout extends FrameLayout {

    /** Told when a drawer opens. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);
    }

    /** The drawer listeners; created by the caller. */
    public List<DrawerListener> listeners;

    private final Set<View> openDrawers = new HashSet<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (drawerSide(child) != 0) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    private int drawerSide(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }

    /** The drawer child at that gravity (START/END resolved by layout direction), or null. */
    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerSide(child) == side) {
                return child;
            }
        }
        return null;
    }

    /** Whether that drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return openDrawers.contains(drawer);
    }

    /** Opens the drawer at that gravity and tells the listeners. */
    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        // With no drawer at that gravity this throws NullPointerException here, whereas
        // DrawerLayout throws IllegalArgumentException.
        drawer.setVisibility(View.VISIBLE);
        if (openDrawers.add(drawer) && listeners != null) {
            for (DrawerListener listener : listeners) {
                // Listeners hear at once here, whereas DrawerLayout animates the drawer and
                // reports it opened when it settles.
                listener.onDrawerOpened(drawer);
            }
        }
    }
}
