/*
 * Gives typed access to the dialogbox_import_info layout: two ImageView fields named as buttons, a
 * card, three EditText fields, and layoutDialogLoading, which is the root itself. inflate builds
 * the view tree and passes it to bind. bind looks up the six children in a fixed order and builds
 * the holder only when all are found; otherwise it throws, naming the first missing id. The root
 * must be a ConstraintLayout.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;

public final class DialogboxImportInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both button fields are typed as ImageView, so any click handling is attached to these image
   * views, not to Button instances.
   */
  @NonNull
  public final ImageView btnCancelImportInformation;

  @NonNull
  public final ImageView btnImportInformation;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText edtImportFatherName;

  @NonNull
  public final EditText edtImportIssueDate;

  @NonNull
  public final EditText edtImportPlaceOfBirth;

  @NonNull
  public final ConstraintLayout layoutDialogLoading;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field of a
   * returned holder is non-null.
   */
  private DialogboxImportInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelImportInformation, @NonNull ImageView btnImportInformation,
      @NonNull CardView cardView, @NonNull EditText edtImportFatherName,
      @NonNull EditText edtImportIssueDate, @NonNull EditText edtImportPlaceOfBirth,
      @NonNull ConstraintLayout layoutDialogLoading) {
    this.rootView = rootView;
    this.btnCancelImportInformation = btnCancelImportInformation;
    this.btnImportInformation = btnImportInformation;
    this.cardView = cardView;
    this.edtImportFatherName = edtImportFatherName;
    this.edtImportIssueDate = edtImportIssueDate;
    this.edtImportPlaceOfBirth = edtImportPlaceOfBirth;
    this.layoutDialogLoading = layoutDialogLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogboxImportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxImportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params without attaching, so the returned value is
    // the layout root that bind expects. A true attachToParent then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialogbox_import_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxImportInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      // Trace: if only edtImportIssueDate is absent, the first four lookups pass, id becomes
      // R.id.edtImportIssueDate, and the break skips edtImportPlaceOfBirth, so the error names
      // edtImportIssueDate.
      id = R.id.btnCancelImportInformation;
      ImageView btnCancelImportInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelImportInformation == null) {
        break missingId;
      }

      id = R.id.btnImportInformation;
      ImageView btnImportInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnImportInformation == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edtImportFatherName;
      // The generic lookup takes its type from the local variable, so a view with this id that is
      // not an EditText throws ClassCastException rather than returning null.
      EditText edtImportFatherName = ViewBindings.findChildViewById(rootView, id);
      if (edtImportFatherName == null) {
        break missingId;
      }

      id = R.id.edtImportIssueDate;
      EditText edtImportIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (edtImportIssueDate == null) {
        break missingId;
      }

      id = R.id.edtImportPlaceOfBirth;
      EditText edtImportPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (edtImportPlaceOfBirth == null) {
        break missingId;
      }

      // There is no lookup: the field is the root view itself, so it can never be reported missing
      // and is the same object as getRoot().
      ConstraintLayout layoutDialogLoading = (ConstraintLayout) rootView;

      // The root cast can throw ClassCastException only after all six children were found.
      return new DialogboxImportInfoBinding((ConstraintLayout) rootView, btnCancelImportInformation,
          btnImportInformation, cardView, edtImportFatherName, edtImportIssueDate,
          edtImportPlaceOfBirth, layoutDialogLoading);
    }
    // Example: "dev.lanlanex.hamrahkargozar:id/cardView" when cardView is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later absent views show up only after it is
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
