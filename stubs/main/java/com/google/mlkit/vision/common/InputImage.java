// Stand-in for ML Kit's text recognizer (com.google.mlkit), for running under Robolectric here: the real
// recognizer needs Google's native libraries, which do not run on this host.
package com.google.mlkit.vision.common;

import android.graphics.ImageFormat;

import java.nio.ByteBuffer;

/**
 * One image to recognise, made from a camera frame's bytes.
 */
public class InputImage {

    public static final int IMAGE_FORMAT_NV21 = ImageFormat.NV21;

    private final ByteBuffer byteBuffer;

    private InputImage(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    /**
     * The stand-in recognizer reads only the bytes, so size, rotation and format are not kept.
     */
    public static InputImage fromByteBuffer(
            ByteBuffer byteBuffer, int width, int height, int rotationDegrees, int format) {
        // No format is rejected here, unlike ML Kit.
        return new InputImage(byteBuffer);
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }
}
