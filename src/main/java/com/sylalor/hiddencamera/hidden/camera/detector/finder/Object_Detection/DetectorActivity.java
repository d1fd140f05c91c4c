/*
 * Runs an object detector over camera preview frames and draws the tracked results on an overlay.
 * onPreviewSizeChosen must run first: it loads the model, allocates the frame and 300x300 crop
 * bitmaps, builds the transforms between them and registers the overlay drawer. processImage drops
 * frames while a detection is running; otherwise it copies the frame into the crop and runs the
 * detector on a background thread, building the native frame buffer itself. Boxes with confidence
 * of at least 0.5 are mapped back to frame coordinates and handed to the MultiBoxTracker, whose
 * state the drawer and the background thread share under its lock.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.ImageReader;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;
import android.widget.Toast;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.customview.OverlayView;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.tflite.Detector;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.tflite.TFLiteObjectDetectionAPIModel;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.tracking.MultiBoxTracker;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.util.BorderedText;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.util.ImageUtils;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.Object_Detection.util.Logger;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.image.BitmapContainer;
import org.tensorflow.lite.support.image.ColorSpaceType;
import org.tensorflow.lite.support.image.ImageContainer;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;
import org.tensorflow.lite.support.tensorbuffer.TensorBufferFloat;
import org.tensorflow.lite.support.tensorbuffer.TensorBufferUint8;
import org.tensorflow.lite.task.core.BaseTaskApi;
import org.tensorflow.lite.task.core.vision.AutoValue_ImageProcessingOptions;
import org.tensorflow.lite.task.core.vision.ImageProcessingOptions;
import org.tensorflow.lite.task.vision.core.AutoValue_BaseVisionTaskApi_FrameBufferData;
import org.tensorflow.lite.task.vision.core.BaseVisionTaskApi;
import org.tensorflow.lite.task.vision.detector.AutoValue_Detection;
import org.tensorflow.lite.task.vision.detector.Detection;
import org.tensorflow.lite.task.vision.detector.ObjectDetector;

public class DetectorActivity extends CameraActivity implements ImageReader.OnImageAvailableListener {
  public static final Size DESIRED_PREVIEW_SIZE = new Size(640, 480);
  /**
   * rgbFrameBitmap holds each full preview frame, croppedBitmap the 300x300 detector input drawn
   * from it, and resultBitmap the crop with raw detection boxes drawn on it.
   */
  public Bitmap rgbFrameBitmap = null;
  public Bitmap croppedBitmap = null;
  public Bitmap resultBitmap = null;
  /**
   * frameToCropTransform scales and rotates preview pixels into the crop; cropToFrameTransform is
   * its inverse and carries detection boxes back into preview coordinates.
   */
  public Matrix frameToCropTransform;
  public Matrix cropToFrameTransform;
  public Detector detector;
  public long lastProcessingTimeMs;
  public Integer sensorOrientation;
  public MultiBoxTracker tracker;
  public static final Logger logger = new Logger();

  public BorderedText borderedText;

  public enum DetectionMode {
    TF_OD_API;
  }

  public OverlayView trackingOverlay;
  /**
   * computingDetection is set while a background detection runs, and frames arriving meanwhile are
   * dropped; timestamp counts every frame, skipped ones included.
   */
  public boolean computingDetection = false;
  public long timestamp = 0;

  public static final DetectionMode detectorMode = DetectionMode.TF_OD_API;

  @Override
  public void onPreviewSizeChosen(final Size size, final int rotation) {
    // Label text is 10 dp, converted to pixels for this display's density.
    final float textSizePx =
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    borderedText = new BorderedText(textSizePx);
    borderedText.interiorPaint.setTypeface(Typeface.MONOSPACE);
    borderedText.exteriorPaint.setTypeface(Typeface.MONOSPACE);

    tracker = new MultiBoxTracker(this);

    try {
      detector = new TFLiteObjectDetectionAPIModel(this,"detect.tflite");
    } catch (final IOException e) {
      e.printStackTrace();
      logger.error(e, "Exception initializing Detector!");
      Toast toast =
              Toast.makeText(
                      getApplicationContext(), "Detector could not be initialized", Toast.LENGTH_SHORT);
      toast.show();
      // Everything below needs the detector, so on a load failure the activity finishes and
      // returns before any bitmap, transform or drawer is set up.
      finish();
      return;
    }

    previewWidth = size.getWidth();
    previewHeight = size.getHeight();

    // The display rotation constant is turned into degrees and subtracted from the camera
    // rotation: a camera at 90 on an unrotated display gives 90, and on a display at ROTATION_90
    // gives 0.
    int orientation = getWindowManager().getDefaultDisplay().getRotation();
    switch (orientation) {
      case Surface.ROTATION_90:
        orientation = 90;
        break;
      case Surface.ROTATION_180:
        orientation = 180;
        break;
      case Surface.ROTATION_270:
        orientation = 270;
        break;
      default:
        orientation = 0;
    }
    sensorOrientation = rotation - orientation;

    logger.info("Camera orientation relative to screen canvas: %d", sensorOrientation);
    logger.info("Initializing at size %dx%d", previewWidth, previewHeight);
    rgbFrameBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);

    // The crop's fixed 300x300 size must match the 300 by 300 target passed to the transform just
    // below.
    croppedBitmap = Bitmap.createBitmap(300,300,Bitmap.Config.ARGB_8888);


    frameToCropTransform =
            ImageUtils.getTransformationMatrix(
                    previewWidth, previewHeight, 300, 300, sensorOrientation, false);

    cropToFrameTransform = new Matrix();
    // invert fills cropToFrameTransform in place, giving the map that places detections back on
    // the full frame.
    frameToCropTransform.invert(cropToFrameTransform);

    trackingOverlay = findViewById(R.id.tracking_overlay);
    OverlayView.CanvasDrawer drawer = new OverlayView.CanvasDrawer() {
      @Override
      public void drawOn(Canvas canvas) {
        // Tracked boxes, scaled from the frame to the canvas, with their labels.
        final MultiBoxTracker boxTracker = tracker;
        synchronized (boxTracker) {
          final boolean rotated = boxTracker.sensorOrientation % 180 == 90;
          // multiplier is the largest scale at which the frame, with width and height swapped when
          // the sensor is turned 90 degrees, fits the canvas. For a 640x480 frame at 90 on a
          // 1080x1920 canvas: min(1920/640, 1080/480) = 2.25, giving a 1080x1440 target.
          final float multiplier =
                  Math.min(
                          (float) canvas.getHeight() / (rotated ? boxTracker.frameWidth : boxTracker.frameHeight),
                          (float) canvas.getWidth() / (rotated ? boxTracker.frameHeight : boxTracker.frameWidth));
          boxTracker.frameToCanvasMatrix =
                  ImageUtils.getTransformationMatrix(
                          boxTracker.frameWidth,
                          boxTracker.frameHeight,
                          (int) (multiplier * (rotated ? boxTracker.frameHeight : boxTracker.frameWidth)),
                          (int) (multiplier * (rotated ? boxTracker.frameWidth : boxTracker.frameHeight)),
                          boxTracker.sensorOrientation,
                          false);
          for (final MultiBoxTracker.TrackedRecognition recognition : boxTracker.trackedObjects) {
            final RectF trackedPos = new RectF(recognition.location);
            // mapRect rewrites only the copy, so the tracked location stays in frame coordinates
            // for the next draw.
            boxTracker.frameToCanvasMatrix.mapRect(trackedPos);
            boxTracker.boxPaint.setColor(recognition.color);

            // The corner radius is an eighth of the shorter side: an 80x40 box gets 5 px corners.
            final float cornerSize = Math.min(trackedPos.width(), trackedPos.height()) / 8.0f;
            canvas.drawRoundRect(trackedPos, cornerSize, cornerSize, boxTracker.boxPaint);

            // Confidence is shown as a percentage with two decimals, so a 0.734 score titled cup
            // reads cup 73.40 followed by a percent sign; an empty title leaves only the number.
            final String labelString =
                    !TextUtils.isEmpty(recognition.title)
                            ? String.format("%s %.2f", recognition.title, recognition.detectionConfidence * 100.0f)
                            : String.format("%.2f", recognition.detectionConfidence * 100.0f);

            // Label text on a translucent background in the box colour.
            final BorderedText text = boxTracker.borderedText;
            final float posX = trackedPos.left + cornerSize;
            final float posY = trackedPos.top;
            final String label = labelString + "%";
            final float labelWidth = text.exteriorPaint.measureText(label);
            final float textSize = text.exteriorPaint.getTextSize();
            final Paint backgroundPaint = new Paint(boxTracker.boxPaint);
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setAlpha(160);
            // The background spans one text height below the box's top edge and the label's
            // measured width, and the text baseline sits at its lower edge, so the label lies
            // inside the box.
            canvas.drawRect(posX, posY + (int) textSize, posX + (int) labelWidth, posY, backgroundPaint);
            canvas.drawText(label, posX, posY + textSize, text.interiorPaint);
          }
        }

        // In debug mode each entry of screenRects is outlined in red, and its first value is
        // written at the corner and again in bordered text at the centre.
        if (debug) {
          final MultiBoxTracker debugTracker = tracker;
          synchronized (debugTracker) {
            final Paint textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(60.0f);

            final Paint rectPaint = new Paint();
            rectPaint.setColor(Color.RED);
            rectPaint.setAlpha(200);
            rectPaint.setStyle(Paint.Style.STROKE);

            for (final Pair pair : debugTracker.screenRects) {
              final RectF rect = (RectF) pair.second;
              canvas.drawRect(rect, rectPaint);
              canvas.drawText("" + pair.first, rect.left, rect.top, textPaint);

              final BorderedText text = debugTracker.borderedText;
              final float centerX = rect.centerX();
              final float centerY = rect.centerY();
              final String value = "" + pair.first;
              canvas.drawText(value, centerX, centerY, text.exteriorPaint);
              canvas.drawText(value, centerX, centerY, text.interiorPaint);
            }
          }
        }
      }
    };
    trackingOverlay.drawers.add(drawer);

    // Frame size and orientation are written under the tracker lock, the same lock the drawer
    // holds, so a draw never sees a half-updated set.
    synchronized (tracker) {
      tracker.frameWidth = previewWidth;
      tracker.frameHeight = previewHeight;
      tracker.sensorOrientation = sensorOrientation;
    }
  }

  @Override
  public void processImage() {
    // The counter advances before the busy check, so skipped frames still consume a timestamp;
    // currTimestamp keeps this frame's value for the background log lines.
    ++timestamp;
    final long currTimestamp = timestamp;
    trackingOverlay.postInvalidate();

    // While a detection runs, the frame is dropped, but postInferenceCallback still runs, as it
    // does on the normal path.
    if (computingDetection) {
      if (postInferenceCallback != null) {
        postInferenceCallback.run();
      }
      return;
    }
    computingDetection = true;
    logger.info("Preparing image " + currTimestamp + " for detection in bg thread.");

    // imageConverter fills rgbBytes, which setPixels copies with a row stride of previewWidth into
    // the frame bitmap.
    imageConverter.run();
    rgbFrameBitmap.setPixels(rgbBytes, 0, previewWidth, 0, 0, previewWidth, previewHeight);

    // postInferenceCallback runs only after the pixels are in rgbFrameBitmap, so later steps read
    // the bitmap rather than the camera data.
    if (postInferenceCallback != null) {
      postInferenceCallback.run();
    }

    final Canvas canvas = new Canvas(croppedBitmap);
    // The crop is drawn on the calling thread before the background task starts, so the task only
    // reads croppedBitmap.
    canvas.drawBitmap(rgbFrameBitmap, frameToCropTransform, null);

    runInBackground(
      new Runnable() {
        @Override
        public void run() {
          logger.info("Running detection on image " + currTimestamp);
          final long startTime = SystemClock.uptimeMillis();

          // detector is only ever assigned a TFLiteObjectDetectionAPIModel, so this cast holds.
          final TFLiteObjectDetectionAPIModel model = (TFLiteObjectDetectionAPIModel) detector;
          Trace.beginSection("recognizeImage");
          final BaseTaskApi objectDetector = model.objectDetector;
          // The crop is wrapped as a UINT8 image, which the steps below turn into a native frame
          // buffer for the task library.
          final TensorImage image = new TensorImage(DataType.UINT8);
          image.container = new BitmapContainer(croppedBitmap);

          final Rect defaultRoi = ImageProcessingOptions.DEFAULT_ROI;
          if (defaultRoi == null) {
            throw new NullPointerException("Null roi");
          }
          final ImageProcessingOptions.Orientation defaultOrientation = ImageProcessingOptions.DEFAULT_ORIENTATION;
          if (defaultOrientation == null) {
            throw new NullPointerException("Null orientation");
          }
          // The default region of interest is copied and the default orientation's value is kept;
          // only that value reaches the native frame buffer.
          final Rect roi = new Rect(defaultRoi);
          final int orientationValue = new AutoValue_ImageProcessingOptions(roi, defaultOrientation, null).orientation.value;

          final ColorSpaceType colorSpace = image.getColorSpaceType();
          final int colorSpaceOrdinal = colorSpace.ordinal();
          // Only colour space ordinals 0 and 2 to 5 pass. Ordinal 6 fails with a message that
          // depends on whether the container is set, and any other ordinal is reported as unsupported.
          if (colorSpaceOrdinal != 0 && colorSpaceOrdinal != 2 && colorSpaceOrdinal != 3
                  && colorSpaceOrdinal != 4 && colorSpaceOrdinal != 5) {
            if (colorSpaceOrdinal != 6) {
              throw new IllegalArgumentException(
                      "Color space type, " + colorSpace.name() + ", is unsupported.");
            }
            if (image.container != null) {
              throw new UnsupportedOperationException(
                      "Converting from Bitmap to android.media.Image is unsupported.");
            }
            throw new IllegalStateException("No image has been loaded yet.");
          }

          // The frame buffer is built from a UINT8 copy of the image.
          final TensorImage uint8Image;
          // The image is created as UINT8, so this first branch is taken and uint8Image is the
          // same object.
          if (image.dataType == DataType.UINT8) {
            uint8Image = image;
          } else {
            uint8Image = new TensorImage(DataType.UINT8);
            uint8Image.container = ((BitmapContainer) image.container).clone();
          }

          final ImageContainer container = uint8Image.container;
          if (container == null) {
            throw new IllegalStateException("No image has been loaded yet.");
          }
          final DataType dataType = uint8Image.dataType;
          final BitmapContainer bitmapContainer = (BitmapContainer) container;
          final int dataTypeOrdinal = dataType.ordinal();
          final TensorBuffer tensorBuffer;
          // Data type ordinal 0 gets a float buffer and ordinal 2 a uint8 buffer; any other type
          // stops with an AssertionError.
          if (dataTypeOrdinal != 0) {
            if (dataTypeOrdinal != 2) {
              throw new AssertionError("TensorBuffer does not support data type: " + dataType);
            }
            tensorBuffer = new TensorBufferUint8();
          } else {
            tensorBuffer = new TensorBufferFloat();
          }

          // Split the ARGB pixels into RGB values.
          final Bitmap pixelBitmap = bitmapContainer.bitmap;
          final int width = pixelBitmap.getWidth();
          final int height = pixelBitmap.getHeight();
          // Each ARGB pixel becomes three values with alpha dropped: 0xFF336699 gives 51, 102 and
          // 153. A 300x300 crop gives 90000 pixels, 270000 values and shape {300, 300, 3}.
          final int pixelCount = width * height;
          final int[] pixels = new int[pixelCount];
          pixelBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
          final int valueCount = pixelCount * 3;
          final int[] shape = {height, width, 3};
          final int bufferTypeOrdinal = tensorBuffer.getDataType().ordinal();
          if (bufferTypeOrdinal != 0) {
            if (bufferTypeOrdinal != 2) {
              throw new IllegalStateException(
                      "The type of TensorBuffer, " + tensorBuffer.buffer + ", is unsupported.");
            }
            final byte[] bytes = new byte[valueCount];
            int pixelIndex = 0;
            int valueIndex = 0;
            while (pixelIndex < pixelCount) {
              bytes[valueIndex++] = (byte) (pixels[pixelIndex] >> 16 & 0xff);
              bytes[valueIndex++] = (byte) (pixels[pixelIndex] >> 8 & 0xff);
              bytes[valueIndex++] = (byte) (pixels[pixelIndex] & 0xff);
              pixelIndex++;
            }
            // The byte path fills a direct buffer in native order, which the frame buffer step
            // below passes on without copying.
            final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(valueCount);
            byteBuffer.order(ByteOrder.nativeOrder());
            byteBuffer.put(bytes);
            AppPreferences.checkNotNull(byteBuffer, "Byte buffer cannot be null.");
            final int flatSize = TensorBuffer.computeFlatSize(shape);
            // The check compares the buffer's byte count with the value count times the type size;
            // for uint8 that is 270000 against 1 x 270000.
            AppPreferences.checkArgument(byteBuffer.limit() == tensorBuffer.getTypeSize() * flatSize,
                    "The size of byte buffer and the shape do not match.");
            tensorBuffer.resize(shape);
            // put leaves the position at the end, and rewinding lets readers start at the first
            // byte.
            byteBuffer.rewind();
            tensorBuffer.buffer = byteBuffer;
          } else {
            final float[] floats = new float[valueCount];
            int pixelIndex = 0;
            int valueIndex = 0;
            while (pixelIndex < pixelCount) {
              floats[valueIndex++] = pixels[pixelIndex] >> 16 & 0xff;
              floats[valueIndex++] = pixels[pixelIndex] >> 8 & 0xff;
              floats[valueIndex++] = pixels[pixelIndex] & 0xff;
              pixelIndex++;
            }
            tensorBuffer.loadArray(floats, shape);
          }

          final ByteBuffer imageBuffer = tensorBuffer.buffer;
          imageBuffer.rewind();
          final ColorSpaceType imageColorSpace = image.getColorSpaceType();
          final BaseVisionTaskApi.FrameBufferData frameBufferData;
          // A direct buffer is passed as is, with a zero handle and an empty array; otherwise the
          // bytes are passed, using the backing array when it starts at offset 0 and a copy of the
          // first limit bytes in every other case.
          if (imageBuffer.isDirect()) {
            frameBufferData = BaseVisionTaskApi.FrameBufferData.create(
                    BaseVisionTaskApi.createFrameBufferFromByteBuffer(imageBuffer, uint8Image.getWidth(), uint8Image.getHeight(),
                            orientationValue, imageColorSpace.value),
                    0L, new byte[0]);
          } else {
            // The native call stores a handle for the byte array in byteArrayHandle[0], which is
            // kept in the frame buffer data so deleteFrameBuffer can release it.
            final long[] byteArrayHandle = new long[1];
            final byte[] bufferBytes;
            if (imageBuffer.hasArray() && imageBuffer.arrayOffset() == 0) {
              bufferBytes = imageBuffer.array();
            } else {
              imageBuffer.rewind();
              final int limit = imageBuffer.limit();
              bufferBytes = new byte[limit];
              imageBuffer.get(bufferBytes, 0, limit);
            }
            frameBufferData = BaseVisionTaskApi.FrameBufferData.create(
                    BaseVisionTaskApi.createFrameBufferFromBytes(bufferBytes, uint8Image.getWidth(), uint8Image.getHeight(),
                            orientationValue, imageColorSpace.value, byteArrayHandle),
                    byteArrayHandle[0], bufferBytes);
          }

          final AutoValue_BaseVisionTaskApi_FrameBufferData frameBuffer = (AutoValue_BaseVisionTaskApi_FrameBufferData) frameBufferData;
          final long frameBufferHandle = frameBuffer.frameBufferHandle;
          image.getWidth();
          image.getHeight();
          // Detection on a closed detector is refused before its native handle is used.
          if (objectDetector.closed) {
            throw new IllegalStateException("Internal error: The task lib has already been closed.");
          }
          final List<Detection> detections = ObjectDetector.detectNative(objectDetector.nativeHandle, frameBufferHandle);
          // The native frame buffer is released right after detection, since nothing below reads
          // it.
          BaseVisionTaskApi.deleteFrameBuffer(frameBuffer.frameBufferHandle, frameBuffer.byteArrayHandle, frameBuffer.byteArray);

          final ArrayList<Detector.Recognition> results = new ArrayList<>();
          int index = 0;
          // Each detection becomes a Recognition with id 0, 1, 2 and so on in order, taking the
          // label and score of its first category only, so every detection must carry at least one
          // category.
          for (final Detection detection : detections) {
            final AutoValue_Detection detectionData = (AutoValue_Detection) detection;
            results.add(new Detector.Recognition("" + index,
                    detectionData.categories.get(0).label, Float.valueOf(detectionData.categories.get(0).score), detectionData.boundingBox));
            index++;
          }
          Trace.endSection();
          lastProcessingTimeMs = SystemClock.uptimeMillis() - startTime;

          resultBitmap = Bitmap.createBitmap(croppedBitmap);
          final Canvas canvas = new Canvas(resultBitmap);
          final Paint paint = new Paint();
          paint.setColor(Color.RED);
          paint.setStyle(Paint.Style.STROKE);
          paint.setStrokeWidth(2.0f);

          // Only boxes with confidence of at least 0.5 are kept: 0.5 passes, 0.49 is dropped.
          float minimumConfidence = 0.5f;
          switch (detectorMode) {
            case TF_OD_API:
              minimumConfidence = 0.5f;
              break;
          }

          final ArrayList<Detector.Recognition> mappedRecognitions =
                  new ArrayList<Detector.Recognition>();

          for (final Detector.Recognition result : results) {
            final RectF location = result.getLocation();

            if (result.confidence >= minimumConfidence) {
              // The box is drawn while still in crop coordinates; mapRect then rewrites location
              // in place into preview-frame coordinates for the tracker.
              canvas.drawRect(location, paint);

              cropToFrameTransform.mapRect(location);

              result.location = location;
              mappedRecognitions.add(result);
            }
          }
          // processResults runs under the tracker lock, so the overlay drawer, which holds the
          // same lock, never reads a half-updated list.
          synchronized (tracker) {
            tracker.logger.info("Processing %d results from %d", mappedRecognitions.size(), currTimestamp);
            tracker.processResults(mappedRecognitions);
          }
          trackingOverlay.postInvalidate();

          // Clearing the flag lets the next frame start a detection.
          computingDetection = false;

          // The text views are updated on the UI thread; the crop size shown comes from
          // resultBitmap.
          runOnUiThread(
            new Runnable() {
              @Override
              public void run() {
                frameValueTextView.setText(previewWidth + "x" + previewHeight);
                cropValueTextView.setText(resultBitmap.getWidth() + "x" + resultBitmap.getHeight());
                inferenceTimeTextView.setText(lastProcessingTimeMs + "ms");
              }
            });
        }
      });
  }

  /**
   * Both setters cast detector to the model class, so they need onPreviewSizeChosen to have loaded
   * it first.
   */
  public void setNumThreads(final int numThreads) {
    ((TFLiteObjectDetectionAPIModel) detector).setNumThreads(numThreads);
  }

  /**
   * If the model rejects NNAPI with an UnsupportedOperationException, the error is logged and its
   * message is shown in a toast posted to the UI thread.
   */
  public void setUseNNAPI(final boolean isChecked) {
    try {
      ((TFLiteObjectDetectionAPIModel) detector).setUseNNAPI(isChecked);
    } catch (UnsupportedOperationException e) {
      logger.error(e, "Failed to set \"Use NNAPI\".");
      runOnUiThread(
              () -> {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
              });
    }
  }
}
