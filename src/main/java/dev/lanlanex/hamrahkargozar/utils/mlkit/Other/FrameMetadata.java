package dev.lanlanex.hamrahkargozar.utils.mlkit.Other;

/**
 * Size and rotation of one camera frame. The rotation is in degrees (0, 90, 180 or 270): how far
 * the frame must be turned clockwise to stand upright.
 */
public class FrameMetadata {

    private final int width;
    private final int height;
    private final int rotation;

    /**
     * Values are stored as given; nothing checks that the rotation is a multiple of 90 or that the
     * sizes are positive.
     */
    public FrameMetadata(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }
}
