/*
 * Builds the argument-free navigation action from the home screen to the camera screen through a
 * companion factory.
 */
package dev.lanlanex.hamrahkargozar.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.lanlanex.hamrahkargozar.R

public class HomeFragmentDirections private constructor() {
  public companion object {
    public fun actionHomeFragmentToCameraFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_cameraFragment2)
  }
}
