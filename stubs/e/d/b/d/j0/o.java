// Stand-in for Material's Snackbar action click listener: runs the action, then has the snackbar dismissed.
package e.d.b.d.j0;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class o implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public o(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        p.b().dismiss(snackbar.o, 1);
    }
}
