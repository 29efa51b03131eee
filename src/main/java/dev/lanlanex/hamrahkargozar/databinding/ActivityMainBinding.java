/*
 * Gives the main activity typed access to the views of its layout. inflate builds the view tree
 * from R.layout.activity_main and hands its root to bind. bind looks up each required view by id
 * and throws a NullPointerException naming the first one absent; otherwise it fills the final
 * fields through the private constructor. The fields are set once and never change, and getRoot
 * returns the same DrawerLayout that main holds.
 */
package dev.lanlanex.hamrahkargozar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dev.lanlanex.hamrahkargozar.R;

/**
 * Typed holder for R.layout.activity_main: the drawer, both top bars with their buttons, the nav
 * host, the bottom bar and the FAB. main is the root itself; every other view is required by bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as main; kept private and read through getRoot, as ViewBinding asks.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView btnChangeThemeMain;

  @NonNull
  public final ImageView btnDeleteUser;

  @NonNull
  public final ImageView btnExportExcelUser;

  @NonNull
  public final ImageView btnOpenMenuMain;

  @NonNull
  public final ImageView btnOpenMenuUser;

  @NonNull
  public final ImageView btnSearchUser;

  @NonNull
  public final ImageView btnSelectedAllUser;

  @NonNull
  public final ImageView btnSelection;

  @NonNull
  public final FrameLayout drawerContent;

  @NonNull
  public final FloatingActionButton fabHome;

  @NonNull
  public final LinearLayout layoutEditUser;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final DrawerLayout main;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout topAppBarListUser;

  @NonNull
  public final LinearLayout topAppBarMain;

  /**
   * Private, so instances come only from bind after every view has been found; the parameter order
   * is the field order, and bind passes the root twice, once as the root and once as main.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView btnChangeThemeMain,
      @NonNull ImageView btnDeleteUser, @NonNull ImageView btnExportExcelUser,
      @NonNull ImageView btnOpenMenuMain, @NonNull ImageView btnOpenMenuUser,
      @NonNull ImageView btnSearchUser, @NonNull ImageView btnSelectedAllUser,
      @NonNull ImageView btnSelection, @NonNull FrameLayout drawerContent,
      @NonNull FloatingActionButton fabHome, @NonNull LinearLayout layoutEditUser,
      @NonNull LinearLayout layoutMain, @NonNull DrawerLayout main,
      @NonNull FragmentContainerView navHostFragment, @NonNull FrameLayout topAppBarListUser,
      @NonNull LinearLayout topAppBarMain) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.btnChangeThemeMain = btnChangeThemeMain;
    this.btnDeleteUser = btnDeleteUser;
    this.btnExportExcelUser = btnExportExcelUser;
    this.btnOpenMenuMain = btnOpenMenuMain;
    this.btnOpenMenuUser = btnOpenMenuUser;
    this.btnSearchUser = btnSearchUser;
    this.btnSelectedAllUser = btnSelectedAllUser;
    this.btnSelection = btnSelection;
    this.drawerContent = drawerContent;
    this.fabHome = fabHome;
    this.layoutEditUser = layoutEditUser;
    this.layoutMain = layoutMain;
    this.main = main;
    this.navHostFragment = navHostFragment;
    this.topAppBarListUser = topAppBarListUser;
    this.topAppBarMain = topAppBarMain;
  }

  /**
   * Returns the DrawerLayout bind received, identical to main.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the layout_ attributes on the root of
   * R.layout.activity_main, which need a parent to be read, are dropped.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout params for the
    // root, and attaching is done by the addView below, so that bind still receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate. The root must be a
   * DrawerLayout, or the casts below throw a ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      // Ids are checked in field order. With both btnDeleteUser and fabHome absent, the error
      // names btnDeleteUser, as its check comes first.
      id = R.id.bottomAppBar;
      // findChildViewById searches rootView's descendants, not rootView itself.
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnChangeThemeMain;
      ImageView btnChangeThemeMain = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeThemeMain == null) {
        break missingId;
      }

      id = R.id.btnDeleteUser;
      ImageView btnDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = R.id.btnExportExcelUser;
      ImageView btnExportExcelUser = ViewBindings.findChildViewById(rootView, id);
      if (btnExportExcelUser == null) {
        break missingId;
      }

      id = R.id.btnOpenMenuMain;
      ImageView btnOpenMenuMain = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenuMain == null) {
        break missingId;
      }

      id = R.id.btnOpenMenuUser;
      ImageView btnOpenMenuUser = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenuUser == null) {
        break missingId;
      }

      id = R.id.btnSearchUser;
      ImageView btnSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchUser == null) {
        break missingId;
      }

      id = R.id.btnSelectedAllUser;
      ImageView btnSelectedAllUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedAllUser == null) {
        break missingId;
      }

      id = R.id.btnSelection;
      ImageView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      // A missing view here is reported under its layout name drawer_content, not drawerContent.
      id = R.id.drawer_content;
      FrameLayout drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }

      id = R.id.fabHome;
      FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
      if (fabHome == null) {
        break missingId;
      }

      id = R.id.layout_editUser;
      LinearLayout layoutEditUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditUser == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The root itself, cast instead of searched.
      DrawerLayout main = (DrawerLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.topAppBarListUser;
      FrameLayout topAppBarListUser = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarListUser == null) {
        break missingId;
      }

      id = R.id.topAppBarMain;
      LinearLayout topAppBarMain = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarMain == null) {
        break missingId;
      }

      // The root is cast a second time here for the root field, so root and main hold the same
      // DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomAppBar, bottomNavigationView,
          btnChangeThemeMain, btnDeleteUser, btnExportExcelUser, btnOpenMenuMain, btnOpenMenuUser,
          btnSearchUser, btnSelectedAllUser, btnSelection, drawerContent, fabHome, layoutEditUser,
          layoutMain, main, navHostFragment, topAppBarListUser, topAppBarMain);
    }
    // getResourceName gives the full package:type/entry form, for example
    // dev.lanlanex.hamrahkargozar:id/fabHome. This line is reached only through a break, so id
    // holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on the first absent view, so no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
