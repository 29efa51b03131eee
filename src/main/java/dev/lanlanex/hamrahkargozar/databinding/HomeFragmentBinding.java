/*
 * Gives the home screen typed access to its step bar and two buttons. inflate builds
 * R.layout.home_fragment and passes the root to bind. bind looks up the three ids in field order
 * and throws a NullPointerException naming the first one absent; otherwise it returns a binding
 * whose fields stay set.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;
import dev.lanlanex.hamrahkargozar.component.StepProgressView;

/**
 * Typed holder for R.layout.home_fragment: the step bar and the two buttons, all required by bind.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHowToUse;

  @NonNull
  public final Button btnStartScan;

  @NonNull
  public final StepProgressView progressBarSteps;

  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnHowToUse,
      @NonNull Button btnStartScan, @NonNull StepProgressView progressBarSteps) {
    this.rootView = rootView;
    this.btnHowToUse = btnHowToUse;
    this.btnStartScan = btnStartScan;
    this.progressBarSteps = progressBarSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root. Attaching is left to the addView below, so bind gets the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.btnHowToUse;
      Button btnHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToUse == null) {
        break missingId;
      }

      id = R.id.btnStartScan;
      Button btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.progressBarSteps;
      // If the view with this id is of another class, this assignment throws a ClassCastException
      // instead of the NullPointerException below.
      StepProgressView progressBarSteps = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSteps == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new HomeFragmentBinding((LinearLayout) rootView, btnHowToUse, btnStartScan,
          progressBarSteps);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
