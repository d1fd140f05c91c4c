// Stand-in for AndroidX WorkManager's WorkerParameters: the (empty) parameters a worker is created with.
package androidx.work;

/**
 * Empty here, whereas WorkManager's holds the work id, input data and tags.
 */
public class WorkerParameters {
}
