/*
 * Wraps the intro screen's root. inflate builds R.layout.intro_fragment, and bind casts the root
 * to LinearLayout. There are no child views to look up, so bind fails only on a null or
 * non-LinearLayout root.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dev.lanlanex.hamrahkargozar.R;

/**
 * Typed holder for R.layout.intro_fragment. The layout has no view ids, so it holds only the root.
 */
public final class IntroFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IntroFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is caught here, with the message
    // rootView, rather than on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IntroFragmentBinding((LinearLayout) rootView);
  }
}
