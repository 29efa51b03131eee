/*
 * Binds web_list_item_bottom_sheet: six child views under a ConstraintLayout root, including a
 * CircleImageView and three TextViews, each kept in a final public field. The inflate pair builds
 * the view tree, attaches it to parent only on request, and ends in bind. bind can also be used on
 * its own with an inflated tree. It fetches the ids one after another and constructs the binding
 * only when none is missing; otherwise it throws with the missing id's resource name.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.lanlanex.hamrahkargozar.R;

public final class WebListItemBottomSheetBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; because of the cast in bind, a root that is not a
   * ConstraintLayout raises ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * Shares its name and id with WebBottomSheetBinding.layout1, but each binding finds it only
   * under the root it was given.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout layoutImgUser;

  @NonNull
  public final TextView txtCodeUser;

  @NonNull
  public final TextView txtDateCreate;

  @NonNull
  public final TextView txtTitleUser;

  private WebListItemBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout layout1,
      @NonNull RelativeLayout layoutImgUser, @NonNull TextView txtCodeUser,
      @NonNull TextView txtDateCreate, @NonNull TextView txtTitleUser) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.layout1 = layout1;
    this.layoutImgUser = layoutImgUser;
    this.txtCodeUser = txtCodeUser;
    this.txtDateCreate = txtDateCreate;
    this.txtTitleUser = txtTitleUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root can take layout params from
    // parent without being added to it here.
    View root = inflater.inflate(R.layout.web_list_item_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebListItemBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // The lookup searches below rootView, not rootView itself, so a root carrying this id does
      // not satisfy it.
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutImgUser;
      RelativeLayout layoutImgUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgUser == null) {
        break missingId;
      }

      id = R.id.txtCodeUser;
      TextView txtCodeUser = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeUser == null) {
        break missingId;
      }

      id = R.id.txtDateCreate;
      TextView txtDateCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreate == null) {
        break missingId;
      }

      id = R.id.txtTitleUser;
      TextView txtTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleUser == null) {
        break missingId;
      }

      return new WebListItemBottomSheetBinding((ConstraintLayout) rootView, imgUser, layout1,
          layoutImgUser, txtCodeUser, txtDateCreate, txtTitleUser);
    }
    // For example, a tree missing both txtCodeUser and txtTitleUser reports txtCodeUser, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
