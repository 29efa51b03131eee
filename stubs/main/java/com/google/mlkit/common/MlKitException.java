// Stand-in for ML Kit's text recognizer (com.google.mlkit), for running under Robolectric here: the real
// recognizer needs Google's native libraries, which do not run on this host.
package com.google.mlkit.common;

/**
 * Thrown by ML Kit work that fails.
 */
public class MlKitException extends Exception {

    /**
     * No error code is kept here, unlike ML Kit's MlKitException.
     */
    public MlKitException(String message) {
        super(message);
    }
}
