/*
 * Binds the web_item_bookmarks layout to three typed views under a ConstraintLayout root, one of
 * them a CircleImageView. inflate builds the tree and calls bind. bind finds each id under the
 * root and either builds the binding or throws NullPointerException naming the first id it could
 * not find.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.lanlanex.hamrahkargozar.R;

public final class WebItemBookmarksBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ConstraintLayout; the cast in bind throws ClassCastException
   * if the root is of any other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCloseBookmark;

  @NonNull
  public final CircleImageView imgItemBookmark;

  @NonNull
  public final TextView txtTitleBookmark;

  private WebItemBookmarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCloseBookmark, @NonNull CircleImageView imgItemBookmark,
      @NonNull TextView txtTitleBookmark) {
    this.rootView = rootView;
    this.iconCloseBookmark = iconCloseBookmark;
    this.imgItemBookmark = imgItemBookmark;
    this.txtTitleBookmark = txtTitleBookmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebItemBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false gives the root its layout params from
    // parent without adding it to parent.
    View root = inflater.inflate(R.layout.web_item_bookmarks, parent, false);
    // The root is added only when asked, after inflation, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebItemBookmarksBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.iconCloseBookmark;
      ImageView iconCloseBookmark = ViewBindings.findChildViewById(rootView, id);
      if (iconCloseBookmark == null) {
        break missingId;
      }

      id = R.id.img_item_bookmark;
      // The lookup's type comes from the target variable, so a view with this id that is not a
      // CircleImageView throws ClassCastException rather than being reported as missing.
      CircleImageView imgItemBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBookmark == null) {
        break missingId;
      }

      id = R.id.txtTitleBookmark;
      TextView txtTitleBookmark = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBookmark == null) {
        break missingId;
      }

      return new WebItemBookmarksBinding((ConstraintLayout) rootView, iconCloseBookmark,
          imgItemBookmark, txtTitleBookmark);
    }
    // getResourceName turns id into its full package:type/entry name; for example, it yields the
    // txtTitleBookmark entry when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
