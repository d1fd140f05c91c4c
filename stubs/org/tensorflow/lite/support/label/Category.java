// Stand-in for TensorFlow Lite Support's Category: a label and its score.
package org.tensorflow.lite.support.label;

public class Category {
  public final String label;
  public final float score;

  public Category(String label, float score) {
    this.label = label;
    this.score = score;
  }
}
