/*
 * Holds typed references to the views of the user edit screen, so callers can reach each edit
 * field, button, image and label without their own ID lookups. One of the inflate overloads builds
 * the view tree from R.layout.user_edit_fragment and hands its root to bind. bind finds each
 * required child by ID in a fixed order and stops at the first one absent, then either throws with
 * that ID's resource name or passes all the views to the private constructor. Once an instance
 * exists, every field is final and non-null and points into the tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.lanlanex.hamrahkargozar.R;

/**
 * The class is final and its only constructor is private, so instances come only from bind, called
 * directly or through inflate.
 */
public final class UserEditFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; unlike the public fields, it is not
   * looked up by ID but is the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView btnCancel;

  @NonNull
  public final CircleImageView btnConfirmUser;

  @NonNull
  public final MaterialCardView containerUserInfo;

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
  public final EditText edtIssueAuthority;

  @NonNull
  public final EditText edtIssueState;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNationality;

  @NonNull
  public final EditText edtPersonalId;

  @NonNull
  public final EditText edtPlaceOfBirth;

  @NonNull
  public final EditText edtVallidity;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout topAppBar;

  @NonNull
  public final TextView txtCreateDate;

  @NonNull
  public final TextView txtTitleUser;

  /**
   * Called only from bind after every argument has passed its null check; the constructor checks
   * nothing itself and stores the references in the same order as the fields.
   */
  private UserEditFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView btnCancel, @NonNull CircleImageView btnConfirmUser,
      @NonNull MaterialCardView containerUserInfo, @NonNull EditText edtDateOfBirth,
      @NonNull EditText edtDateOfExpiry, @NonNull EditText edtDateOfIssue,
      @NonNull EditText edtDocumentCode, @NonNull EditText edtDocumentNumber,
      @NonNull EditText edtFatherName, @NonNull EditText edtFullName, @NonNull EditText edtGender,
      @NonNull EditText edtGivenName, @NonNull EditText edtIssueAuthority,
      @NonNull EditText edtIssueState, @NonNull EditText edtName, @NonNull EditText edtNationality,
      @NonNull EditText edtPersonalId, @NonNull EditText edtPlaceOfBirth,
      @NonNull EditText edtVallidity, @NonNull CircleImageView imgUser,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout topAppBar,
      @NonNull TextView txtCreateDate, @NonNull TextView txtTitleUser) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirmUser = btnConfirmUser;
    this.containerUserInfo = containerUserInfo;
    this.edtDateOfBirth = edtDateOfBirth;
    this.edtDateOfExpiry = edtDateOfExpiry;
    this.edtDateOfIssue = edtDateOfIssue;
    this.edtDocumentCode = edtDocumentCode;
    this.edtDocumentNumber = edtDocumentNumber;
    this.edtFatherName = edtFatherName;
    this.edtFullName = edtFullName;
    this.edtGender = edtGender;
    this.edtGivenName = edtGivenName;
    this.edtIssueAuthority = edtIssueAuthority;
    this.edtIssueState = edtIssueState;
    this.edtName = edtName;
    this.edtNationality = edtNationality;
    this.edtPersonalId = edtPersonalId;
    this.edtPlaceOfBirth = edtPlaceOfBirth;
    this.edtVallidity = edtVallidity;
    this.imgUser = imgUser;
    this.relativeLayout = relativeLayout;
    this.topAppBar = topAppBar;
    this.txtCreateDate = txtCreateDate;
    this.txtTitleUser = txtTitleUser;
  }

  /**
   * Returns the LinearLayout given to bind, typed narrower than the View that ViewBinding
   * declares, so callers can use it as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes are not resolved against any container, and
   * nothing is attached; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static UserEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params built for that container.
   * Attaching is done afterwards with addView, because inflating with attach set to true would
   * return the parent rather than the layout's own root, and bind needs the latter. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static UserEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these IDs with these view types, not only one made by inflate,
   * because it depends only on the lookups below.
   */
  @NonNull
  public static UserEditFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves the block,
    // id still holds the ID that was not found, and later IDs are never checked. Example: if
    // edt_gender is absent, the ten lookups up to edt_full_name succeed, id becomes
    // R.id.edt_gender, the lookup returns null, and control jumps to the error path with that ID.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this ID but a different class throws ClassCastException here, before the
      // null check runs.
      CircleImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirmUser;
      CircleImageView btnConfirmUser = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmUser == null) {
        break missingId;
      }

      id = R.id.container_user_info;
      MaterialCardView containerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerUserInfo == null) {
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

      id = R.id.edt_issue_authority;
      EditText edtIssueAuthority = ViewBindings.findChildViewById(rootView, id);
      if (edtIssueAuthority == null) {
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

      id = R.id.edt_personal_id;
      EditText edtPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalId == null) {
        break missingId;
      }

      id = R.id.edt_place_of_birth;
      EditText edtPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (edtPlaceOfBirth == null) {
        break missingId;
      }

      // This ID is spelled edt_Vallidity, with a capital V unlike the other edit field IDs, and
      // must match the layout exactly, case included.
      id = R.id.edt_Vallidity;
      EditText edtVallidity = ViewBindings.findChildViewById(rootView, id);
      if (edtVallidity == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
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

      id = R.id.txt_create_date;
      TextView txtCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateDate == null) {
        break missingId;
      }

      id = R.id.txtTitleUser;
      TextView txtTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleUser == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast requires the layout's top element to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new UserEditFragmentBinding((LinearLayout) rootView, btnCancel, btnConfirmUser,
          containerUserInfo, edtDateOfBirth, edtDateOfExpiry, edtDateOfIssue, edtDocumentCode,
          edtDocumentNumber, edtFatherName, edtFullName, edtGender, edtGivenName, edtIssueAuthority,
          edtIssueState, edtName, edtNationality, edtPersonalId, edtPlaceOfBirth, edtVallidity,
          imgUser, relativeLayout, topAppBar, txtCreateDate, txtTitleUser);
    }
    // Reached only through a break, so id names the first absent view; getResourceName turns the
    // number into its full name, such as "<package>:id/edt_gender" in the case traced above, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to detect a layout
    // missing a required view must catch that type from bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
