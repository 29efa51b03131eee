/*
 * Gives typed access to the views of the duplicate-result dialog layout: a finish button, a card,
 * one result image and two text views. inflate builds the tree from
 * R.layout.dialogbox_result_duplicate and feeds it to bind, which also works on a tree built
 * elsewhere. bind does five id lookups and reuses the root ConstraintLayout as
 * layoutDialogLoading, so that field and rootView are one view. Unlike DialogboxResultBinding,
 * there is no imgResultOK field or check.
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

public final class DialogboxResultDuplicateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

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

  /**
   * Called only from bind, once all five children are found.
   */
  private DialogboxResultDuplicateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull CardView cardView,
      @NonNull ImageView imgResultDuplicate, @NonNull ConstraintLayout layoutDialogLoading,
      @NonNull TextView txtDescription, @NonNull TextView txtTitleResult) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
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

  /**
   * With no parent, the root keeps no parent-derived layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogboxResultDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxResultDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attach false makes the call return the new root instead of the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialogbox_result_duplicate, parent, false);
    // parent is only dereferenced when attaching, so null is fine as long as attachToRoot is
    // false.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxResultDuplicateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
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

      // Casting the root instead of searching for it means a root of another class throws
      // ClassCastException here, before txtDescription and txtTitleResult are checked.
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

      return new DialogboxResultDuplicateBinding((ConstraintLayout) rootView, btnFinish, cardView,
          imgResultDuplicate, layoutDialogLoading, txtDescription, txtTitleResult);
    }
    // For example, when cardView is absent, id still equals R.id.cardView, so that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
