// Stand-in for AndroidX WorkManager's Worker: a job whose doWork the WorkManager stand-in runs.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    public Worker(Context context, WorkerParameters workerParams) {
    }

    public abstract Result doWork();

    /** What doWork gives back. */
    public abstract static class Result {
        /**
         * Made with new here, whereas WorkManager gives results through Result.success(),
         * failure() and retry().
         */
        public static class Success extends Result {
        }
    }
}
