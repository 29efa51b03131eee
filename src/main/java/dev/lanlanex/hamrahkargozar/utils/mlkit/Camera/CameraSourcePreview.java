/*
 * A ViewGroup that owns a SurfaceView and starts a CameraSource on it once a start has been
 * requested and the surface exists, whichever comes second triggering the start. After the camera
 * opens, it gives the GraphicOverlay the upright frame size so graphics scale to the screen. stop
 * clears the request and stops the camera, but the surface flag is left to the surface callbacks.
 * Every child is measured and laid out to this view's full size.
 */
package dev.lanlanex.hamrahkargozar.utils.mlkit.Camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import dev.lanlanex.hamrahkargozar.utils.mlkit.Other.GraphicOverlay;

import java.io.IOException;

/**
 * Holds the SurfaceView the camera preview is shown on. Every child, the overlay included when it
 * is placed inside, fills the whole view.
 */
public class CameraSourcePreview extends ViewGroup {

    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    /**
     * Both flags gate startIfReady, and the request is cleared after the camera starts, so a
     * surface created again later does not restart the camera without a new start call.
     */
    private boolean startRequested = false;
    private boolean surfaceAvailable = false;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * The camera starts now if the surface is there, otherwise as soon as it is created.
     */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        startRequested = false;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            // Frames turned by 90 or 270 degrees stand upright with width and height swapped.
            int width = cameraSource.getPreviewSize().width;
            int height = cameraSource.getPreviewSize().height;
            // For example, a 640x480 preview with rotation 90 gives the overlay 480x640.
            if (cameraSource.getRotation() % 180 == 0) {
                overlay.setImageSourceInfo(width, height);
            } else {
                overlay.setImageSourceInfo(height, width);
            }
            // Reached only after start returned; if it throws, the request stays set and the next
            // surfaceCreated tries again.
            startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start the camera source.", e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only the flag changes; the camera keeps its state until stop is called.
            surfaceAvailable = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are forced to exactly this view's measured size, which matches onLayout placing
        // each one at the origin.
        measureChildren(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
