/*
 * Sends info messages, and error messages with their throwable, to the Android log under one fixed
 * tag.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.util;

import android.util.Log;

/** Writes formatted messages to the system log under one tag. */
public final class Logger {
  private static final String TAG = "ObjectDetection";

  public void info(final String format, final Object... args) {
    // Every message goes through String.format, so a literal percent sign must be written as %%.
    Log.i(TAG, String.format(format, args));
  }

  public void error(final Throwable t, final String format, final Object... args) {
    Log.e(TAG, String.format(format, args), t);
  }
}
