// Stand-in for Material's SnackbarManager: shows one snackbar at a time, queues the next and times them out.
package e.d.b.d.j0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class p {

    /** A snackbar's side: show it, or dismiss it for an event (1 action, 2 timeout, 4 consecutive). */
    public interface b {
        void show();

        void dismiss(int event);
    }

    /** A snackbar waiting or shown: its duration b and its callback a. */
    public static class c_2 {
        public final b a;
        public int b;

        public c_2(int duration, b callback) {
            b = duration;
            a = callback;
        }
    }

    private static p instance;

    public final Object a = new Object();
    /** Timeout messages carry their record as token. */
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        handleTimeout((c_2) message.obj);
        return true;
    });
    public c_2 c;
    public c_2 d;

    public static p b() {
        if (instance == null) {
            instance = new p();
        }
        return instance;
    }

    public boolean c(b callback) {
        return c != null && c.a == callback;
    }

    public boolean d(b callback) {
        return d != null && d.a == callback;
    }

    /** Cancels the record: drops its timeout and has its snackbar dismissed. */
    public boolean a(c_2 record, int event) {
        b.removeCallbacksAndMessages(record);
        record.a.dismiss(event);
        return true;
    }

    /** Schedules the record's timeout: -2 never, -1 1500 ms, 0 2750 ms, else that many ms. */
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), millis);
    }

    /** Makes the next record current and shows it. */
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.a.show();
        }
    }

    public void dismiss(b callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d(callback)) {
                a(d, event);
            }
        }
    }

    public void onShown(b callback) {
        synchronized (a) {
            if (c(callback)) {
                g(c);
            }
        }
    }

    public void onDismissed(b callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            } else if (d(callback)) {
                d = null;
            }
        }
    }

    private void handleTimeout(c_2 record) {
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
    }
}
