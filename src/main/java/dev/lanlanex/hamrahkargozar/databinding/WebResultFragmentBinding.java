/*
 * Binds the web_result_fragment layout to ten child views: five ImageViews, an EditText, a
 * ProgressBar, a SwipeRefreshLayout, a RelativeLayout and a WebView, all under a RelativeLayout
 * root. The inflate methods inflate without attaching, add the root to parent only when asked, and
 * pass the tree to bind. bind looks up the ten ids in a fixed order. It either constructs the
 * binding with all of them or throws NullPointerException naming the first one that is absent. The
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;

public final class WebResultFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, which the cast in bind requires the root
   * to be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBackWeb;

  @NonNull
  public final ImageView btnBookmark;

  @NonNull
  public final ImageView btnListBookmark;

  @NonNull
  public final ImageView btnRefreshWeb;

  @NonNull
  public final ImageView btnStopWeb;

  @NonNull
  public final EditText edtSearchUrl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout topAppBar;

  /**
   * The WebView is found by id like the others, so it must already exist inside the inflated tree;
   * nothing here creates or configures it.
   */
  @NonNull
  public final WebView webView;

  private WebResultFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBackWeb,
      @NonNull ImageView btnBookmark, @NonNull ImageView btnListBookmark,
      @NonNull ImageView btnRefreshWeb, @NonNull ImageView btnStopWeb,
      @NonNull EditText edtSearchUrl, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout topAppBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBackWeb = btnBackWeb;
    this.btnBookmark = btnBookmark;
    this.btnListBookmark = btnListBookmark;
    this.btnRefreshWeb = btnRefreshWeb;
    this.btnStopWeb = btnStopWeb;
    this.edtSearchUrl = edtSearchUrl;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.topAppBar = topAppBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it is handled only by the addView below.
    View root = inflater.inflate(R.layout.web_result_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebResultFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.btnBackWeb;
      ImageView btnBackWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnBackWeb == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnListBookmark;
      ImageView btnListBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnListBookmark == null) {
        break missingId;
      }

      id = R.id.btnRefreshWeb;
      ImageView btnRefreshWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshWeb == null) {
        break missingId;
      }

      id = R.id.btnStopWeb;
      ImageView btnStopWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnStopWeb == null) {
        break missingId;
      }

      // Uses the same id name, edt_search_url, as WebFragmentBinding, but this lookup searches
      // only under this binding's root.
      id = R.id.edt_search_url;
      EditText edtSearchUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchUrl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      RelativeLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The lookup is typed, so a view with id webView that is not a WebView throws
      // ClassCastException on assignment instead of reaching the missing-id path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebResultFragmentBinding((RelativeLayout) rootView, btnBackWeb, btnBookmark,
          btnListBookmark, btnRefreshWeb, btnStopWeb, edtSearchUrl, progressBar, swipeRefresh,
          topAppBar, webView);
    }
    // id holds the last id tried; if swipeRefresh is absent, the message names it, and topAppBar
    // and webView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
