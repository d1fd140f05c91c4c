/*
 * Checks the three magnetic-field detection screens from sensor event to display. Each screen gets
 * a magnetic sensor in its shadow sensor manager and is fed synthetic events. Results are read
 * back through text views, gauge, line chart and private fields reached by reflection. job checks
 * one reading everywhere, and bands walks readings through labels and alert thresholds. The chart
 * test waits in real time because a graph thread adds the points.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.UI;

import static android.hardware.Sensor.TYPE_MAGNETIC_FIELD;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.TextView;

import com.github.anastr.speedviewlib.Gauge;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DetectionTest {
    ActivityController<? extends Activity> ctl;
    Activity a;

    @Before
    public void setUp() {
        Context c = RuntimeEnvironment.getApplication();
        String p = c.getPackageName();
        // lock 1 is stored in the default preferences before any screen is built.
        c.getSharedPreferences(p + "_preferences", 0).edit().putInt("lock", 1).commit();
        // Registers the raw alert sound with the shadow player, 50 ms long with no preparation
        // delay, so screens can load and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + p + "/" + R.raw.sound),
                new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    void start(Class<? extends Activity> c) {
        ctl = Robolectric.buildActivity(c).create();
        a = ctl.get();
        // The sensor must exist before resume, when the screen registers as a listener; the
        // manager is reached through the created activity.
        sm().addSensor(ShadowSensor.newInstance(TYPE_MAGNETIC_FIELD));
        ctl.start().resume();
    }

    ShadowSensorManager sm() {
        return shadowOf((SensorManager) a.getSystemService(Context.SENSOR_SERVICE));
    }

    void send(int type, float x, float y, float z) {
        sm().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(new float[]{x, y, z}).build());
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Object get(Object o, Class<?> c, String n) throws Exception {
        // getDeclaredField does not search superclasses, so callers pass the class that declares
        // the field.
        Field f = c.getDeclaredField(n);
        f.setAccessible(true);
        return f.get(o);
    }

    void alert(boolean on) throws Exception {
        // mediaPlayer is read from the screen's own class, so each screen must declare it.
        MediaPlayer mp = (MediaPlayer) get(a, a.getClass(), "mediaPlayer");
        assertEquals(on, mp.isPlaying());
        var v = shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE));
        assertEquals(on, v.isVibrating());
        if (on) assertEquals(100, v.getMilliseconds());
    }

    List<Entry> await(LineChart ch, int n) throws Exception {
        // Polls up to 300 times at 20 ms, about six seconds. The sleep gives the graph thread
        // time, and idling runs what reached the main looper.
        for (int k = 0; k < 300 && ch.getData().f() < n; k++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(ch.getData().f() >= n);
        return ch.getData().getDataSetByIndex(0).entries();
    }

    void job(Class<? extends Activity> c, int textId, String band) throws Exception {
        start(c);
        // Magnitude sqrt(12.345² + 40² + 90²) = sqrt(9852.4) ≈ 99.26, shown truncated as 99uT
        // while the gauge keeps 99.26.
        send(TYPE_MAGNETIC_FIELD, -12.345f, 40, 90);
        assertEquals("99uT", text(R.id.actual_value));
        assertEquals(99.26f, (float) get(a.findViewById(R.id.speedometer), Gauge.class, "speed"), 0.01);
        // Only screens with axis views show the components, x rounded to one decimal as -12.3.
        if (a.findViewById(R.id.text_X) != null)
            assertEquals("-12.3 40 90", text(R.id.text_X) + " " + text(R.id.text_Y) + " " + text(R.id.text_Z));
        assertEquals(band, text(textId));
        alert(true);
        LineChart ch = a.findViewById(R.id.mem_graph);
        if (ch != null) {
            List<Entry> e = await(ch, ch.getData().f() + 1);
            assertEquals(99.26f, e.get(e.size() - 1).y, 0.01);
            // The last point is the field strength, and the checked value is 40 above it: 99.26 +
            // 40 = 139.26.
            assertEquals(139.26f, ch.getAxisLeft().G, 0.01);
        }
    }

    @Test
    public void j8DetectionOne() throws Exception {
        job(DetectionOne.class, R.id.text_data, "Detecting Small Hidden Camera");
    }

    @Test
    public void j9DetectionTwo() throws Exception {
        job(DetectionTwo_SpyCam.class, R.id.text_data, "POTENTIAL CAMERA DETECTED");
    }

    @Test
    public void j10DetectionThree() throws Exception {
        job(DetectionThree.class, R.id.text, "POTENTIAL CAMERA DETECTED");
        // The third screen registers itself as the chart's listener.
        assertSame(a, get(a.findViewById(R.id.mem_graph), LineChart.class, "listener"));
    }

    void bands(Class<? extends Activity> c, int textId, String... t) throws Exception {
        start(c);
        send(Sensor.TYPE_ACCELEROMETER, 200, 0, 0);
        // An accelerometer event, however strong, leaves the reading empty and the alert off.
        assertEquals("", text(R.id.actual_value));
        alert(false);
        // each value between two whole numbers follows another band: it takes the band of the uT shown
        float[] ms = {50, 50.5f, 55, 81, 55.5f, 56, 80, 151, 80.5f, 120, 150.5f, 121, 150, 1000, 120.5f, 30};
        for (int i = 0; i < ms.length; i++) {
            send(TYPE_MAGNETIC_FIELD, ms[i], 0, 0);
            assertEquals((int) ms[i] + "uT", text(R.id.actual_value));
            // Character i picks the expected label: a digit indexes t, and '-' means an empty
            // label. For example, ms[3] = 81 maps to '2', the third label, and turns the alert on
            // since 81 ≥ 81; ms[15] = 30 maps to '-'.
            char b = "-00201141233342-".charAt(i);
            assertEquals(b == '-' ? "" : t[b - '0'], text(textId));
            alert(ms[i] >= 81);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Pausing must unregister the screen, and resuming must register it again.
        ctl.pause();
        assertFalse(sm().hasListener((SensorEventListener) a));
        ctl.resume();
        assertTrue(sm().hasListener((SensorEventListener) a));
    }

    @Test
    public void bandsGapsOtherSensorsAndRegistration() throws Exception {
        bands(DetectionOne.class, R.id.text_data, "Detecting...", "Detecting Small Camera",
                "Detecting Small Hidden Camera", "Hidden Camera Detected", "Strong Hidden Device Detected");
        String[] t = {"COMPUTER/TV/MOBILE DETECTED", "POTENTIAL CAMERA/SMALL SPEAKER DETECTED",
                "POTENTIAL CAMERA DETECTED", "HIDDEN CAMERA DETECTED", "HIGH RADIATIONS DETECTED"};
        bands(DetectionTwo_SpyCam.class, R.id.text_data, t);
        bands(DetectionThree.class, R.id.text, t);
    }

    @Test
    public void chartPointEvery40msAndAxisMax() throws Exception {
        for (Class<? extends Activity> c : List.of(DetectionOne.class, DetectionThree.class)) {
            long t0 = System.nanoTime();
            start(c);
            LineChart ch = a.findViewById(R.id.mem_graph);
            for (int m = 50; m <= 100; m += 50) {
                send(TYPE_MAGNETIC_FIELD, m, 0, 0);
                // The checked value is the reading plus 40, in place right after the event and
                // before any new point.
                assertEquals(m + 40, ch.getAxisLeft().G, 0);
                assertEquals(m + 40, ch.getAxisLeft().I, 0);
                int n0 = ch.getData().f();
                List<Entry> e = await(ch, n0 + 3);
                // Point x values equal their indexes, and every point added after the event
                // carries the new reading.
                for (int k = 0; k < e.size(); k++) {
                    assertEquals(k, e.get(k).x, 0);
                    if (k >= n0) assertEquals(m, e.get(k).y, 0);
                }
            }
            // At most one point per 40 ms since start, plus one.
            assertTrue(ch.getData().f() <= (System.nanoTime() - t0) / 40_000_000 + 1);
            Thread worker = (Thread) get(a, c, "graphThread");
            // Destroying the screen must end the graph thread within a second.
            ctl.pause().stop().destroy();
            worker.join(1000);
            assertFalse(worker.isAlive());
        }
    }
}
