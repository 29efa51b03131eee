/*
 * Gives typed, final access to the views of the camera_fragment layout, so callers can reach its
 * button, camera preview, graphic overlay, four check images, four inner layouts, top bar, step
 * progress view and text view without looking each one up. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up every child by id in a fixed order. It then either
 * builds the holder or throws, naming the first id it could not find. The root must be a
 * RelativeLayout, and getRoot returns that same object.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.lanlanex.hamrahkargozar.R;
import dev.lanlanex.hamrahkargozar.component.StepProgressView;
import dev.lanlanex.hamrahkargozar.utils.mlkit.Camera.CameraSourcePreview;
import dev.lanlanex.hamrahkargozar.utils.mlkit.Other.GraphicOverlay;

/**
 * Each instance is an immutable holder. Only bind calls the private constructor, and bind returns
 * only after all fifteen lookups succeed. So every field of a holder is set and non-null.
 */
public final class CameraFragmentBinding implements ViewBinding {
  /**
   * This is the view handed to bind, kept private and reached through getRoot, which the
   * ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnImportInformation;

  @NonNull
  public final CameraSourcePreview cameraSourcePreview;

  @NonNull
  public final CardView card2;

  @NonNull
  public final GraphicOverlay graphicsOverlay;

  @NonNull
  public final ImageView imgCheckDateOfIssue;

  @NonNull
  public final ImageView imgCheckFather;

  @NonNull
  public final ImageView imgCheckMRZ;

  @NonNull
  public final ImageView imgCheckPlaceOfBirth;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final RelativeLayout layout5;

  @NonNull
  public final RelativeLayout layout6;

  @NonNull
  public final StepProgressView progressBarSteps;

  @NonNull
  public final RelativeLayout topAppBar;

  @NonNull
  public final TextView txt1;

  private CameraFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnImportInformation, @NonNull CameraSourcePreview cameraSourcePreview,
      @NonNull CardView card2, @NonNull GraphicOverlay graphicsOverlay,
      @NonNull ImageView imgCheckDateOfIssue, @NonNull ImageView imgCheckFather,
      @NonNull ImageView imgCheckMRZ, @NonNull ImageView imgCheckPlaceOfBirth,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4,
      @NonNull RelativeLayout layout5, @NonNull RelativeLayout layout6,
      @NonNull StepProgressView progressBarSteps, @NonNull RelativeLayout topAppBar,
      @NonNull TextView txt1) {
    this.rootView = rootView;
    this.btnImportInformation = btnImportInformation;
    this.cameraSourcePreview = cameraSourcePreview;
    this.card2 = card2;
    this.graphicsOverlay = graphicsOverlay;
    this.imgCheckDateOfIssue = imgCheckDateOfIssue;
    this.imgCheckFather = imgCheckFather;
    this.imgCheckMRZ = imgCheckMRZ;
    this.imgCheckPlaceOfBirth = imgCheckPlaceOfBirth;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.progressBarSteps = progressBarSteps;
    this.topAppBar = topAppBar;
    this.txt1 = txt1;
  }

  /**
   * Returns the exact view passed to bind, narrowed to RelativeLayout, so adding it to a container
   * brings every bound child along with it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the root. The root is then added by hand, so bind always gets the layout root;
    // with true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.camera_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree shaped like camera_fragment, whether it was inflated just now or is
   * already on screen. Children are found below rootView, not by matching rootView itself.
   */
  @NonNull
  public static CameraFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the view that failed. The generic
      // lookup takes its type from the local variable, so a view of the wrong class throws
      // ClassCastException here rather than giving null.
      id = R.id.btnImportInformation;
      AppCompatButton btnImportInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnImportInformation == null) {
        break missingId;
      }

      id = R.id.cameraSourcePreview;
      CameraSourcePreview cameraSourcePreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraSourcePreview == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.graphicsOverlay;
      GraphicOverlay graphicsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicsOverlay == null) {
        break missingId;
      }

      id = R.id.imgCheckDateOfIssue;
      ImageView imgCheckDateOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckDateOfIssue == null) {
        break missingId;
      }

      id = R.id.imgCheckFather;
      ImageView imgCheckFather = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckFather == null) {
        break missingId;
      }

      // Trace: if only imgCheckMRZ is absent, the first seven lookups pass, id becomes
      // R.id.imgCheckMRZ, the lookup gives null, and the break skips the seven lookups from
      // layout3 to txt1, so the error names imgCheckMRZ.
      id = R.id.imgCheckMRZ;
      ImageView imgCheckMRZ = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckMRZ == null) {
        break missingId;
      }

      id = R.id.imgCheckPlaceOfBirth;
      ImageView imgCheckPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      RelativeLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      RelativeLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.progressBarSteps;
      StepProgressView progressBarSteps = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSteps == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      RelativeLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new CameraFragmentBinding((RelativeLayout) rootView, btnImportInformation,
          cameraSourcePreview, card2, graphicsOverlay, imgCheckDateOfIssue, imgCheckFather,
          imgCheckMRZ, imgCheckPlaceOfBirth, layout3, layout4, layout5, layout6, progressBarSteps,
          topAppBar, txt1);
    }
    // getResourceName returns "package:type/entry", e.g. "dev.lanlanex.hamrahkargozar:id/txt1" when
    // txt1 is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so when several views are absent, the next one shows
    // up only after the first is restored. The exception is a NullPointerException by choice, not
    // from dereferencing null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
