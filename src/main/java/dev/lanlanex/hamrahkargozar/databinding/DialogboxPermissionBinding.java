/*
 * Gives typed access to the views of the permission dialog layout. inflate builds the tree from
 * R.layout.dialogbox_permission and hands it to bind, which callers may also call on a tree they
 * already hold. bind builds the binding only once every required child is found, and otherwise
 * throws naming the missing id. rootView and layoutDialogLoading hold the same root
 * RelativeLayout.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;

public final class DialogboxPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatButton btnGranted;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgStorage;

  @NonNull
  public final RelativeLayout layoutDialogLoading;

  @NonNull
  public final TextView txtDescriptionDialog;

  @NonNull
  public final TextView txtTitleDialog;

  private DialogboxPermissionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull AppCompatButton btnGranted, @NonNull ImageView imgCamera,
      @NonNull ImageView imgStorage, @NonNull RelativeLayout layoutDialogLoading,
      @NonNull TextView txtDescriptionDialog, @NonNull TextView txtTitleDialog) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGranted = btnGranted;
    this.imgCamera = imgCamera;
    this.imgStorage = imgStorage;
    this.layoutDialogLoading = layoutDialogLoading;
    this.txtDescriptionDialog = txtDescriptionDialog;
    this.txtTitleDialog = txtTitleDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root tag are not applied and the
   * view starts detached.
   */
  @NonNull
  public static DialogboxPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent;
    // a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialogbox_permission, parent, false);
    // Attaching is done by hand; passing true with a null parent throws NullPointerException here.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_granted;
      AppCompatButton btnGranted = ViewBindings.findChildViewById(rootView, id);
      if (btnGranted == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_storage;
      ImageView imgStorage = ViewBindings.findChildViewById(rootView, id);
      if (imgStorage == null) {
        break missingId;
      }

      // No lookup here: the root is reused as the loading layout, so a root that is not a
      // RelativeLayout fails with ClassCastException before the two text views are checked.
      RelativeLayout layoutDialogLoading = (RelativeLayout) rootView;

      id = R.id.txtDescriptionDialog;
      TextView txtDescriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionDialog == null) {
        break missingId;
      }

      id = R.id.txtTitleDialog;
      TextView txtTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDialog == null) {
        break missingId;
      }

      return new DialogboxPermissionBinding((RelativeLayout) rootView, btnCancel, btnGranted,
          imgCamera, imgStorage, layoutDialogLoading, txtDescriptionDialog, txtTitleDialog);
    }
    // For example, if img_camera is absent, id still holds R.id.img_camera, the message names that
    // resource and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
