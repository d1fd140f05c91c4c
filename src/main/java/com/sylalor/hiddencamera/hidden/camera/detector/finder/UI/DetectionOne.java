/*
 * Reads the magnetic field sensor and turns each reading into a field strength in microtesla. The
 * value appears on a pointer gauge, as text, as per-axis values and on a scrolling line chart.
 * onSensorChanged stores the strength in magnitude and sorts it into bands that set a status text;
 * the three highest bands also call the player and vibrate. A background thread posts updateChart
 * to the UI thread every 40 ms to append the latest magnitude, so the chart samples at a fixed
 * rate rather than once per sensor event. The listener is registered in onResume and removed in
 * onPause.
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

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;

import java.text.DecimalFormat;

public class DetectionOne extends AppCompatActivity implements SensorEventListener {
    public PointerSpeedometer speedometer;
    public LineChart chart;
    /**
     * Written by onSensorChanged and read by updateChart, both on the UI thread. It stays 0 until
     * the first reading, so the chart plots 0 until then.
     */
    public double magnitude;
    public TextView textX,textY,textZ,dataText,actualValueText;
    public SensorManager sensorManager;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    /**
     * The one sound used both when the player is created in onCreate and when it is recreated in
     * onSensorChanged.
     */
    public int[] alarmSounds = {R.raw.sound};
    public Thread graphThread;

    /**
     * The stored "lock" value. When it is 0 the banner ad is loaded; any other value leaves the
     * banner unloaded.
     */
    public int lockState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_one);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.d_one, this.getTheme()));
        }
        AppPreferences.open(this);
        lockState= AppPreferences.getInt("lock",0);
        if (lockState==0) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        actualValueText=findViewById(R.id.actual_value);
        speedometer = findViewById(R.id.speedometer);
        chart = (LineChart) findViewById(R.id.mem_graph);
        textX=findViewById(R.id.text_X);
        textY=findViewById(R.id.text_Y);
        textZ=findViewById(R.id.text_Z);

        dataText = findViewById(R.id.text_data);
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

        // Only the service is fetched here. The listener is registered in onResume, which runs
        // after onCreate.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED);

        chart.getDescription().enabled = true;
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);

        chart.setPinchZoom(true);

        // set an alternative background color
         chart.setBackgroundColor(getResources().getColor(R.color.cyan));

        // The chart starts with an empty LineData that holds no data set. updateChart adds the set
        // on its first run.
        LineData data = new LineData();
        data.j(Color.WHITE);

        // add empty data
        chart.setData(data);

        chart.getDescription().g = "Values";
        chart.getDescription().f = Color.WHITE;

        // modify the legend ...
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
        // 40 ms, about 25 points a second, until onDestroy interrupts it.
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
        // Does nothing if the chart holds no data.
        LineData data = chart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);

            // create the line data set on the first update
            if (set == null) {
                LineDataSet newSet = new LineDataSet(null,"Detection");
                set = newSet;
                newSet.axisDependency = YAxis.AxisDependency.LEFT;
                newSet.o0(Color.WHITE);
                newSet.O = false;
                newSet.s0(2f);
                newSet.D=650;
                newSet.B=Color.RED;
                newSet.C=null;
                newSet.w=Color.rgb(244, 117, 117);
                newSet.R(Color.WHITE);
                newSet.valueTextSize = Utils.convertDpToPixel(20f);
                newSet.m = false;
                data.c(set);
                data.i_3.add(set);
            }

            // The x value is the entry count before the add, so the points land at x = 0, 1, 2 and
            // so on, one per 40 ms tick. The 120-unit visible range set below therefore spans
            // about 4.8 seconds.
            Entry entry = new Entry(set.getEntryCount(), (float) magnitude);
            data.a(entry, 0);
            data.b();

            chart.k();

            // limit the number of visible entries
            chart.setVisibleXRangeMaximum(120);

            chart.p(data.f());

        }

    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from any other sensor type are ignored.
        if (event.sensor.getType()== Sensor.TYPE_MAGNETIC_FIELD){
            float x =event.values[0];
            float y =event.values[1];
            float z =event.values[2];
            // The strength is the length of the field vector. With x = 30, y = 40 and z = 120, it
            // is sqrt(900 + 1600 + 14400) = 130, which falls in the 121 to 151 band and triggers
            // the alert.
            magnitude = Math.sqrt(x * x + y * y + z * z);

             speedometer.setSpeedAt((float) magnitude);

                    AxisBase leftAxis = chart.getAxisLeft();
            leftAxis.F = true;
                leftAxis. G = (float) magnitude + 40f;
              leftAxis. I = Math.abs(leftAxis.G - leftAxis.H);

                    actualValueText.setText((int) magnitude+ "uT");


                    // The pattern ##.# keeps one decimal place, so -23.46 prints as -23.5.
                    textX.setText(String.valueOf(new DecimalFormat("##.#").format(x)));
                    textY.setText(String.valueOf(new DecimalFormat("##.#").format(y)));
                    textZ.setText(String.valueOf(new DecimalFormat("##.#").format(z)));

            // A reading takes the band of the whole uT shown, so 80.5 is in the 56 to 80 band.
            // Readings of 50 or less clear the text, and below 81 no alert fires.
            if (magnitude > 50 && magnitude < 56) {
                dataText.setText("Detecting...");
                return;
            }else if (magnitude >= 56 && magnitude < 81) {
                dataText.setText("Detecting Small Camera");
                return;
            }else if (magnitude >= 81 && magnitude < 121) {
                dataText.setText("Detecting Small Hidden Camera");
                if (mediaPlayer == null)
                    mediaPlayer = MediaPlayer.create(DetectionOne.this, alarmSounds[0]);
            }else if (magnitude >= 121 && magnitude < 151) {
                dataText.setText("Hidden Camera Detected");
                if (mediaPlayer == null)
                    mediaPlayer = MediaPlayer.create(DetectionOne.this, alarmSounds[0]);
            }else if (magnitude >= 151) {
                dataText.setText("Strong Hidden Device Detected");
                if (mediaPlayer == null)
                    mediaPlayer = MediaPlayer.create(DetectionOne.this, alarmSounds[0]);
            }else {
                dataText.setText("");
                return;
            }
            // Reached on every event in the three highest bands. While the field stays high, start
            // is called and a 100 ms vibration fires on each sensor update.
            mediaPlayer.start();
            vibrator.vibrate(100);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops sensor callbacks while the screen is hidden. onResume registers the listener
        // again, so readings resume after a pause.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this interrupt, the worker would keep posting updateChart after the activity is
        // gone.
        graphThread.interrupt();
        // The player is null when create failed and no later event recreated it.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_NORMAL sets the event rate. Each event updates the gauge and the texts at
        // once, while the chart samples on its own 40 ms tick.
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
