package dev.lanlanex.hamrahkargozar.view.web

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebSearchFragmentArgs(
  val urlSearchSite: String = "www.google.com"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("urlSearchSite", this.urlSearchSite)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("urlSearchSite", this.urlSearchSite)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): WebSearchFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel its values with this
      // app's classes.
      bundle.classLoader = WebSearchFragmentArgs::class.java.classLoader
      val __urlSearchSite : String?
      if (bundle.containsKey("urlSearchSite")) {
        __urlSearchSite = bundle.getString("urlSearchSite")
        // getString gives null both for a stored null and for a value that is not a String, so
        // both cases throw here.
        if (__urlSearchSite == null) {
          throw IllegalArgumentException("Argument \"urlSearchSite\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key means the default, while a present-but-null key is an error.
        __urlSearchSite = "www.google.com"
      }
      return WebSearchFragmentArgs(
        __urlSearchSite
      )
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebSearchFragmentArgs {
      val __urlSearchSite : String?
      if (savedStateHandle.contains("urlSearchSite")) {
        __urlSearchSite = savedStateHandle["urlSearchSite"]
        // The same null rule as fromBundle applies, so a stored null throws instead of falling
        // back to the default.
        if (__urlSearchSite == null) {
          throw IllegalArgumentException("Argument \"urlSearchSite\" is marked as non-null but was passed a null value")
        }
      } else {
        __urlSearchSite = "www.google.com"
      }
      return WebSearchFragmentArgs(
        __urlSearchSite
      )
    }
  }
}
