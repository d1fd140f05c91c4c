/*
 * Frames run on a background thread that each onResume creates, and onResume opens the nested
 * BackCamera only after that thread exists. onPause closes the camera before it ends the thread.
 * Each frame is wrapped in two runnables, one that converts it and one that releases it, and the
 * subclass decides when to run them. rgbBytes doubles as the first-frame flag, so the size hook
 * fires exactly once per activity instance. The thread-count and NNAPI controls only forward to
 * the abstract setters.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.customview.AutoFitTextureView;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.util.ImageUtils;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.util.Logger;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen fed by the back camera: the preview on a texture and YUV frames to processImage(), with
 * the frame, crop and inference texts and the thread count and NNAPI controls. The first frame
 * brings onPreviewSizeChosen(). The volume keys turn debug drawing on and off.
 */
public abstract class CameraActivity extends AppCompatActivity
    implements ImageReader.OnImageAvailableListener {
  private static final Logger LOGGER = new Logger();

  /**
   * Both start at 0 and are not set in this class, yet imageConverter converts previewWidth x
   * previewHeight pixels. A subclass must set them before running it, to no more pixels than
   * camera.size holds.
   */
  public int previewWidth = 0;
  public int previewHeight = 0;
  /**
   * Stays null until the first frame, which allocates one int per pixel of camera.size; a null
   * value is what marks a frame as the first.
   */
  public int[] rgbBytes = null;
  public boolean debug = false;
  /** Fills rgbBytes from the current frame. */
  public Runnable imageConverter;
  /** Closes the current frame, which frees the reader for the next one. */
  public Runnable postInferenceCallback;
  public TextView frameValueTextView;
  public TextView cropValueTextView;
  public TextView inferenceTimeTextView;
  public TextView threadsTextView;
  /**
   * Posts to the inference thread; every resume replaces it with a new thread and handler, and it
   * is null before the first resume.
   */
  public Handler handler;
  public BackCamera camera;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_camera);
    // The activity itself is the frame listener, so frames reach onImageAvailable on the handler
    // that onResume passes to open().
    camera = new BackCamera(this, findViewById(R.id.texture), this);
    frameValueTextView = findViewById(R.id.frame_info);
    cropValueTextView = findViewById(R.id.crop_info);
    inferenceTimeTextView = findViewById(R.id.inference_info);
    threadsTextView = findViewById(R.id.threads);
    findViewById(R.id.plus).setOnClickListener(v -> changeThreads(1));
    findViewById(R.id.minus).setOnClickListener(v -> changeThreads(-1));
    ((CompoundButton) findViewById(R.id.api_info_switch))
        .setOnCheckedChangeListener((button, isChecked) -> setUseNNAPI(isChecked));
  }

  private void changeThreads(final int step) {
    // The current count is read back from the label, so the label must always hold integer text,
    // or parseInt throws NumberFormatException.
    final int threads = Integer.parseInt(threadsTextView.getText().toString()) + step;
    // Example: at 1, minus gives 0, which returns at once and leaves both the label and the
    // detector unchanged.
    if (threads < 1) {
      return;
    }
    threadsTextView.setText(String.valueOf(threads));
    setNumThreads(threads);
  }

  @Override
  public void onResume() {
    super.onResume();
    // A fresh thread is needed on every resume because onPause quits the previous looper, and a
    // quit looper cannot be restarted.
    final HandlerThread thread = new HandlerThread("inference");
    thread.start();
    handler = new Handler(thread.getLooper());
    // The handler must exist before open(), because onOpened gives it to the ImageReader as the
    // thread for frame callbacks.
    camera.open(handler);
  }

  @Override
  public void onPause() {
    // The camera and reader close first, so no new frame is posted; quitSafely then lets messages
    // already due run before the thread ends.
    camera.close();
    handler.getLooper().quitSafely();
    super.onPause();
  }

  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
      // Returning true consumes the volume keys, so they do not change the volume; two presses
      // restore the flag.
      debug = !debug;
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onImageAvailable(final ImageReader reader) {
    // acquireLatestImage skips to the newest frame and can return null when none is waiting.
    final Image image = reader.acquireLatestImage();
    if (image == null) {
      return;
    }
    if (rgbBytes == null) {
      // Sized from camera.size, which BackCamera chose before opening, so the array matches the
      // reader's frames.
      rgbBytes = new int[camera.size.getWidth() * camera.size.getHeight()];
      // Runs once, on the frame thread, before this or any later frame is processed, and it runs
      // even if the screen is finishing.
      onPreviewSizeChosen(camera.size, camera.sensorOrientation);
    }
    // A finishing screen drops the frame but still closes it, which returns the image to the
    // reader.
    if (isFinishing()) {
      image.close();
      return;
    }
    // The planes are captured now, but their bytes are copied only when imageConverter runs. It
    // must therefore run before postInferenceCallback closes the image, after which the plane
    // buffers are no longer valid.
    final Image.Plane[] planes = image.getPlanes();
    imageConverter = () -> ImageUtils.convertYUV420ToARGB8888(
        bytes(planes[0]), bytes(planes[1]), bytes(planes[2]), previewWidth, previewHeight,
        planes[0].getRowStride(), planes[1].getRowStride(), planes[1].getPixelStride(), rgbBytes);
    // Both runnables are replaced on every frame, so they always refer to the newest image. The
    // reader holds at most two images, so processImage must lead to postInferenceCallback for
    // frames to keep coming.
    postInferenceCallback = image::close;
    processImage();
  }

  private static byte[] bytes(final Image.Plane plane) {
    // duplicate() gives an independent position, so copying leaves the plane's buffer untouched
    // and a second conversion of the same frame copies the full data again.
    final ByteBuffer buffer = plane.getBuffer().duplicate();
    final byte[] bytes = new byte[buffer.remaining()];
    buffer.get(bytes);
    return bytes;
  }

  /**
   * Only works between onResume and onPause: before the first resume handler is null, and after
   * onPause its looper has quit, so post returns false and r never runs.
   */
  public void runInBackground(final Runnable r) {
    handler.post(r);
  }

  /**
   * Called with camera.size and the sensor orientation in degrees.
   */
  public abstract void onPreviewSizeChosen(Size size, int rotation);

  /**
   * Called on the frame thread for every frame kept; it may run imageConverter and must in time
   * run postInferenceCallback.
   */
  public abstract void processImage();

  /**
   * Receives only counts of 1 or more, from the plus and minus buttons.
   */
  public abstract void setNumThreads(int numThreads);

  public abstract void setUseNNAPI(boolean isChecked);

  /**
   * The back camera shown on a texture, at the output size nearest to
   * DetectorActivity.DESIRED_PREVIEW_SIZE, and with a frame listener also sending YUV frames to an
   * ImageReader. It opens once the texture is ready; MyInfraredCam uses it too.
   */
  public static class BackCamera extends CameraDevice.StateCallback
      implements TextureView.SurfaceTextureListener {
    public final Activity activity;
    public final AutoFitTextureView textureView;
    public final ImageReader.OnImageAvailableListener frameListener;
    /** The camera's callbacks run on the main thread. */
    private final Handler cameraHandler = new Handler(Looper.getMainLooper());
    /**
     * The thread for frame callbacks, set by each open(); it may be null when there is no
     * frameListener.
     */
    public Handler frameHandler;
    /**
     * Set in onOpened and cleared by close(); reader is likewise set only when frameListener is
     * non-null.
     */
    public CameraDevice device;
    public ImageReader reader;
    /**
     * Kept across opens: openCamera replaces it only with a nearer size, so a later open starts
     * its search from the earlier choice.
     */
    public Size size;
    /**
     * The clockwise angle in degrees through which the chosen sensor's image turns to be upright.
     */
    public int sensorOrientation;

    /** frameListener may be null for a preview only. */
    public BackCamera(final Activity activity, final AutoFitTextureView textureView,
        final ImageReader.OnImageAvailableListener frameListener) {
      this.activity = activity;
      this.textureView = textureView;
      this.frameListener = frameListener;
    }

    /** Opens the camera now or when the texture becomes ready; frames go to frameHandler. */
    public void open(final Handler frameHandler) {
      // Stored before opening, because onOpened, which may run much later, reads it when it
      // creates the reader.
      this.frameHandler = frameHandler;
      if (textureView.isAvailable()) {
        openCamera();
      } else {
        // Opening then waits for onSurfaceTextureAvailable, because onOpened needs the texture's
        // surface.
        textureView.setSurfaceTextureListener(this);
      }
    }

    private void openCamera() {
      final CameraManager manager = activity.getSystemService(CameraManager.class);
      try {
        // Only the first back-facing camera in the list is used; with none, the loop ends, no
        // camera opens and nothing is logged.
        for (final String id : manager.getCameraIdList()) {
          final CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
          if (characteristics.get(CameraCharacteristics.LENS_FACING)
              != CameraCharacteristics.LENS_FACING_BACK) {
            continue;
          }
          sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
          final Size desired = DetectorActivity.DESIRED_PREVIEW_SIZE;
          for (final Size choice : characteristics
              .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
              .getOutputSizes(SurfaceTexture.class)) {
            // Keeps the output size with the smallest sum of width and height differences; the
            // strict test keeps the earlier size on ties. Example: for a desired 640x480, 720x480
            // is 80 away and 640x360 is 120 away, so 720x480 wins.
            if (size == null || distance(choice, desired) < distance(size, desired)) {
              size = choice;
            }
          }
          // The screen is portrait, so the preview is turned: its height runs across.
          textureView.setAspectRatio(size.getHeight(), size.getWidth());
          // Needs the CAMERA permission to be granted already.
          manager.openCamera(id, this, cameraHandler);
          return;
        }
      } catch (final CameraAccessException e) {
        // The failure is only logged, and the screen stays without a preview.
        LOGGER.error(e, "Cannot open the camera");
      }
    }

    private static int distance(final Size a, final Size b) {
      return Math.abs(a.getWidth() - b.getWidth()) + Math.abs(a.getHeight() - b.getHeight());
    }

    /** Releases the camera and the frame reader. */
    public void close() {
      // Either field may be null, as before opening or in preview-only use; each is nulled after
      // closing, so a second call does nothing.
      if (device != null) {
        device.close();
        device = null;
      }
      if (reader != null) {
        reader.close();
        reader = null;
      }
    }

    @Override
    public void onOpened(final CameraDevice cameraDevice) {
      device = cameraDevice;
      final SurfaceTexture texture = textureView.getSurfaceTexture();
      // Sizing the texture's buffer to the chosen output size lets the camera stream to it at that
      // size; openCamera set the view's aspect ratio to match.
      texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
      final List<Surface> surfaces = new ArrayList<>();
      surfaces.add(new Surface(texture));
      if (frameListener != null) {
        // YUV_420_888 frames at the preview size, with at most two held at a time.
        reader = ImageReader.newInstance(
            size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
        reader.setOnImageAvailableListener(frameListener, frameHandler);
        surfaces.add(reader.getSurface());
      }
      try {
        // The session must be created with every surface the request later targets, so the same
        // surfaces list is captured and reused for the targets.
        cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
          @Override
          public void onConfigured(final CameraCaptureSession session) {
            try {
              final CaptureRequest.Builder request =
                  cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
              for (final Surface surface : surfaces) {
                request.addTarget(surface);
              }
              // Repeats until the session or device closes; no per-capture callback or handler is
              // needed.
              session.setRepeatingRequest(request.build(), null, null);
            } catch (final CameraAccessException e) {
              LOGGER.error(e, "Cannot start the preview");
            }
          }

          @Override
          public void onConfigureFailed(final CameraCaptureSession session) {
            // The failure is only logged: no preview starts, and the device stays open until
            // close().
            LOGGER.info("The preview session could not be configured");
          }
        }, cameraHandler);
      } catch (final CameraAccessException e) {
        LOGGER.error(e, "Cannot start the preview");
      }
    }

    @Override
    public void onDisconnected(final CameraDevice cameraDevice) {
      // Closing releases a camera that was lost; no preview or frames follow.
      cameraDevice.close();
    }

    @Override
    public void onError(final CameraDevice cameraDevice, final int error) {
      cameraDevice.close();
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture texture, final int width,
        final int height) {
      // Fires once the texture is ready, after open() registered this listener.
      openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture texture, final int width,
        final int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture texture) {
      // Returning true lets the system release the texture after this returns; nothing here uses
      // it afterwards.
      return true;
    }

    @Override
    public void onSurfaceTextureUpdated(final SurfaceTexture texture) {
    }
  }
}
