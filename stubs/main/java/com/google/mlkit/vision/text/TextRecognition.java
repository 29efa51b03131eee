// Stand-in for ML Kit's text recognizer (com.google.mlkit), for running under Robolectric here: the real
// recognizer needs Google's native libraries, which do not run on this host.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/**
 * Entry point that hands out text recognizers.
 */
public class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        // The options are ignored.
        return new TextRecognizer();
    }
}
