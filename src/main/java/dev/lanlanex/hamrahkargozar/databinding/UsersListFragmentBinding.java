/*
 * Wraps the user list screen layout in typed, non-null references: a RelativeLayout holding a
 * RecyclerView, a SearchView, a LinearLayout with ID emptyList, and a RelativeLayout top bar.
 * inflate builds the layout, then bind checks the four child IDs in order and throws on the first
 * one not found before the private constructor stores them.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;

public final class UsersListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both this field and recyclerView are bound whatever the list holds; the binding itself sets no
   * visibility on either.
   */
  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout topAppBar;

  private UsersListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyList, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull RelativeLayout topAppBar) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. The root is attached with addView
   * afterwards so that bind receives the RelativeLayout itself rather than the parent, and a true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static UsersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.users_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, when searchView is absent, emptyList and
    // recyclerView are found, id becomes R.id.searchView, the break fires, and topAppBar is never
    // looked up.
    missingId: {
      id = R.id.emptyList;
      LinearLayout emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      RelativeLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, otherwise
      // ClassCastException is thrown after all lookups have passed.
      return new UsersListFragmentBinding((RelativeLayout) rootView, emptyList, recyclerView,
          searchView, topAppBar);
    }
    // getResourceName turns the last assigned id, which is the missing one, into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
