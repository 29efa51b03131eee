/*
 * Gives typed access to the views of one row in the user list, built from R.layout.user_list_item
 * with a ConstraintLayout at its root. inflate creates the row and passes its root to bind. bind
 * looks up all nine child views by ID in a fixed order and throws naming the first one absent, so
 * a binding exists only when every field is non-null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.lanlanex.hamrahkargozar.R;

public final class UserListItemBinding implements ViewBinding {
  /**
   * The row's top view exactly as given to bind, exposed through getRoot typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenDetailUser;

  @NonNull
  public final ImageView iconShareUSer;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layoutImgUser;

  @NonNull
  public final TextView txtCodeUser;

  @NonNull
  public final TextView txtDateCreate;

  @NonNull
  public final TextView txtTitleUser;

  /**
   * Reached only from bind after every lookup has succeeded; it stores the references and checks
   * nothing.
   */
  private UserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenDetailUser, @NonNull ImageView iconShareUSer,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull RelativeLayout layoutImgUser,
      @NonNull TextView txtCodeUser, @NonNull TextView txtDateCreate, @NonNull TextView txtTitleUser) {
    this.rootView = rootView;
    this.btnOpenDetailUser = btnOpenDetailUser;
    this.iconShareUSer = iconShareUSer;
    this.imgUser = imgUser;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutImgUser = layoutImgUser;
    this.txtCodeUser = txtCodeUser;
    this.txtDateCreate = txtDateCreate;
    this.txtTitleUser = txtTitleUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. Attaching is done afterwards
   * with addView, so that the inflater returns the row's own root for bind rather than the parent.
   * A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id equal to the first missing view's ID. For
    // example, if txtCodeUser is absent, the six earlier lookups succeed, the error path reports
    // R.id.txtCodeUser, and txtDateCreate and txtTitleUser are never checked.
    missingId: {
      id = R.id.btnOpenDetailUser;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // another class fails with ClassCastException rather than the missing-view error.
      AppCompatButton btnOpenDetailUser = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDetailUser == null) {
        break missingId;
      }

      id = R.id.iconShareUSer;
      ImageView iconShareUSer = ViewBindings.findChildViewById(rootView, id);
      if (iconShareUSer == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutImgUser;
      RelativeLayout layoutImgUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgUser == null) {
        break missingId;
      }

      id = R.id.txtCodeUser;
      TextView txtCodeUser = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeUser == null) {
        break missingId;
      }

      id = R.id.txtDateCreate;
      TextView txtDateCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreate == null) {
        break missingId;
      }

      id = R.id.txtTitleUser;
      TextView txtTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleUser == null) {
        break missingId;
      }

      // The cast requires the row layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException here, even though all lookups have passed.
      return new UserListItemBinding((ConstraintLayout) rootView, btnOpenDetailUser, iconShareUSer,
          imgUser, layout1, layout2, layoutImgUser, txtCodeUser, txtDateCreate, txtTitleUser);
    }
    // Converts the numeric ID left by the break into its resource name for the message, so the
    // exception identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
