// Stand-in for the phone's camera device, for running under Robolectric here: Robolectric installs it
// for android.hardware.Camera (@Config(shadows = ShadowOpenedCamera.class)). It is Robolectric's
// ShadowCamera that also keeps the camera opened last, so a test can hand preview frames to the
// callback the app set on it (ShadowCamera.invokePreviewCallback).
package dev.lanlanex.hamrahkargozar.stubs;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

@SuppressWarnings("deprecation")
@Implements(Camera.class)
public class ShadowOpenedCamera extends ShadowCamera {

    private static Camera lastOpened;

    @Implementation
    protected static Camera open(int cameraId) {
        lastOpened = ShadowCamera.open(cameraId);
        return lastOpened;
    }

    public static Camera getLastOpened() {
        return lastOpened;
    }
}
