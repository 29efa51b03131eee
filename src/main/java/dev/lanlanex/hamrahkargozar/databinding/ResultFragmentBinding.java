/*
 * Holds typed references to the views of the result_fragment layout, so callers use fields instead
 * of repeated id lookups. Callers either inflate the layout through one of the inflate methods,
 * which both end in bind, or pass an existing root straight to bind. bind resolves every required
 * child by id in a fixed order. It then either builds the binding from all of them or throws on
 * the first one it cannot find. After that the instance only exposes the root and its children and
 * keeps no other state.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.lanlanex.hamrahkargozar.R;
import dev.lanlanex.hamrahkargozar.component.StepProgressView;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout. Every field
 * is final and set once in the private constructor, so a binding always refers to the view tree it
 * was built from.
 */
public final class ResultFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to RelativeLayout, so
   * the layout's top-level view must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each child field is non-null in any binding that exists, because bind throws before
   * construction whenever a lookup returns null.
   */
  @NonNull
  public final MaterialCardView cardUserInfo;

  @NonNull
  public final EditText editImportId;

  @NonNull
  public final EditText edtDateOfBirth;

  @NonNull
  public final EditText edtDateOfExpiry;

  @NonNull
  public final EditText edtDateOfIssue;

  @NonNull
  public final EditText edtDocumentCode;

  @NonNull
  public final EditText edtDocumentNumber;

  @NonNull
  public final EditText edtFatherName;

  @NonNull
  public final EditText edtFullName;

  @NonNull
  public final EditText edtGender;

  @NonNull
  public final EditText edtGivenName;

  @NonNull
  public final EditText edtIssueState;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNationality;

  @NonNull
  public final EditText edtPlaceOfBirth;

  /**
   * The field keeps the spelling of its id, R.id.edt_Vallidity, and the capital V is part of the
   * id name used in the layout.
   */
  @NonNull
  public final EditText edtVallidity;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView imgShare;

  /**
   * Resolved from R.id.imgUser in this layout, while the detail screen's binding fills its own
   * imgUser from R.id.img_user.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final StepProgressView progressBarSteps;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout topAppBar;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtCreateDate;

  @NonNull
  public final TextView txtTitleFullNameUser;

  /**
   * The constructor is private, so a binding can only come from bind, which has already found
   * every argument. bind must pass the views in exactly this parameter order, because several
   * parameters share a type and a swap would still compile.
   */
  private ResultFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardUserInfo, @NonNull EditText editImportId,
      @NonNull EditText edtDateOfBirth, @NonNull EditText edtDateOfExpiry,
      @NonNull EditText edtDateOfIssue, @NonNull EditText edtDocumentCode,
      @NonNull EditText edtDocumentNumber, @NonNull EditText edtFatherName,
      @NonNull EditText edtFullName, @NonNull EditText edtGender, @NonNull EditText edtGivenName,
      @NonNull EditText edtIssueState, @NonNull EditText edtName,
      @NonNull EditText edtNationality, @NonNull EditText edtPlaceOfBirth,
      @NonNull EditText edtVallidity, @NonNull ImageView imgOk, @NonNull ImageView imgShare,
      @NonNull CircleImageView imgUser, @NonNull StepProgressView progressBarSteps,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout topAppBar,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txtCreateDate,
      @NonNull TextView txtTitleFullNameUser) {
    this.rootView = rootView;
    this.cardUserInfo = cardUserInfo;
    this.editImportId = editImportId;
    this.edtDateOfBirth = edtDateOfBirth;
    this.edtDateOfExpiry = edtDateOfExpiry;
    this.edtDateOfIssue = edtDateOfIssue;
    this.edtDocumentCode = edtDocumentCode;
    this.edtDocumentNumber = edtDocumentNumber;
    this.edtFatherName = edtFatherName;
    this.edtFullName = edtFullName;
    this.edtGender = edtGender;
    this.edtGivenName = edtGivenName;
    this.edtIssueState = edtIssueState;
    this.edtName = edtName;
    this.edtNationality = edtNationality;
    this.edtPlaceOfBirth = edtPlaceOfBirth;
    this.edtVallidity = edtVallidity;
    this.imgOk = imgOk;
    this.imgShare = imgShare;
    this.imgUser = imgUser;
    this.progressBarSteps = progressBarSteps;
    this.relativeLayout = relativeLayout;
    this.topAppBar = topAppBar;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtCreateDate = txtCreateDate;
    this.txtTitleFullNameUser = txtTitleFullNameUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching. Without a parent the inflater cannot build
   * layout params for the root, so the root's layout_ attributes take effect only once some
   * container adds it.
   */
  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so parent only supplies layout params for the root. That
   * way the returned view is the layout's own root, which bind needs, and not the parent;
   * attaching is then done by hand.
   */
  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ResultFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failure a single exit. Each step stores its id before
    // searching, so when a lookup returns null the break leaves id holding exactly the id that
    // failed, for the message below.
    missingId: {
      // Lookups stop at the first missing view. If card_user_info and edt_gender were both absent,
      // only card_user_info would be reported.
      id = R.id.card_user_info;
      // The result type is inferred from the variable it is assigned to. A view of another class
      // under this id therefore throws ClassCastException at the assignment instead of yielding
      // null.
      MaterialCardView cardUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardUserInfo == null) {
        break missingId;
      }

      id = R.id.edit_import_id;
      EditText editImportId = ViewBindings.findChildViewById(rootView, id);
      if (editImportId == null) {
        break missingId;
      }

      id = R.id.edt_date_of_birth;
      EditText edtDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (edtDateOfBirth == null) {
        break missingId;
      }

      id = R.id.edt_date_of_expiry;
      EditText edtDateOfExpiry = ViewBindings.findChildViewById(rootView, id);
      if (edtDateOfExpiry == null) {
        break missingId;
      }

      id = R.id.edt_date_of_issue;
      EditText edtDateOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (edtDateOfIssue == null) {
        break missingId;
      }

      id = R.id.edt_document_code;
      EditText edtDocumentCode = ViewBindings.findChildViewById(rootView, id);
      if (edtDocumentCode == null) {
        break missingId;
      }

      id = R.id.edt_document_number;
      EditText edtDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtDocumentNumber == null) {
        break missingId;
      }

      id = R.id.edt_father_name;
      EditText edtFatherName = ViewBindings.findChildViewById(rootView, id);
      if (edtFatherName == null) {
        break missingId;
      }

      id = R.id.edt_full_name;
      EditText edtFullName = ViewBindings.findChildViewById(rootView, id);
      if (edtFullName == null) {
        break missingId;
      }

      id = R.id.edt_gender;
      EditText edtGender = ViewBindings.findChildViewById(rootView, id);
      if (edtGender == null) {
        break missingId;
      }

      id = R.id.edt_given_name;
      EditText edtGivenName = ViewBindings.findChildViewById(rootView, id);
      if (edtGivenName == null) {
        break missingId;
      }

      id = R.id.edt_issue_state;
      EditText edtIssueState = ViewBindings.findChildViewById(rootView, id);
      if (edtIssueState == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_nationality;
      EditText edtNationality = ViewBindings.findChildViewById(rootView, id);
      if (edtNationality == null) {
        break missingId;
      }

      id = R.id.edt_place_of_birth;
      EditText edtPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (edtPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.edt_Vallidity;
      EditText edtVallidity = ViewBindings.findChildViewById(rootView, id);
      if (edtVallidity == null) {
        break missingId;
      }

      id = R.id.img_ok;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.progressBarSteps;
      StepProgressView progressBarSteps = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSteps == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_create_date;
      TextView txtCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateDate == null) {
        break missingId;
      }

      id = R.id.txtTitleFullNameUser;
      TextView txtTitleFullNameUser = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFullNameUser == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the passed
      // root is not a RelativeLayout.
      return new ResultFragmentBinding((RelativeLayout) rootView, cardUserInfo, editImportId,
          edtDateOfBirth, edtDateOfExpiry, edtDateOfIssue, edtDocumentCode, edtDocumentNumber,
          edtFatherName, edtFullName, edtGender, edtGivenName, edtIssueState, edtName,
          edtNationality, edtPlaceOfBirth, edtVallidity, imgOk, imgShare, imgUser, progressBarSteps,
          relativeLayout, topAppBar, txt1, txt2, txtCreateDate, txtTitleFullNameUser);
    }
    // Converts the failing numeric id into its resource name, in the form package:id/entry, so the
    // message names the view, for example ending in id/edt_gender when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind, and so both inflate methods, never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
