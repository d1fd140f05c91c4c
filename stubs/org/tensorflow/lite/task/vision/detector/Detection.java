// Stand-in for TensorFlow Lite Task's Detection: one detected object (its values: h.a.a.d.b.c.a).
package org.tensorflow.lite.task.vision.detector;

public abstract class Detection {
}
