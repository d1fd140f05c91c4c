/*
 * Shows the back camera's preview full screen and nothing else: a BackCamera with no frame
 * listener, opened on resume and closed on pause.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Infrared;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.CameraActivity;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

/**
 * The live back camera preview, full screen: a phone camera shows infrared light, such as a
 * hidden camera's night lights, that the eye cannot see. The camera is held only while in front.
 */
public class MyInfraredCam extends AppCompatActivity {
    public CameraActivity.BackCamera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_infrared_cam);
        // A null frame listener means no ImageReader is made, so only the preview surface is
        // streamed.
        camera = new CameraActivity.BackCamera(this, findViewById(R.id.texture), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No frame thread is needed, so open gets null.
        camera.open(null);
    }

    @Override
    protected void onPause() {
        camera.close();
        super.onPause();
    }
}
