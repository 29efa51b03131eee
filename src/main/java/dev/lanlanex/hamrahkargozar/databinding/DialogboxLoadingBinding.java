/*
 * Gives typed access to the dialogbox_loading layout: three Lottie animation views, a text view,
 * and layoutDialogLoading, which is the root itself. inflate builds the view tree and passes it to
 * bind. bind looks up the four children in a fixed order and builds the holder only when all are
 * found; otherwise it throws, naming the first missing id. The root must be a RelativeLayout, and
 * getRoot and layoutDialogLoading refer to the same object.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import dev.lanlanex.hamrahkargozar.R;

/**
 * Only bind constructs instances, after every lookup has succeeded, so no field of a returned
 * holder is null.
 */
public final class DialogboxLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animIsLoading;

  @NonNull
  public final LottieAnimationView animResultFail;

  @NonNull
  public final LottieAnimationView animResultTrue;

  @NonNull
  public final RelativeLayout layoutDialogLoading;

  @NonNull
  public final TextView txtIsLoading;

  private DialogboxLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animIsLoading, @NonNull LottieAnimationView animResultFail,
      @NonNull LottieAnimationView animResultTrue, @NonNull RelativeLayout layoutDialogLoading,
      @NonNull TextView txtIsLoading) {
    this.rootView = rootView;
    this.animIsLoading = animIsLoading;
    this.animResultFail = animResultFail;
    this.animResultTrue = animResultTrue;
    this.layoutDialogLoading = layoutDialogLoading;
    this.txtIsLoading = txtIsLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogboxLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root for bind, while parent
    // supplies layout params. A true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialogbox_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure. For example, if animResultFail
      // is absent, id stays on R.id.animResultFail, and animResultTrue and txtIsLoading are never
      // searched.
      id = R.id.animIsLoading;
      LottieAnimationView animIsLoading = ViewBindings.findChildViewById(rootView, id);
      if (animIsLoading == null) {
        break missingId;
      }

      id = R.id.animResultFail;
      LottieAnimationView animResultFail = ViewBindings.findChildViewById(rootView, id);
      if (animResultFail == null) {
        break missingId;
      }

      id = R.id.animResultTrue;
      LottieAnimationView animResultTrue = ViewBindings.findChildViewById(rootView, id);
      if (animResultTrue == null) {
        break missingId;
      }

      // The root itself, with no lookup. Because of that, it cannot fail, and the following step
      // resets id before any break.
      RelativeLayout layoutDialogLoading = (RelativeLayout) rootView;

      id = R.id.txtIsLoading;
      TextView txtIsLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtIsLoading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout, and this is
      // checked only after all four children were found.
      return new DialogboxLoadingBinding((RelativeLayout) rootView, animIsLoading, animResultFail,
          animResultTrue, layoutDialogLoading, txtIsLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message carries the full resource name of the first
    // id that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
