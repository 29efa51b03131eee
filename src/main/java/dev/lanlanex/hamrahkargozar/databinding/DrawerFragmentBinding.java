/*
 * Gives typed access to the views of the drawer layout: containers for about, contact, validation,
 * disclaimer, language, privacy and update items, several images and a text view. inflate builds
 * the tree from R.layout.drawer_fragment and passes it to bind, which can also be used on a tree
 * already inflated. bind resolves fifteen children by id in a fixed order and builds the binding
 * only when all are present; otherwise it throws with the first missing id's name. The root
 * LinearLayout is stored twice, as rootView and rightDrawer, so both name the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;

public final class DrawerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerAboutUs;

  @NonNull
  public final LinearLayout containerContactUs;

  @NonNull
  public final LinearLayout containerDefaultValidation;

  @NonNull
  public final LinearLayout containerDisclaimer;

  @NonNull
  public final LinearLayout containerEnglishLanguage;

  @NonNull
  public final LinearLayout containerLanguage;

  @NonNull
  public final LinearLayout containerPersianLanguage;

  @NonNull
  public final LinearLayout containerPrivacyPolicy;

  @NonNull
  public final RelativeLayout containerUpdate;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgConfirmedEnglishLanguage;

  @NonNull
  public final ImageView imgConfirmedPersianLanguage;

  @NonNull
  public final ImageView imgExpandCollapse;

  @NonNull
  public final ImageView imgIsUpdate;

  /**
   * Same view as rootView, filled from the root in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rightDrawer;

  @NonNull
  public final TextView textView;

  /**
   * Private and called only from bind, which supplies all sixteen views plus the root, none of
   * them null.
   */
  private DrawerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAboutUs, @NonNull LinearLayout containerContactUs,
      @NonNull LinearLayout containerDefaultValidation, @NonNull LinearLayout containerDisclaimer,
      @NonNull LinearLayout containerEnglishLanguage, @NonNull LinearLayout containerLanguage,
      @NonNull LinearLayout containerPersianLanguage, @NonNull LinearLayout containerPrivacyPolicy,
      @NonNull RelativeLayout containerUpdate, @NonNull ImageView imageView2,
      @NonNull ImageView imgConfirmedEnglishLanguage,
      @NonNull ImageView imgConfirmedPersianLanguage, @NonNull ImageView imgExpandCollapse,
      @NonNull ImageView imgIsUpdate, @NonNull LinearLayout rightDrawer,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.containerAboutUs = containerAboutUs;
    this.containerContactUs = containerContactUs;
    this.containerDefaultValidation = containerDefaultValidation;
    this.containerDisclaimer = containerDisclaimer;
    this.containerEnglishLanguage = containerEnglishLanguage;
    this.containerLanguage = containerLanguage;
    this.containerPersianLanguage = containerPersianLanguage;
    this.containerPrivacyPolicy = containerPrivacyPolicy;
    this.containerUpdate = containerUpdate;
    this.imageView2 = imageView2;
    this.imgConfirmedEnglishLanguage = imgConfirmedEnglishLanguage;
    this.imgConfirmedPersianLanguage = imgConfirmedPersianLanguage;
    this.imgExpandCollapse = imgExpandCollapse;
    this.imgIsUpdate = imgIsUpdate;
    this.rightDrawer = rightDrawer;
    this.textView = textView;
  }

  /**
   * Returns the root LinearLayout, the same object exposed as rightDrawer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the drawer root detached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attach stays false so this returns the inflated root itself; a given parent still supplies
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.drawer_fragment, parent, false);
    // Manual attach; attachToRoot true with a null parent throws NullPointerException at addView.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.container_about_us;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // the result is cast to the variable's type here, so a view of another class under the id
      // throws ClassCastException.
      LinearLayout containerAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (containerAboutUs == null) {
        break missingId;
      }

      id = R.id.container_contact_us;
      LinearLayout containerContactUs = ViewBindings.findChildViewById(rootView, id);
      if (containerContactUs == null) {
        break missingId;
      }

      id = R.id.container_default_validation;
      LinearLayout containerDefaultValidation = ViewBindings.findChildViewById(rootView, id);
      if (containerDefaultValidation == null) {
        break missingId;
      }

      id = R.id.container_disclaimer;
      LinearLayout containerDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (containerDisclaimer == null) {
        break missingId;
      }

      id = R.id.container_english_language;
      LinearLayout containerEnglishLanguage = ViewBindings.findChildViewById(rootView, id);
      if (containerEnglishLanguage == null) {
        break missingId;
      }

      // container_language is a separate id from the English and Persian containers; each of the
      // three is required on its own, so a layout that drops any one of them fails bind.
      id = R.id.container_language;
      LinearLayout containerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (containerLanguage == null) {
        break missingId;
      }

      id = R.id.container_persian_language;
      LinearLayout containerPersianLanguage = ViewBindings.findChildViewById(rootView, id);
      if (containerPersianLanguage == null) {
        break missingId;
      }

      id = R.id.container_privacy_policy;
      LinearLayout containerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (containerPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.container_update;
      // Unlike the eight containers before it, this one must be a RelativeLayout, or the
      // assignment throws ClassCastException.
      RelativeLayout containerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (containerUpdate == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_confirmed_english_language;
      ImageView imgConfirmedEnglishLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmedEnglishLanguage == null) {
        break missingId;
      }

      id = R.id.img_confirmed_persian_language;
      ImageView imgConfirmedPersianLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmedPersianLanguage == null) {
        break missingId;
      }

      id = R.id.img_expand_collapse;
      ImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      id = R.id.imgIsUpdate;
      ImageView imgIsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgIsUpdate == null) {
        break missingId;
      }

      // rightDrawer is not searched for: the root itself is cast, so a root that is not a
      // LinearLayout throws ClassCastException here, after fourteen lookups and before textView is
      // checked.
      LinearLayout rightDrawer = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast again for the rootView
      // argument.
      return new DrawerFragmentBinding((LinearLayout) rootView, containerAboutUs, containerContactUs,
          containerDefaultValidation, containerDisclaimer, containerEnglishLanguage,
          containerLanguage, containerPersianLanguage, containerPrivacyPolicy, containerUpdate,
          imageView2, imgConfirmedEnglishLanguage, imgConfirmedPersianLanguage, imgExpandCollapse,
          imgIsUpdate, rightDrawer, textView);
    }
    // For example, if container_update is missing, id still holds R.id.container_update, its
    // resource name goes into the message and none of the six later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
