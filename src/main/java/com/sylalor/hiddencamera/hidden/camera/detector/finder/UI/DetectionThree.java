/*
 * Shows the magnetic field strength in microtesla on a progressive gauge, as a text value and on a
 * line chart. It labels the strength by bands, from a computer, TV or mobile up to high radiation.
 * onSensorChanged computes the length of each reading's vector into magnitude and sets the label;
 * from 81 uT up it also calls the player and vibrates. A background thread posts updateChart to
 * the UI thread every 40 ms to append the latest magnitude. Sensor updates arrive only between
 * onResume and onPause, and onDestroy stops the thread and releases the player.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import android.content.Context;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.ProgressiveGauge;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

/**
 * Being registered as the chart's value-selected listener is why this activity implements
 * OnChartValueSelectedListener. Its handlers are empty, so selecting a point changes nothing.
 */
public class DetectionThree extends AppCompatActivity implements SensorEventListener, OnChartValueSelectedListener {
    public ProgressiveGauge gauge;
    public LineChart chart;
    /**
     * Set by onSensorChanged and read by updateChart, both on the UI thread. It is 0 before the
     * first reading, so early chart points sit at 0.
     */
    public double magnitude;
    public TextView statusText;
    public SensorManager sensorManager;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    /**
     * The one sound used when the player is created in onCreate and again when onSensorChanged
     * recreates it.
     */
    public int[] alarmSounds = {R.raw.sound};
    public Thread graphThread;
    public TextView actualValueText;

