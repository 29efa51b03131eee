// Stand-in for ML Kit's text recognizer (com.google.mlkit), for running under Robolectric here: the real
// recognizer needs Google's native libraries, which do not run on this host.
package com.google.mlkit.vision.text.latin;

/**
 * Options for the Latin-script recognizer. This stand-in has nothing to set.
 */
public class TextRecognizerOptions {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    /**
     * There is no Builder here, unlike ML Kit.
     */
    private TextRecognizerOptions() {
    }
}
