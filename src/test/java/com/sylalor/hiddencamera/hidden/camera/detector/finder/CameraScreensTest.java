/*
 * Drives the camera screens from synthetic frames instead of a sensor. Each frame is handed over
 * through the static next slot, which the FrameReader shadow empties on the screen's next acquire.
 * feed must therefore set it before calling onImageAvailable, then idle the handler looper before
 * the main one. Detector output is checked in the tracker and on a canvas painted by PixelCanvas.
 * The infrared screen is reached from the home tile and checked for camera ownership across pause.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.*;
import android.hardware.camera2.*;
import android.media.Image;
import android.media.ImageReader;
import android.util.Size;
import android.view.KeyEvent;
import android.view.TextureView;
import android.widget.CompoundButton;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Infrared.MyInfraredCam;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.CameraActivity;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.DetectorActivity;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.customview.AutoFitTextureView;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.tflite.TFLiteObjectDetectionAPIModel;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.tracking.MultiBoxTracker;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.UI.MainActivity;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.tensorflow.lite.task.core.BaseTaskApi;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraScreensTest.FrameReader.class, CameraScreensTest.PixelCanvas.class})
public class CameraScreensTest {
  // Single slot shared by feed and FrameReader, holding at most one frame; an acquire after the
  // hand-off gets null.
  static Image next;

  /** The host's reader has no pixel planes: it hands out the test's frame. */
  @Implements(ImageReader.class)
  public static class FrameReader extends ShadowImageReader {
    @Implementation
    protected Image acquireLatestImage() {
      Image image = next;
      // Clearing the slot makes each frame deliverable exactly once.
      next = null;
      return image;
    }
  }

  /** Legacy graphics do not paint a bitmap drawn through a matrix: this paints it, nearest pixel. */
  @Implements(Canvas.class)
  public static class PixelCanvas extends ShadowLegacyCanvas {
    Bitmap target;

    @Implementation
    protected void __constructor__(Bitmap bitmap) {
      super.__constructor__(bitmap);
      // Kept because drawBitmap needs the destination's size and pixels.
      target = bitmap;
    }

    @Implementation
    protected void drawBitmap(Bitmap source, Matrix matrix, Paint paint) {
      // Works backwards: the inverted matrix maps each destination pixel to the source pixel it
      // shows, so every destination pixel is written once.
      Matrix inverse = new Matrix();
      matrix.invert(inverse);
      float[] m = new float[9];
      inverse.getValues(m);
      for (int y = 0; y < target.getHeight(); y++) {
        for (int x = 0; x < target.getWidth(); x++) {
          // Pixel centres are mapped and truncated, giving nearest sampling. With a 2x scale,
          // destination (10,10) samples (5.25,5.25), read as (5,5). Only the affine part m[0..5]
          // is used, and every mapped point must land inside the source.
          float fx = x + .5f, fy = y + .5f;
          target.setPixel(x, y, source.getPixel((int) (m[0] * fx + m[1] * fy + m[2]),
              (int) (m[3] * fx + m[4] * fy + m[5])));
        }
      }
    }
  }

  /** A 640x480 YUV frame, black with a white square (l, t, r, b) whose walls are `wall` thick. */
  static class Frame extends Image {
    boolean closed;
    /**
     * One luma byte per pixel, all 0 (black); a single quarter-size chroma array serves as both
     * the U and the V plane.
     */
    final byte[] y = new byte[640 * 480], uv = new byte[320 * 240];

    Frame(int l, int t, int r, int b, int wall) {
      // 128 is neutral chroma, so the frame carries brightness only.
      Arrays.fill(uv, (byte) 128);
      for (int j = t; j < b; j++)
        for (int i = l; i < r; i++)
          if (i < l + wall || i >= r - wall || j < t + wall || j >= b - wall) y[j * 640 + i] = -1;
    }

    Plane plane(byte[] data, int stride) {
      return new Plane() {
        public int getRowStride() { return stride; }
        public int getPixelStride() { return 1; }
        public ByteBuffer getBuffer() { return ByteBuffer.wrap(data); }
      };
    }

    /**
     * Row strides equal the array widths (640 luma, 320 chroma) with pixel stride 1, so the planes
     * are unpadded and uninterleaved.
     */
    public Plane[] getPlanes() { return new Plane[] {plane(y, 640), plane(uv, 320), plane(uv, 320)}; }
    /**
     * Checked by the tests to prove every acquired frame is released, skipped ones included.
     */
    public void close() { closed = true; }
    public int getFormat() { return ImageFormat.YUV_420_888; }
    public int getWidth() { return 640; }
    public int getHeight() { return 480; }
    public long getTimestamp() { return 0; }
    public int getTransform() { return 0; }
    public int getScalingMode() { return 0; }
  }

  final Context app = RuntimeEnvironment.getApplication();

  @Before
  public void addBackCamera() {
    // Camera "0" is back-facing, turned 90 degrees, and offers 1280x960 and 640x480; the screens
    // end up reporting and previewing 640x480.
    CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics s = Shadow.extract(c);
    s.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
    s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder
        .newBuilder().addOutputSize(new Size(1280, 960)).addOutputSize(new Size(640, 480)).build());
    shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", c);
  }

  /** Starts the screen with its texture ready, as the view system gives it on a device. */
  static <T extends Activity> T start(ActivityController<T> controller) {
    controller.create();
    ((TextureView) controller.get().findViewById(R.id.texture)).setSurfaceTexture(new SurfaceTexture(0));
    controller.start().resume().visible();
    shadowOf(app().getMainLooper()).idle();
    return controller.get();
  }

  static Context app() { return RuntimeEnvironment.getApplication(); }

  static Frame feed(CameraActivity a, Frame frame) {
    next = frame;
    // Calls the listener directly with the screen's own reader. Background processing runs before
    // the main looper applies its UI posts.
    a.onImageAvailable(a.camera.reader);
    shadowOf(a.handler.getLooper()).idle();
    shadowOf(app().getMainLooper()).idle();
    return frame;
  }

  static void assertRect(RectF expected, RectF actual) {
    // A 4-pixel tolerance per edge allows for rounding through the 300x300 crop and back.
    assertEquals(expected.left, actual.left, 4);
    assertEquals(expected.top, actual.top, 4);
    assertEquals(expected.right, actual.right, 4);
    assertEquals(expected.bottom, actual.bottom, 4);
  }

  static ShadowLegacyCanvas draw(DetectorActivity a) {
    // 480x640 is the 640x480 frame turned upright for the 90-degree sensor.
    Canvas canvas = new Canvas(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
    a.trackingOverlay.draw(canvas);
    return Shadow.extract(canvas);
  }

  @Test
  public void detectorTracksSquareFromCameraFrame() {
    DetectorActivity a = start(Robolectric.buildActivity(DetectorActivity.class));
    assertTrue(feed(a, new Frame(200, 100, 300, 200, 50)).closed);
    assertEquals(1, a.tracker.trackedObjects.size());
    MultiBoxTracker.TrackedRecognition box = a.tracker.trackedObjects.get(0);
    assertRect(new RectF(200, 100, 300, 200), box.location);
    assertEquals(1f, box.detectionConfidence, 0.01f);
    // Frame y maps to 480 minus canvas x, and frame x to canvas y. So top 100 and bottom 200
    // become right 380 and left 280, while left 200 and right 300 become top 200 and bottom 300.
    ShadowLegacyCanvas drawn = draw(a);
    // The camera is turned 90 degrees: the frame shows upright on a 480x640 canvas.
    assertRect(new RectF(280, 200, 380, 300), drawn.getDrawnRoundRect(0).rect);
    assertEquals("100.00%", drawn.getDrawnTextEvent(0).text);
    assertEquals("640x480", a.frameValueTextView.getText().toString());
    assertEquals("300x300", a.cropValueTextView.getText().toString());
    assertTrue(a.inferenceTimeTextView.getText().toString().endsWith("ms"));

    // A frame during a detection is skipped, yet freed.
    a.computingDetection = true;
    // The empty frame would clear the tracker if processed; the unchanged single box shows it was
    // skipped.
    assertTrue(feed(a, new Frame(0, 0, 0, 0, 0)).closed);
    assertEquals(1, a.tracker.trackedObjects.size());
    a.computingDetection = false;
    // A uniform frame has no box; a hollow square scores 0.36, under 0.5.
    feed(a, new Frame(0, 0, 0, 0, 0));
    assertTrue(a.tracker.trackedObjects.isEmpty());
    feed(a, new Frame(200, 100, 300, 200, 10));
    assertTrue(a.tracker.trackedObjects.isEmpty() && a.tracker.screenRects.isEmpty());
  }

  @Test
  public void detectorControlsAndDebugDrawing() {
    DetectorActivity a = start(Robolectric.buildActivity(DetectorActivity.class));
    feed(a, new Frame(200, 100, 300, 200, 50));
    TFLiteObjectDetectionAPIModel model = (TFLiteObjectDetectionAPIModel) a.detector;
    BaseTaskApi first = model.objectDetector;
    // Raising the thread count closes the old detector and builds a new one.
    a.findViewById(R.id.plus).performClick();
    assertEquals("2", a.threadsTextView.getText().toString());
    assertTrue(first.closed);
    assertNotSame(first, model.objectDetector);
    a.findViewById(R.id.minus).performClick();
    BaseTaskApi second = model.objectDetector;
    // Minus at 1 is refused: the count stays 1 and nothing is rebuilt.
    a.findViewById(R.id.minus).performClick();
    assertEquals("1", a.threadsTextView.getText().toString());
    assertSame(second, model.objectDetector);

    CompoundButton nnapi = a.findViewById(R.id.api_info_switch);
    // Switching on and back off yields exactly one toast naming NNAPI.
    nnapi.setChecked(true);
    nnapi.setChecked(false);
    shadowOf(app.getMainLooper()).idle();
    assertEquals(1, ShadowToast.shownToastCount());
    assertTrue(ShadowToast.getTextOfLatestToast().contains("NNAPI"));

    assertEquals(1, draw(a).getTextHistoryCount());
    a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
    // The box's confidence three times over its screen rectangle.
    assertEquals(4, draw(a).getTextHistoryCount());
  }

  /** The detector screen on a context whose assets lack detect.tflite. */
  public static class NoModel extends DetectorActivity {
    @Override
    public android.content.res.AssetManager getAssets() {
      return new android.content.res.AssetManager();
    }
  }

  @Test
  public void detectorStartFailureToastsAndFinishes() {
    // With no model to load, the screen still frees the frame, toasts, finishes and keeps no
    // detector.
    DetectorActivity a = start(Robolectric.buildActivity(NoModel.class));
    assertTrue(feed(a, new Frame(200, 100, 300, 200, 50)).closed);
    assertEquals("Detector could not be initialized", ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());
    assertNull(a.detector);
  }

  @Test
  public void infraredTileShowsLivePreviewWhileInFront() {
    app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
        .edit().putInt("lock", 1).commit();
    MainActivity home = Robolectric.setupActivity(MainActivity.class);
    home.findViewById(R.id.infra_click).performClick();
    // Built from the intent the tile started, so the screen gets whatever that intent carries.
    ActivityController<MyInfraredCam> controller =
        Robolectric.buildActivity(MyInfraredCam.class, shadowOf(home).getNextStartedActivity());
    MyInfraredCam cam = start(controller);
    CameraDevice device = cam.camera.device;
    assertNotNull(device);
    AutoFitTextureView preview = cam.findViewById(R.id.texture);
    // The 640x480 preview is shown turned, so the ratio is 480 wide by 640 high.
    assertEquals(480, preview.ratioWidth);
    assertEquals(640, preview.ratioHeight);
    controller.pause();
    // Pausing clears the device field, and the old handle then rejects requests with
    // IllegalStateException.
    assertNull(cam.camera.device);
    assertThrows(IllegalStateException.class, () -> device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW));
  }
}
