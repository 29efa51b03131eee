/*
 * Binds web_search_fragment under a ConstraintLayout root: an ImageView, a FloatingActionButton
 * and a TabLayout from the Material Components library, and a ViewPager2. inflate builds the tree,
 * optionally attaches it, and then calls bind. bind looks up the four ids in order and returns a
 * binding only if every one is found; otherwise it throws NullPointerException with the first
 * missing id's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import dev.lanlanex.hamrahkargozar.R;

public final class WebSearchFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned from getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNewTab;

  @NonNull
  public final FloatingActionButton fabOpenBottomSheet;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private WebSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNewTab, @NonNull FloatingActionButton fabOpenBottomSheet,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnNewTab = btnNewTab;
    this.fabOpenBottomSheet = fabOpenBottomSheet;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout params, while attachToParent false keeps the
    // inflater from adding the root.
    View root = inflater.inflate(R.layout.web_search_fragment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebSearchFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.btnNewTab;
      ImageView btnNewTab = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTab == null) {
        break missingId;
      }

      id = R.id.fab_open_bottom_sheet;
      // The FloatingActionButton and TabLayout lookups are typed, so a view of another class under
      // these ids throws ClassCastException instead of being reported as missing.
      FloatingActionButton fabOpenBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fabOpenBottomSheet == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new WebSearchFragmentBinding((ConstraintLayout) rootView, btnNewTab, fabOpenBottomSheet,
          tabLayout, viewPager2);
    }
    // If only viewPager2 is absent, three lookups succeed and id then equals R.id.viewPager2,
    // which getResourceName expands to its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
