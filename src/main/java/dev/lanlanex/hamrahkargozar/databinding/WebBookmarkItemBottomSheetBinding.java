/*
 * Gives typed access to one bookmark row in the bottom sheet list: a ConstraintLayout root holding
 * two ImageViews and a TextView. bind looks up the three IDs in order and throws a
 * NullPointerException naming the first absent one. Otherwise, the private constructor stores the
 * views as final, non-null fields.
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

import dev.lanlanex.hamrahkargozar.R;

public final class WebBookmarkItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDeleteBookmark;

  @NonNull
  public final ImageView iconImagebookmark;

  @NonNull
  public final TextView txtUrlSite;

  private WebBookmarkItemBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDeleteBookmark, @NonNull ImageView iconImagebookmark,
      @NonNull TextView txtUrlSite) {
    this.rootView = rootView;
    this.btnDeleteBookmark = btnDeleteBookmark;
    this.iconImagebookmark = iconImagebookmark;
    this.txtUrlSite = txtUrlSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBookmarkItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the row's layout params. addView attaches it afterwards so that bind
   * receives the row root rather than the parent, and a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static WebBookmarkItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_bookmark_item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBookmarkItemBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // iconImagebookmark is absent, btnDeleteBookmark is found, id becomes R.id.iconImagebookmark,
    // and txtUrlSite is never checked.
    missingId: {
      id = R.id.btnDeleteBookmark;
      ImageView btnDeleteBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBookmark == null) {
        break missingId;
      }

      id = R.id.iconImagebookmark;
      ImageView iconImagebookmark = ViewBindings.findChildViewById(rootView, id);
      if (iconImagebookmark == null) {
        break missingId;
      }

      id = R.id.txtUrlSite;
      TextView txtUrlSite = ViewBindings.findChildViewById(rootView, id);
      if (txtUrlSite == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new WebBookmarkItemBottomSheetBinding((ConstraintLayout) rootView, btnDeleteBookmark,
          iconImagebookmark, txtUrlSite);
    }
    // Resolves the numeric ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
