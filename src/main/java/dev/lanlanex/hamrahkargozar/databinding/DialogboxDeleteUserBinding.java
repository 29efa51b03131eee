/*
 * Gives typed access to the dialogbox_delete_user layout: two buttons, a card, an image, two text
 * views, and layoutDialogLoading, which is the root itself. inflate builds the view tree and
 * passes it to bind. bind looks up the six children in a fixed order and builds the holder only if
 * all of them are found; otherwise it throws, naming the first missing id. The root must be a
 * ConstraintLayout, and getRoot and layoutDialogLoading refer to the same object.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;

/**
 * Only bind constructs instances, after every lookup has succeeded, so no field of a returned
 * holder is null.
 */
public final class DialogboxDeleteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDeleteCancel;

  @NonNull
  public final AppCompatButton btnDeleteOk;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgResultDuplicate;

  @NonNull
  public final ConstraintLayout layoutDialogLoading;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitleResult;

  private DialogboxDeleteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDeleteCancel, @NonNull AppCompatButton btnDeleteOk,
      @NonNull CardView cardView, @NonNull ImageView imgResultDuplicate,
      @NonNull ConstraintLayout layoutDialogLoading, @NonNull TextView txtDescription,
      @NonNull TextView txtTitleResult) {
    this.rootView = rootView;
    this.btnDeleteCancel = btnDeleteCancel;
    this.btnDeleteOk = btnDeleteOk;
    this.cardView = cardView;
    this.imgResultDuplicate = imgResultDuplicate;
    this.layoutDialogLoading = layoutDialogLoading;
    this.txtDescription = txtDescription;
    this.txtTitleResult = txtTitleResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogboxDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root for bind, while parent
    // still supplies layout params. A true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialogbox_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxDeleteUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure. For example, if btnDeleteOk and
      // txtTitleResult are both absent, id stays on R.id.btnDeleteOk, and txtTitleResult is never
      // searched.
      id = R.id.btnDeleteCancel;
      AppCompatButton btnDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCancel == null) {
        break missingId;
      }

      id = R.id.btnDeleteOk;
      AppCompatButton btnDeleteOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOk == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgResultDuplicate;
      ImageView imgResultDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (imgResultDuplicate == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so it sits between lookups without changing which
      // id a failure reports. The next step resets id before it is used again.
      ConstraintLayout layoutDialogLoading = (ConstraintLayout) rootView;

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitleResult;
      TextView txtTitleResult = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleResult == null) {
        break missingId;
      }

      // The root cast can throw ClassCastException only after all six children were found, so a
      // wrong root type is reported after missing views, not before.
      return new DialogboxDeleteUserBinding((ConstraintLayout) rootView, btnDeleteCancel,
          btnDeleteOk, cardView, imgResultDuplicate, layoutDialogLoading, txtDescription,
          txtTitleResult);
    }
    // Example message when txtDescription is missing: "Missing required view with ID:
    // dev.lanlanex.hamrahkargozar:id/txtDescription".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message carries the full resource name of the one id
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
