/*
 * Binds the web_fragment layout: it looks up six child views by id once and keeps them in final
 * public fields, with the root RelativeLayout behind getRoot. The one-argument inflate delegates
 * to the three-argument inflate, which builds the tree, optionally attaches it, and passes it to
 * bind. bind can also be called on a view that was inflated elsewhere. The order of lookups in
 * bind decides which id is reported when several are missing.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;

public final class WebFragmentBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, whose return type is narrowed from View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSearchWeb;

  @NonNull
  public final EditText edtSearchUrl;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RecyclerView recyclerViewBookmark;

  @NonNull
  public final TextView txtEmptyListBookmarks;

  private WebFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSearchWeb, @NonNull EditText edtSearchUrl, @NonNull ImageView img1,
      @NonNull LinearLayout layout2, @NonNull RecyclerView recyclerViewBookmark,
      @NonNull TextView txtEmptyListBookmarks) {
    this.rootView = rootView;
    this.btnSearchWeb = btnSearchWeb;
    this.edtSearchUrl = edtSearchUrl;
    this.img1 = img1;
    this.layout2 = layout2;
    this.recyclerViewBookmark = recyclerViewBookmark;
    this.txtEmptyListBookmarks = txtEmptyListBookmarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params for the root
    // without adding it; adding happens by hand below, and only when asked.
    View root = inflater.inflate(R.layout.web_fragment, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.btnSearchWeb;
      // findChildViewById searches below rootView, not rootView itself, and yields null when the
      // id is absent, which sends control to the error path.
      RelativeLayout btnSearchWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchWeb == null) {
        break missingId;
      }

      id = R.id.edt_search_url;
      EditText edtSearchUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchUrl == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.recyclerView_bookmark;
      RecyclerView recyclerViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookmark == null) {
        break missingId;
      }

      id = R.id.txtEmptyListBookmarks;
      TextView txtEmptyListBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyListBookmarks == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new WebFragmentBinding((RelativeLayout) rootView, btnSearchWeb, edtSearchUrl, img1,
          layout2, recyclerViewBookmark, txtEmptyListBookmarks);
    }
    // Because the lookups run in order, a layout lacking both edt_search_url and layout2 reports
    // only edt_search_url, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
