/*
 * Draws one ML Kit text element on a GraphicOverlay: an outline around its bounding box and its
 * recognized text written from the box's lower-left corner. The three-argument constructor
 * recolors the text and blanks the outline, so only the text stays visible.
 */
package dev.lanlanex.hamrahkargozar.utils.mlkit.Text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.mlkit.vision.text.Text;

import dev.lanlanex.hamrahkargozar.utils.mlkit.Other.GraphicOverlay;

public class TextGraphic extends GraphicOverlay.Graphic {

    private static final float TEXT_SIZE = 54.0f;
    private static final float STROKE_WIDTH = 4.0f;
    public static final int TEXT_COLOR = Color.WHITE;

    private final Paint rectPaint;
    private final Paint textPaint;
    private final Text.Element text;

    public TextGraphic(GraphicOverlay overlay, Text.Element text) {
        super(overlay);

        this.text = text;

        rectPaint = new Paint();
        rectPaint.setColor(TEXT_COLOR);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(STROKE_WIDTH);

        textPaint = new Paint();
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(TEXT_SIZE);
        // Redraw the overlay.
        postInvalidate();
    }

    public TextGraphic(GraphicOverlay overlay, Text.Element text, int color) {
        this(overlay, text);
        textPaint.setColor(color);
        // Color.alpha(0) reads the alpha byte of 0, which is 0, so the outline color becomes fully
        // transparent.
        rectPaint.setColor(Color.alpha(0));
        postInvalidate();
    }

    /**
     * Draws the text element annotations for position, size, and raw value on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        // Drawing needs the element's box and text, so a null element fails here with a clear
        // message instead of a NullPointerException further down.
        if (text == null) {
            throw new IllegalStateException("Attempting to draw a null text.");
        }

        // Draws the bounding box around the text element.
        RectF rect = new RectF(text.getBoundingBox());
        // Each edge goes through the inherited helper for its axis, x for left and right and y for
        // top and bottom, before the box is drawn.
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);

        // Renders the text at the bottom of the box.
        canvas.drawText(text.getText(), rect.left,  rect.bottom, textPaint);
    }
}
