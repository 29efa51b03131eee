/*
 * Binds the bookmark bottom sheet layout to final typed fields. The layout is a RelativeLayout
 * containing an ImageView, a LinearLayout with ID emptyList, a RelativeLayout layout1, a
 * RecyclerView, a TextView txt and a plain View view1. inflate creates the views, and bind
 * resolves the six child IDs in order and throws with the name of the first missing one, so each
 * field is non-null once an instance exists.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class WebBookmarkBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCloseBottomSheet;

  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RecyclerView recyclerviewBottomSheet;

  @NonNull
  public final TextView txt;

  /**
   * Declared as plain View, so bind accepts any view class under this ID, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View view1;

  private WebBookmarkBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCloseBottomSheet, @NonNull LinearLayout emptyList,
      @NonNull RelativeLayout layout1, @NonNull RecyclerView recyclerviewBottomSheet,
      @NonNull TextView txt, @NonNull View view1) {
    this.rootView = rootView;
    this.btnCloseBottomSheet = btnCloseBottomSheet;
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
  public static WebBookmarkBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's layout params. Attaching happens afterwards through
   * addView, so that bind gets the sheet's own RelativeLayout rather than the parent, and a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static WebBookmarkBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_bookmark_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBookmarkBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id at the ID that failed. For example, if recyclerview_bottomSheet is
    // absent, btnCloseBottomSheet, emptyList and layout1 are found first, and txt and view1 are
    // never checked.
    missingId: {
      id = R.id.btnCloseBottomSheet;
      ImageView btnCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.emptyList;
      LinearLayout emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // The ID is spelled recyclerview_bottomSheet, mixing underscore and camel case, and must
      // match the layout exactly for this lookup to succeed.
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
      // Because the target type is View, this lookup can fail only when the ID is absent, never on
      // the view's class.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new WebBookmarkBottomSheetBinding((RelativeLayout) rootView, btnCloseBottomSheet,
          emptyList, layout1, recyclerviewBottomSheet, txt, view1);
    }
    // Turns the missing view's numeric ID into its resource name so the exception message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
