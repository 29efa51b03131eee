/*
 * Gives typed access to the views of the update-app dialog layout: three LinearLayout entries,
 * three images and a cancel button. inflate builds the tree from R.layout.dialogbox_update_app and
 * hands it to bind, which may also be called on an existing tree. bind resolves all seven children
 * by id before building the binding, and otherwise throws with the first missing id's name. No
 * field here aliases the root; it is reachable only through getRoot.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;

public final class DialogboxUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBazar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout btnDirect;

  @NonNull
  public final LinearLayout btnGooglePlay;

  @NonNull
  public final ImageView imgBazaar;

  @NonNull
  public final ImageView imgDirectLink;

  @NonNull
  public final ImageView imgGooglePlay;

  /**
   * Only bind constructs instances, and only once every lookup succeeded.
   */
  private DialogboxUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBazar, @NonNull Button btnCancel, @NonNull LinearLayout btnDirect,
      @NonNull LinearLayout btnGooglePlay, @NonNull ImageView imgBazaar,
      @NonNull ImageView imgDirectLink, @NonNull ImageView imgGooglePlay) {
    this.rootView = rootView;
    this.btnBazar = btnBazar;
    this.btnCancel = btnCancel;
    this.btnDirect = btnDirect;
    this.btnGooglePlay = btnGooglePlay;
    this.imgBazaar = imgBazaar;
    this.imgDirectLink = imgDirectLink;
    this.imgGooglePlay = imgGooglePlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no parent-derived
   * layout parameters.
   */
  @NonNull
  public static DialogboxUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attach is kept false so the inflater returns the inflated root, which bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.dialogbox_update_app, parent, false);
    // Attaching by hand requires a non-null parent; true with null throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxUpdateAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnBazar;
      // findChildViewById returns null for a missing id; its result is cast to LinearLayout on
      // assignment, so a view of another class under this id throws ClassCastException.
      LinearLayout btnBazar = ViewBindings.findChildViewById(rootView, id);
      if (btnBazar == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDirect;
      LinearLayout btnDirect = ViewBindings.findChildViewById(rootView, id);
      if (btnDirect == null) {
        break missingId;
      }

      id = R.id.btnGooglePlay;
      LinearLayout btnGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnGooglePlay == null) {
        break missingId;
      }

      id = R.id.img_bazaar;
      ImageView imgBazaar = ViewBindings.findChildViewById(rootView, id);
      if (imgBazaar == null) {
        break missingId;
      }

      id = R.id.img_direct_link;
      ImageView imgDirectLink = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectLink == null) {
        break missingId;
      }

      id = R.id.img_google_play;
      ImageView imgGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (imgGooglePlay == null) {
        break missingId;
      }

      // The root is cast only now, after all seven lookups, so a missing child is reported before
      // a wrongly typed root is.
      return new DialogboxUpdateAppBinding((ConstraintLayout) rootView, btnBazar, btnCancel,
          btnDirect, btnGooglePlay, imgBazaar, imgDirectLink, imgGooglePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
