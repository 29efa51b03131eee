/*
 * Builds the argument-free navigation action from the camera screen to the NFC screen through a
 * companion factory.
 */
package dev.lanlanex.hamrahkargozar.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.lanlanex.hamrahkargozar.R

public class CameraFragmentDirections private constructor() {
  public companion object {
    public fun actionCameraFragment2ToNFCFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cameraFragment2_to_NFCFragment)
  }
}
