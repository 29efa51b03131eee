/*
 * Holds typed references to the views of the web_bottom_sheet layout, so callers can reach them
 * without doing their own id lookups. Callers get an instance from one of the two inflate methods,
 * which build the view tree and hand it to bind. They can also call bind directly on a tree they
 * already have. bind looks up six ids under the root and fails fast on the first one that is
 * missing; otherwise it stores every found view in a final field.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;

public final class WebBottomSheetBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it typed as
   * RelativeLayout; bind casts to that type, so a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RecyclerView recyclerviewBottomSheet;

  @NonNull
  public final TextView txt;

  @NonNull
  public final View view1;

  private WebBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull LinearLayout emptyList, @NonNull LinearLayout layout1,
      @NonNull RecyclerView recyclerviewBottomSheet, @NonNull TextView txt, @NonNull View view1) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyList = emptyList;
    this.layout1 = layout1;
    this.recyclerviewBottomSheet = recyclerviewBottomSheet;
    this.txt = txt;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is done below by addView; a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.web_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView and returns a binding only when all six views are
    // found, so an attached root can still end in an exception.
    return bind(root);
  }

  @NonNull
  public static WebBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.emptyList;
      LinearLayout emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.recyclerview_bottomSheet;
      RecyclerView recyclerviewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBottomSheet == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new WebBottomSheetBinding((RelativeLayout) rootView, edtSearch, emptyList, layout1,
          recyclerviewBottomSheet, txt, view1);
    }
    // id still holds the value set just before the failed lookup; for example, if edt_search is
    // found but emptyList is not, the message names the emptyList resource in its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
