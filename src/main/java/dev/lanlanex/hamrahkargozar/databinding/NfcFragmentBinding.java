/*
 * Gives the screen of R.layout.nfc_fragment typed access to its step bar. inflate builds the
 * layout and hands the root to bind. bind looks the step bar up by id among the root's descendants
 * and throws a NullPointerException naming that id if it is absent.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;
import dev.lanlanex.hamrahkargozar.component.StepProgressView;

/**
 * Typed holder for R.layout.nfc_fragment. Its one field is the step bar, required by bind.
 */
public final class NfcFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepProgressView progressBarSteps;

  private NfcFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull StepProgressView progressBarSteps) {
    this.rootView = rootView;
    this.progressBarSteps = progressBarSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.nfc_fragment, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.progressBarSteps;
      // If the view with this id is of another class, this assignment throws a ClassCastException
      // instead of the NullPointerException below.
      StepProgressView progressBarSteps = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSteps == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new NfcFragmentBinding((LinearLayout) rootView, progressBarSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