    /**
     * The stored "lock" value. The banner loads only when it is 0.
     */
    public int lockState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_three);
        AppPreferences.open(this);
        lockState= AppPreferences.getInt("lock",0);
        if (lockState==0) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.d_three, this.getTheme()));
        }
        actualValueText=findViewById(R.id.actual_value);
        gauge = findViewById(R.id.speedometer);
        chart = (LineChart) findViewById(R.id.mem_graph);
        statusText = findViewById(R.id.text);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        new ToneGenerator(AudioManager.STREAM_MUSIC, 100).release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.release();
        // Only this last assignment is kept; the players before it are released. MediaPlayer.create
        // returns null on failure, and onSensorChanged recreates the player when it is null.
        mediaPlayer = MediaPlayer.create(this, R.raw.sound);
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, alarmSounds[0]);

        // Only the service is fetched here. The magnetic field listener is registered in onResume.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED);
        chart.setOnChartValueSelectedListener(this);

        chart.getDescription().enabled = true;
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);

        chart.setPinchZoom(true);

        // set an alternative background color
         chart.setBackgroundColor(Color.parseColor("#050505"));

        // Starts empty with no data set. The first updateChart call creates the data set.
        LineData data = new LineData();
        data.j(Color.WHITE);

        // add empty data
        chart.setData(data);

        chart.getDescription().g = "Detection Graph";
        chart.getDescription().f = Color.WHITE;

        Legend l = chart.getLegend();
        l.form = Legend.LegendForm.LINE;
        l.f = Color.WHITE;

        XAxis xl = chart.getXAxis();
        xl.f = Color.WHITE;
        xl.t = false;
        xl.O = true;
        xl.enabled = true;

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.f = Color.WHITE;
        leftAxis.E = true;
        leftAxis.H = 0f;
        leftAxis.I = Math.abs(leftAxis.G - leftAxis.H);
        leftAxis.t = true;
        leftAxis.h = Color.WHITE;

        YAxis leftAxis2 = chart.getAxisRight();
        leftAxis2.enabled = false;

        // The chart is only touched on the UI thread, so the worker posts updateChart there every
        // 40 ms, until onDestroy interrupts it.
        Runnable runnable= () -> updateChart();
        if (graphThread != null)
            graphThread.interrupt();
        graphThread = new Thread(() -> {
            while (true) {
                runOnUiThread(runnable);

                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    // onDestroy interrupts the worker to end it.
                    return;
                }
            }
        });
        graphThread.start();
    }

    public final void updateChart() {
        LineData data = chart.getData();

        // Skips the update if the chart holds no data.
        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);

            // create the line data set on the first update
            if (set == null) {
                LineDataSet newSet = new LineDataSet(null,"Values");
                set = newSet;
                newSet.axisDependency = YAxis.AxisDependency.LEFT;
                newSet.o0(Color.parseColor("#FFFFFF"));
                newSet.s0(2f);
                newSet.O = false;
                newSet.D=65;
                newSet.B=Color.parseColor("#FFFFFF");
                newSet.C=null;
                newSet.w=Color.parseColor("#FFFFFF");
                newSet.R(Color.WHITE);
                newSet.valueTextSize = Utils.convertDpToPixel(9f);
                newSet.m = false;

                data.c(set);
                data.i_3.add(set);
            }
            // x is the entry count before the add, so the first point is at 0 and each tick adds
            // 1.
            Entry entry = new Entry(set.getEntryCount(), (float) magnitude);
            data.a(entry, 0);
            data.b();
            chart.k();
            // At one entry per 40 ms tick, 2000 x units is about 80 seconds of history on screen
            // before the chart scrolls.
            chart.setVisibleXRangeMaximum(2000);
            chart.p(data.f());
        }

    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings from other sensor types are ignored.
        if (event.sensor.getType()== Sensor.TYPE_MAGNETIC_FIELD){
            float x =event.values[0];
            float y =event.values[1];
            float z =event.values[2];
            // With x = 60, y = -80 and z = 0, the strength is sqrt(3600 + 6400) = 100. That lands
            // in the 81 to 121 band, which sets "POTENTIAL CAMERA DETECTED" and triggers the
            // alert.
            magnitude = Math.sqrt(x * x + y * y + z * z);

            // The gauge takes the exact value. The text below truncates it, so 99.8 shows as 99uT.
            gauge.setSpeedAt((float) magnitude);

            actualValueText.setText((int) magnitude+ "uT");

            AxisBase leftAxis = chart.getAxisLeft();

            leftAxis.F = true;
            leftAxis. G = (float) magnitude + 40f;
            leftAxis. I = Math.abs(leftAxis.G - leftAxis.H);

            // A reading takes the band of the whole uT shown, so 120.5 is in the 81 to 120 band.
            // Readings of 50 or less clear the status text. Only the bands from 81 up reach the
            // alert.
            if (magnitude > 50 && magnitude < 56) {
                // The two lowest bands return early, so they change only the label.
                statusText.setText("COMPUTER/TV/MOBILE DETECTED");
                return;
            }else if (magnitude >= 56 && magnitude < 81) {
                statusText.setText("POTENTIAL CAMERA/SMALL SPEAKER DETECTED");
                return;
            }else if (magnitude >= 81 && magnitude < 121) {
                statusText.setText("POTENTIAL CAMERA DETECTED");
                if (mediaPlayer == null)
                    mediaPlayer = MediaPlayer.create(DetectionThree.this, alarmSounds[0]);
            }else if (magnitude >= 121 && magnitude < 151) {
                statusText.setText("HIDDEN CAMERA DETECTED");
                if (mediaPlayer == null)
                    mediaPlayer = MediaPlayer.create(DetectionThree.this, alarmSounds[0]);
            }else if (magnitude >= 151) {
                statusText.setText("HIGH RADIATIONS DETECTED");
                if (mediaPlayer == null)
                    mediaPlayer = MediaPlayer.create(DetectionThree.this, alarmSounds[0]);
            }else {
                statusText.setText("");
                return;
            }
            // Reached on every event in the bands from 81 up. While the field stays high, start is
            // called and a 100 ms vibration fires on each sensor update.
            mediaPlayer.start();
            vibrator.vibrate(100);
        }
    }




    @Override
    public void onPause() {
        super.onPause();
        // Stops sensor callbacks while hidden. onResume registers the listener again.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this interrupt, the worker would keep posting chart updates after the activity
        // is destroyed.
        graphThread.interrupt();
        // The player is null if create failed and no later event recreated it.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_NORMAL sets how often onSensorChanged runs. The chart still samples on its
        // own 40 ms tick.
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {

    }

    @Override
    public void onNothingSelected() {

    }
}
