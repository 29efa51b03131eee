/*
 * Binds the views of the user_detail_fragment layout, whose root is a LinearLayout, to typed final
 * fields, so callers read and fill the detail screen through one object. Both inflate methods
 * build the view tree and pass its root to bind, and bind can also wrap a root built elsewhere.
 * bind looks up each required child by id in a fixed order. It constructs the binding only when
 * every lookup succeeds, and otherwise throws naming the first id it could not find. Apart from
 * the root and its children, the instance holds no state.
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

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.lanlanex.hamrahkargozar.R;

/**
 * Once construction succeeds every public field is final and non-null, so code using a binding
 * needs no null checks on its views. The binding never searches the layout again after bind.
 */
public final class UserDetailFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that class, and returned unchanged
   * by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a CircleImageView, while the delete, edit and share buttons are plain ImageViews. The
   * layout must use those exact classes under these ids, or the lookups throw ClassCastException.
   */
  @NonNull
  public final CircleImageView btnBack;

  @NonNull
  public final ImageView btnDeleteUser;

  @NonNull
  public final ImageView btnEditUser;

  @NonNull
  public final ImageView btnShareUser;

  @NonNull
  public final MaterialCardView containerUserInfo;

  /**
   * Filled from R.id.img_user, not from the R.id.imgUser used by the result screen's binding for
   * its field of the same name.
   */
  @NonNull
  public final CircleImageView imgUser;

  /**
   * relativeLayout and topAppBar reuse id names from the result layout. bind searches only below
   * the root it is given, so each binding picks up its own layout's views.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout topAppBar;

  @NonNull
  public final TextView txtCreateDate;

  @NonNull
  public final TextView txtDateOfBirth;

  @NonNull
  public final TextView txtDateOfExpiry;

  @NonNull
  public final TextView txtDateOfIssue;

  @NonNull
  public final TextView txtDocumentCode;

  @NonNull
  public final TextView txtDocumentNumber;

  @NonNull
  public final TextView txtFatherName;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtGivenName;

  @NonNull
  public final TextView txtIssueAuthority;

  @NonNull
  public final TextView txtIssueState;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNationality;

  @NonNull
  public final TextView txtPersonalId;

  @NonNull
  public final TextView txtPlaceOfBirth;

  @NonNull
  public final TextView txtTitleUser;

  /**
   * Filled from R.id.txt_Vallidity; the field keeps the spelling of that id.
   */
  @NonNull
  public final TextView txtVallidity;

  /**
   * Private, so instances come only from bind after all lookups have succeeded. bind must pass
   * arguments in this exact order, because most parameters are TextViews and a swap would still
   * compile.
   */
  private UserDetailFragmentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView btnBack,
      @NonNull ImageView btnDeleteUser, @NonNull ImageView btnEditUser,
      @NonNull ImageView btnShareUser, @NonNull MaterialCardView containerUserInfo,
      @NonNull CircleImageView imgUser, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout topAppBar, @NonNull TextView txtCreateDate,
      @NonNull TextView txtDateOfBirth, @NonNull TextView txtDateOfExpiry,
      @NonNull TextView txtDateOfIssue, @NonNull TextView txtDocumentCode,
      @NonNull TextView txtDocumentNumber, @NonNull TextView txtFatherName,
      @NonNull TextView txtFullName, @NonNull TextView txtGender, @NonNull TextView txtGivenName,
      @NonNull TextView txtIssueAuthority, @NonNull TextView txtIssueState,
      @NonNull TextView txtName, @NonNull TextView txtNationality,
      @NonNull TextView txtPersonalId, @NonNull TextView txtPlaceOfBirth,
      @NonNull TextView txtTitleUser, @NonNull TextView txtVallidity) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeleteUser = btnDeleteUser;
    this.btnEditUser = btnEditUser;
    this.btnShareUser = btnShareUser;
    this.containerUserInfo = containerUserInfo;
    this.imgUser = imgUser;
    this.relativeLayout = relativeLayout;
    this.topAppBar = topAppBar;
    this.txtCreateDate = txtCreateDate;
    this.txtDateOfBirth = txtDateOfBirth;
    this.txtDateOfExpiry = txtDateOfExpiry;
    this.txtDateOfIssue = txtDateOfIssue;
    this.txtDocumentCode = txtDocumentCode;
    this.txtDocumentNumber = txtDocumentNumber;
    this.txtFatherName = txtFatherName;
    this.txtFullName = txtFullName;
    this.txtGender = txtGender;
    this.txtGivenName = txtGivenName;
    this.txtIssueAuthority = txtIssueAuthority;
    this.txtIssueState = txtIssueState;
    this.txtName = txtName;
    this.txtNationality = txtNationality;
    this.txtPersonalId = txtPersonalId;
    this.txtPlaceOfBirth = txtPlaceOfBirth;
    this.txtTitleUser = txtTitleUser;
    this.txtVallidity = txtVallidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind without any new lookup.
    return rootView;
  }

  @NonNull
  public static UserDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so its layout_ attributes
    // apply only after it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent. parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.user_detail_fragment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view fails with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static UserDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming exactly the view that
    // was not found, and the code after the block reports that one.
    missingId: {
      // The order of these lookups decides which id is reported. If btn_back and txt_gender were
      // both missing, only btn_back would appear in the message.
      id = R.id.btn_back;
      // The view's class is inferred from this variable. A view of another class under the id
      // causes ClassCastException here rather than a null result.
      CircleImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeleteUser;
      ImageView btnDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = R.id.btnEditUser;
      ImageView btnEditUser = ViewBindings.findChildViewById(rootView, id);
      if (btnEditUser == null) {
        break missingId;
      }

      id = R.id.btnShareUser;
      ImageView btnShareUser = ViewBindings.findChildViewById(rootView, id);
      if (btnShareUser == null) {
        break missingId;
      }

      id = R.id.container_user_info;
      MaterialCardView containerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerUserInfo == null) {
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

      id = R.id.txt_date_of_birth;
      TextView txtDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOfBirth == null) {
        break missingId;
      }

      id = R.id.txt_date_of_expiry;
      TextView txtDateOfExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOfExpiry == null) {
        break missingId;
      }

      id = R.id.txt_date_of_issue;
      TextView txtDateOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOfIssue == null) {
        break missingId;
      }

      id = R.id.txt_document_code;
      TextView txtDocumentCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentCode == null) {
        break missingId;
      }

      id = R.id.txt_document_number;
      TextView txtDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentNumber == null) {
        break missingId;
      }

      id = R.id.txt_father_name;
      TextView txtFatherName = ViewBindings.findChildViewById(rootView, id);
      if (txtFatherName == null) {
        break missingId;
      }

      id = R.id.txt_full_name;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_given_name;
      TextView txtGivenName = ViewBindings.findChildViewById(rootView, id);
      if (txtGivenName == null) {
        break missingId;
      }

      id = R.id.txt_issue_authority;
      TextView txtIssueAuthority = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueAuthority == null) {
        break missingId;
      }

      id = R.id.txt_issue_state;
      TextView txtIssueState = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueState == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_nationality;
      TextView txtNationality = ViewBindings.findChildViewById(rootView, id);
      if (txtNationality == null) {
        break missingId;
      }

      id = R.id.txt_personal_id;
      TextView txtPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalId == null) {
        break missingId;
      }

      id = R.id.txt_place_of_birth;
      TextView txtPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.txtTitleUser;
      TextView txtTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleUser == null) {
        break missingId;
      }

      id = R.id.txt_Vallidity;
      TextView txtVallidity = ViewBindings.findChildViewById(rootView, id);
      if (txtVallidity == null) {
        break missingId;
      }

      // Reached only when all lookups found their views. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new UserDetailFragmentBinding((LinearLayout) rootView, btnBack, btnDeleteUser,
          btnEditUser, btnShareUser, containerUserInfo, imgUser, relativeLayout, topAppBar,
          txtCreateDate, txtDateOfBirth, txtDateOfExpiry, txtDateOfIssue, txtDocumentCode,
          txtDocumentNumber, txtFatherName, txtFullName, txtGender, txtGivenName, txtIssueAuthority,
          txtIssueState, txtName, txtNationality, txtPersonalId, txtPlaceOfBirth, txtTitleUser,
          txtVallidity);
    }
    // getResourceName turns the saved id into a name of the form package:id/entry. If
    // txt_personal_id was the missing view, the message ends in id/txt_personal_id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps any caller from receiving a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
