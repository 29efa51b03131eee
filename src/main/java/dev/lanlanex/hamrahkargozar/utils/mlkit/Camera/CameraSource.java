package dev.lanlanex.hamrahkargozar.utils.mlkit.Camera;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.mlkit.common.MlKitException;

import dev.lanlanex.hamrahkargozar.utils.mlkit.Other.FrameMetadata;
import dev.lanlanex.hamrahkargozar.utils.mlkit.Other.GraphicOverlay;
import dev.lanlanex.hamrahkargozar.utils.mlkit.Text.TextRecognitionProcessor;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Runs an android.hardware.Camera preview on a SurfaceHolder and hands every NV21 preview frame
 * to the text recognition processor, on the thread that started the camera.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    private static final String TAG = "CameraSource";

    /**
     * Two buffers, so the camera can fill one while the other is being read.
     */
    private static final int BUFFER_COUNT = 2;

    /**
     * Only read to find the screen's rotation when the camera starts.
     */
    private final Activity activity;
    private final GraphicOverlay graphicOverlay;
    private Camera camera;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int rotation;
    private Camera.Size previewSize;
    private TextRecognitionProcessor frameProcessor;

    public CameraSource(Activity activity, GraphicOverlay graphicOverlay) {
        this.activity = activity;
        this.graphicOverlay = graphicOverlay;
    }

    /**
     * Takes effect on the next start. 0 is the back-facing camera, 1 the front-facing one.
     */
    public synchronized void setFacing(int facing) {
        this.facing = facing;
    }

    /**
     * The processor replaced here is stopped.
     */
    public synchronized void setMachineLearningFrameProcessor(TextRecognitionProcessor processor) {
        if (frameProcessor != null) {
            frameProcessor.stop();
        }
        frameProcessor = processor;
    }

    /**
     * Opens the camera and starts its preview on the holder. Does nothing while the camera is
     * already open.
     */
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return this;
        }
        int cameraId = findCameraId();
        camera = Camera.open(cameraId);

        Camera.Parameters parameters = camera.getParameters();
        // NV21 is requested so the buffer size below and the bytes handed to the processor follow
        // one known layout.
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        // The size is read back after setParameters, because the frames, the buffers and
        // FrameMetadata must all use the size the camera actually reports.
        previewSize = camera.getParameters().getPreviewSize();
        setRotation(cameraId);

        camera.setPreviewDisplay(holder);
        // NV21 takes 12 bits per pixel, so a 640x480 preview needs 640 * 480 * 12 / 8 = 460800
        // bytes per buffer.
        int bufferSize =
                previewSize.width * previewSize.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
        for (int i = 0; i < BUFFER_COUNT; i++) {
            camera.addCallbackBuffer(new byte[bufferSize]);
        }
        // With callback buffers, a frame is delivered only while a buffer is queued. If a buffer
        // is never given back, the frames stop once both buffers are taken.
        camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                processFrame(data, camera);
            }
        });
        camera.startPreview();
        return this;
    }

    /**
     * Stops the preview and releases the camera; start opens it again.
     */
    public synchronized void stop() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        // The callback is cleared before release, so no further frame reaches processFrame for
        // this camera.
        camera.setPreviewCallbackWithBuffer(null);
        camera.release();
        camera = null;
    }

    /**
     * Stops the camera and the processor.
     */
    public synchronized void release() {
        stop();
        if (frameProcessor != null) {
            frameProcessor.stop();
            frameProcessor = null;
        }
    }

    /**
     * Null until the first start; it keeps the last size after stop.
     */
    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    /**
     * Degrees the frames must be turned clockwise to stand upright on the screen.
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * Synchronized with start, stop and the processor setter, so the processor is not swapped or
     * stopped while a frame is in it.
     */
    private synchronized void processFrame(byte[] data, Camera camera) {
        if (frameProcessor != null) {
            try {
                // Only MlKitException is caught here; the buffer is still returned after one.
                frameProcessor.process(
                        ByteBuffer.wrap(data),
                        new FrameMetadata(previewSize.width, previewSize.height, rotation),
                        graphicOverlay);
            } catch (MlKitException e) {
                Log.e(TAG, "Failed to process the frame.", e);
            }
        }
        // The buffer goes back to the camera for a later frame.
        camera.addCallbackBuffer(data);
    }

    private int findCameraId() throws IOException {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // The first camera whose facing matches is used.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        // Thrown before camera is assigned, so camera stays null and a later start searches again.
        throw new IOException("Could not find the requested camera.");
    }

    /**
     * Turns the preview upright for the screen's rotation and keeps the angle the frames need.
     */
    private void setRotation(int cameraId) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int displayAngle;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For a front camera mounted at 270 with the screen at 0, rotation is 270 and the
            // display angle is 90.
            rotation = (cameraInfo.orientation + degrees) % 360;
            // The front camera's preview is mirrored, so it is turned the other way.
            displayAngle = (360 - rotation) % 360;
        } else {
            // Adding 360 keeps the result non-negative, since Java's % keeps the sign of the left
            // operand. For example, a back camera at 90 with the screen at 270 gives (90 - 270 +
            // 360) % 360 = 180.
            rotation = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = rotation;
        }
        camera.setDisplayOrientation(displayAngle);
    }
}
