/*
 * onExit has an empty body, so calls to it, however many, change no state.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

/**
 * Hook run by MainActivity's Back just before it finishes the task's screens. It has nothing to
 * release, and it ends no process and finishes no screen itself.
 */
public class ExitHelper {

    public static void onExit() {
    }
}
