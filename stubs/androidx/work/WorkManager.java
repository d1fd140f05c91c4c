// Stand-in for AndroidX WorkManager (in-process, nothing persisted): enqueue runs the worker on the main looper after its delay.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * After the request's initial delay, creates the worker by its (Context, WorkerParameters) constructor with the
 * application context and runs doWork on the main looper.
 */
public class WorkManager {
    private final Context appContext;

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static WorkManager getInstance(Context context) {
        // A new object on each call here, whereas WorkManager.getInstance returns one shared
        // instance.
        return new WorkManager(context.getApplicationContext());
    }

    public void enqueue(OneTimeWorkRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Worker worker;
            try {
                worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(appContext, new WorkerParameters());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + request.workerClass.getName(), e);
            }
            worker.doWork();
        }, request.delayMillis);
    }
}
