/*
 * Gives typed access to the dialogbox_desclimer layout: btnCancel and btnOk come from child
 * lookups, and layoutDialogLoading is the root itself. inflate builds the tree and passes it to
 * bind. bind checks btnCancel, then btnOk, and throws with the name of the first id it cannot
 * find, so a holder it returns always has every field set. The root must be a ConstraintLayout.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;

public final class DialogboxDesclimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ConstraintLayout layoutDialogLoading;

  private DialogboxDesclimerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull AppCompatButton btnOk, @NonNull ConstraintLayout layoutDialogLoading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutDialogLoading = layoutDialogLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogboxDesclimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxDesclimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards through addView, so
    // bind always gets the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialogbox_desclimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxDesclimerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // If btnCancel is absent, btnOk is never searched and the message names btnCancel.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The field is the root view itself, so no lookup can fail for it, and it is the same object
      // as getRoot().
      ConstraintLayout layoutDialogLoading = (ConstraintLayout) rootView;

      // Throws ClassCastException when the root is not a ConstraintLayout, even though both
      // buttons were found.
      return new DialogboxDesclimerBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          layoutDialogLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
