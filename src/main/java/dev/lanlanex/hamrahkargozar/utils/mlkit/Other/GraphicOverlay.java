package dev.lanlanex.hamrahkargozar.utils.mlkit.Other;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view drawn over the camera preview that shows the graphics added to it. Graphics are given in
 * the coordinates of the upright camera image; translateX and translateY scale them to this view.
 */
public class GraphicOverlay extends View {

    /**
     * Guards the graphics list and the image size. postInvalidate lets add, clear and
     * setImageSourceInfo be called off the UI thread while onDraw reads under the same lock.
     */
    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();
    private int imageWidth;
    private int imageHeight;

    /**
     * One item drawn on the overlay. Subclasses draw in image coordinates mapped through
     * translateX and translateY.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float translateX(float x) {
            // An image 480 wide on a view 1080 wide maps x = 100 to 225. While imageWidth is still
            // 0, the float division gives Infinity or NaN.
            return x * overlay.getWidth() / overlay.imageWidth;
        }

        public float translateY(float y) {
            return y * overlay.getHeight() / overlay.imageHeight;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the size of the upright camera image the graphics' coordinates refer to.
     */
    public void setImageSourceInfo(int imageWidth, int imageHeight) {
        synchronized (lock) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // Graphics are drawn in the order added, so later ones cover earlier ones.
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
