// Stand-in for Material's SnackbarManager: shows one snackbar at a time, queues the next and times them out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SnackbarManager {

    /** A snackbar's side: show it, or dismiss it for an event (1 action, 2 timeout, 4 consecutive). */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** A snackbar waiting or shown: its duration and its callback. */
    public static class SnackbarRecord {
        public final Callback callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    private static SnackbarManager instance;

    public final Object lock = new Object();
    /** Timeout messages carry their record as token. */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        handleTimeout((SnackbarRecord) message.obj);
        return true;
    });
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean isCurrentSnackbar(Callback callback) {
        return currentSnackbar != null && currentSnackbar.callback == callback;
    }

    public boolean isNextSnackbar(Callback callback) {
        return nextSnackbar != null && nextSnackbar.callback == callback;
    }

    /** Cancels the record: drops its timeout and has its snackbar dismissed. */
    public boolean cancelSnackbar(SnackbarRecord record, int event) {
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    /** Schedules the record's timeout: -2 never, -1 1500 ms, 0 2750 ms, else that many ms. */
    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
    }

    /** Makes the next record current and shows it. */
    public void showNextSnackbar() {
        if (nextSnackbar != null) {
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            // Material skips the show and clears the current record when its weakly held callback
            // is gone; here the callback is always called.
            currentSnackbar.callback.show();
        }
    }

    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrentSnackbar(callback)) {
                cancelSnackbar(currentSnackbar, event);
            } else if (isNextSnackbar(callback)) {
                cancelSnackbar(nextSnackbar, event);
            }
        }
    }

    public void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbar(callback)) {
                scheduleTimeout(currentSnackbar);
            }
        }
    }

    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbar(callback)) {
                currentSnackbar = null;
                showNextSnackbar();
            } else if (isNextSnackbar(callback)) {
                nextSnackbar = null;
            }
        }
    }

    private void handleTimeout(SnackbarRecord record) {
        synchronized (lock) {
            if (currentSnackbar == record || nextSnackbar == record) {
                cancelSnackbar(record, 2);
            }
        }
    }
}
