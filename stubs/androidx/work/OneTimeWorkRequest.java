// Stand-in for AndroidX WorkManager's OneTimeWorkRequest: a worker class to run once, after an initial delay.
package androidx.work;

import java.util.concurrent.TimeUnit;

public class OneTimeWorkRequest {
    final Class<? extends Worker> workerClass;
    final long delayMillis;

    /**
     * Keeps only the worker class and the delay, whereas WorkManager's request also carries a UUID
     * id, constraints and tags.
     */
    OneTimeWorkRequest(Class<? extends Worker> workerClass, long delayMillis) {
        this.workerClass = workerClass;
        this.delayMillis = delayMillis;
    }

    public static class Builder {
        private final Class<? extends Worker> workerClass;
        private long delayMillis;

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInitialDelay(long duration, TimeUnit unit) {
            delayMillis = unit.toMillis(duration);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass, delayMillis);
        }
    }
}
