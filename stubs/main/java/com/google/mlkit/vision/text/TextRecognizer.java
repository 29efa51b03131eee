// Stand-in for ML Kit's text recognizer (com.google.mlkit), for running under Robolectric here: the real
// recognizer needs Google's native libraries, which do not run on this host.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the image's bytes as UTF-8 text up to the first zero byte. Lines are split at newlines,
 * elements at spaces, and a blank line ends a block. Each element's box is placed by its
 * position: its column times CHAR_WIDTH across, its line number times LINE_HEIGHT down.
 */
public class TextRecognizer {

    static final int CHAR_WIDTH = 20;
    static final int LINE_HEIGHT = 40;

    TextRecognizer() {
    }

    /**
     * The bytes are read before this returns, so the caller may reuse the buffer at once. The
     * task's listeners still run later, from the main thread's queue.
     */
    public Task<Text> process(InputImage image) {
        // This task never fails, unlike ML Kit's, which can fail with an MlKitException.
        return Tasks.forResult(read(image.getByteBuffer()));
    }

    /**
     * Nothing to release: this stand-in holds no native resources.
     */
    public void close() {
    }

    private static Text read(ByteBuffer data) {
        ByteBuffer buffer = data.duplicate();
        int end = buffer.position();
        while (end < buffer.limit() && buffer.get(end) != 0) {
            end++;
        }
        byte[] bytes = new byte[end - buffer.position()];
        buffer.get(bytes);
        String[] rows = new String(bytes, StandardCharsets.UTF_8).split("\n", -1);

        List<Text.TextBlock> blocks = new ArrayList<>();
        List<Text.Line> lines = new ArrayList<>();
        for (int row = 0; row < rows.length; row++) {
            List<Text.Element> elements = new ArrayList<>();
            int column = 0;
            for (String word : rows[row].split(" ", -1)) {
                if (!word.isEmpty()) {
                    Rect box = new Rect(column * CHAR_WIDTH, row * LINE_HEIGHT,
                            (column + word.length()) * CHAR_WIDTH, (row + 1) * LINE_HEIGHT);
                    elements.add(new Text.Element(word, box));
                }
                column += word.length() + 1;
            }
            if (!elements.isEmpty()) {
                lines.add(new Text.Line(elements));
            } else if (!lines.isEmpty()) {
                blocks.add(new Text.TextBlock(lines));
                lines = new ArrayList<>();
            }
        }
        if (!lines.isEmpty()) {
            blocks.add(new Text.TextBlock(lines));
        }
        return new Text(blocks);
    }
}
