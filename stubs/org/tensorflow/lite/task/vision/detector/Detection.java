// Stand-in for TensorFlow Lite Task's Detection: one detected object (its values: AutoValue_Detection).
package org.tensorflow.lite.task.vision.detector;

public abstract class Detection {
}
