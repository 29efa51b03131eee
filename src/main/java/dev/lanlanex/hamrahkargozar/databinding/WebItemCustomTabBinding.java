/*
 * Binds web_item_custom_tab: four child views, two of them plain Views found under viewSelectedTab
 * and viewUnSelectedTab, held in final fields beside a private ConstraintLayout root. Instances
 * come from inflate, which always inflates unattached and may add the root to parent afterwards,
 * or from bind on an existing tree. bind checks the ids in field order and throws on the first one
 * it cannot find.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.lanlanex.hamrahkargozar.R;

public final class WebItemCustomTabBinding implements ViewBinding {
  /**
   * getRoot returns this field narrowed to ConstraintLayout, matching the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCloseTab;

  @NonNull
  public final CircleImageView iconItemTab;

  @NonNull
  public final View viewSelectedTab;

  @NonNull
  public final View viewUnSelectedTab;

  private WebItemCustomTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCloseTab, @NonNull CircleImageView iconItemTab,
      @NonNull View viewSelectedTab, @NonNull View viewUnSelectedTab) {
    this.rootView = rootView;
    this.iconCloseTab = iconCloseTab;
    this.iconItemTab = iconItemTab;
    this.viewSelectedTab = viewSelectedTab;
    this.viewUnSelectedTab = viewUnSelectedTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebItemCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater gets false, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.web_item_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebItemCustomTabBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.iconCloseTab;
      ImageView iconCloseTab = ViewBindings.findChildViewById(rootView, id);
      if (iconCloseTab == null) {
        break missingId;
      }

      id = R.id.iconItemTab;
      CircleImageView iconItemTab = ViewBindings.findChildViewById(rootView, id);
      if (iconItemTab == null) {
        break missingId;
      }

      id = R.id.viewSelectedTab;
      // Typed as View, this lookup and the next accept a view of any class with the id; only an
      // absent id makes them fail.
      View viewSelectedTab = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedTab == null) {
        break missingId;
      }

      id = R.id.viewUnSelectedTab;
      View viewUnSelectedTab = ViewBindings.findChildViewById(rootView, id);
      if (viewUnSelectedTab == null) {
        break missingId;
      }

      return new WebItemCustomTabBinding((ConstraintLayout) rootView, iconCloseTab, iconItemTab,
          viewSelectedTab, viewUnSelectedTab);
    }
    // Example: a tree with iconCloseTab and iconItemTab but no viewSelectedTab ends here with id
    // equal to R.id.viewSelectedTab, and viewUnSelectedTab is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
