/*
 * Inflates the static activity_user_guide layout and does no other state, listener or lifecycle
 * work.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

/**
 * Shows a short text guide to the home screen's tiles.
 */
public class UserGuide extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
    }
}
