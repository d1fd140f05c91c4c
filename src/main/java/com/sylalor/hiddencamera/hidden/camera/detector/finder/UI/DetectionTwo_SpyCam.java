/*
 * Shows the magnetic field as a gauge, a whole-microtesla figure, per-axis values and a band
 * label, and in the three strongest bands also plays a sound and vibrates. The listener is
 * registered for the magnetic field sensor in onResume and removed in onPause, so readings arrive
 * only while the screen is in front. onCreate reads the stored "lock" value, loads a banner only
 * when it is 0, binds the views and keeps one MediaPlayer, which onSensorChanged starts on
 * alarming readings and onDestroy releases.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import com.github.anastr.speedviewlib.DeluxeSpeedView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import androidx.appcompat.app.AppCompatActivity;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;

import java.text.DecimalFormat;

public class DetectionTwo_SpyCam extends AppCompatActivity implements SensorEventListener {

    public TextView actualValueText;
    public DeluxeSpeedView speedometer;
    public TextView xText;
    public TextView yText;
    public TextView zText;
    public Vibrator vibrator;
    /**
     * Magnitude of the latest reading in microtesla, as computed in onSensorChanged.
     */
    public double fieldStrength;
    public TextView dataText;
    public SensorManager sensorManager;
    public MediaPlayer mediaPlayer;

    /**
     * The single alert sound; index 0 is used both in onCreate and when the player has to be
     * recreated.
     */
    public int[] soundIds = new int[]{R.raw.sound};
    /**
     * Stored "lock" preference; only a value of 0 leads to a banner ad request.
     */
    public int lockState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_two);

        AppPreferences.open(this);
        lockState = AppPreferences.getInt("lock", 0);
        if (lockState == 0) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.d_two, getTheme()));
        }
        // Layout
        actualValueText = findViewById(R.id.actual_value);
        speedometer = findViewById(R.id.speedometer);
        xText = findViewById(R.id.text_X);
        yText = findViewById(R.id.text_Y);
        zText = findViewById(R.id.text_Z);
        dataText = findViewById(R.id.text_data);

        // Sound and Vibration
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        new ToneGenerator(AudioManager.STREAM_MUSIC, 100).release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, R.raw.sound);
        if (mediaPlayer != null)
            mediaPlayer.release();

        // This is the player kept for alerts. MediaPlayer.create returns null when it cannot
        // prepare the sound, which is why onSensorChanged checks for null before relying on it.
        mediaPlayer = MediaPlayer.create(this, soundIds[0]);

        // Sensor
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the sensor is not sampled while the screen
        // is hidden.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player can be null if creation failed, hence the check before releasing it.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_NORMAL sets how often readings reach onSensorChanged, and so how often the
        // labels, sound and vibration can fire.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float mx = sensorEvent.values[0];
            float my = sensorEvent.values[1];
            float mz = sensorEvent.values[2];

            // Euclidean length of the three axis values. For example, 48, 36 and 0 give 60, which
            // falls in the second band and only sets text. Values of 60, 80 and 0 give 100, which
            // falls in the third band and also sounds and vibrates.
            fieldStrength = Math.sqrt(mx * mx + my * my + mz * mz);
            speedometer.setSpeedAt((float) fieldStrength);
            // The cast truncates, so 100.9 shows as "100uT".
            actualValueText.setText((int) fieldStrength + "uT");
            // "##.#" keeps at most one decimal place, so 23.46 shows as "23.5" and 40.0 as "40".
            xText.setText(String.valueOf(new DecimalFormat("##.#").format(mx)));
            yText.setText(String.valueOf(new DecimalFormat("##.#").format(my)));
            zText.setText(String.valueOf(new DecimalFormat("##.#").format(mz)));

            // A reading takes the band of the whole uT shown, so 55.5 is in the first band, and
            // readings of 50 or less clear the text. Only the three highest bands go on to the
            // sound and vibration.
            if (fieldStrength > 50 && fieldStrength < 56) {
                dataText.setText("COMPUTER/TV/MOBILE DETECTED");
                return;

            } else if (fieldStrength >= 56 && fieldStrength < 81) {
                dataText.setText("POTENTIAL CAMERA/SMALL SPEAKER DETECTED");
                return;

            } else if (fieldStrength >= 81 && fieldStrength < 121) {
                dataText.setText("POTENTIAL CAMERA DETECTED");
                {
                    // The player is recreated only when it is null, so the one made in onCreate is
                    // reused on every strong reading.
                    if (mediaPlayer == null)
                        mediaPlayer = MediaPlayer.create(this, soundIds[0]);

                }

            } else if (fieldStrength >= 121 && fieldStrength < 151) {
                dataText.setText("HIDDEN CAMERA DETECTED");


                {
                    if (mediaPlayer == null)
                        mediaPlayer = MediaPlayer.create(this, soundIds[0]);

                }

            } else if (fieldStrength >= 151) {
                dataText.setText("HIGH RADIATIONS DETECTED");


                {
                    if (mediaPlayer == null)
                        mediaPlayer = MediaPlayer.create(this, soundIds[0]);

                }

            } else {
                dataText.setText("");
                return;
            }
            // Reached only from the three strongest bands. Each such reading calls start and
            // vibrates for 100 ms, so a field that stays strong keeps alerting at the sensor rate.
            mediaPlayer.start();
            vibrator.vibrate(100);
        }
    }
}
