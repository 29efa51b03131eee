/*
 * Gives typed access to the views of the result dialog layout: two result images, a card, a finish
 * button and two text views. inflate builds the tree from R.layout.dialogbox_result and passes it
 * to bind, which can also be called alone on an existing tree. bind fills seven fields, six by id
 * lookups and one, layoutDialogLoading, by reusing the root ConstraintLayout, so that field and
 * rootView are the same view. A missing child stops construction with a NullPointerException
 * naming its id.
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

public final class DialogboxResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgResultDuplicate;

  @NonNull
  public final ImageView imgResultOK;

  @NonNull
  public final ConstraintLayout layoutDialogLoading;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitleResult;

  /**
   * Reached only from bind, after all six lookups returned views.
   */
  private DialogboxResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull CardView cardView,
      @NonNull ImageView imgResultDuplicate, @NonNull ImageView imgResultOK,
      @NonNull ConstraintLayout layoutDialogLoading, @NonNull TextView txtDescription,
      @NonNull TextView txtTitleResult) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cardView = cardView;
    this.imgResultDuplicate = imgResultDuplicate;
    this.imgResultOK = imgResultOK;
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
   * Leaves the root detached and without parent-derived layout parameters, since no parent is
   * given.
   */
  @NonNull
  public static DialogboxResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps the inflater from attaching, so it returns the dialog root itself; the parent
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialogbox_result, parent, false);
    // A caller asking to attach must pass a parent, or addView throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxResultBinding bind(@NonNull View rootView) {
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

      id = R.id.imgResultOK;
      ImageView imgResultOK = ViewBindings.findChildViewById(rootView, id);
      if (imgResultOK == null) {
        break missingId;
      }

      // The root is not looked up; casting it here throws ClassCastException for a root that is
      // not a ConstraintLayout, ahead of the text-view checks that follow.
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

      return new DialogboxResultBinding((ConstraintLayout) rootView, btnFinish, cardView,
          imgResultDuplicate, imgResultOK, layoutDialogLoading, txtDescription, txtTitleResult);
    }
    // getResourceName turns the failed id into a readable resource name for the message; e.g. a
    // layout without imgResultOK reports that id and never reaches the text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
