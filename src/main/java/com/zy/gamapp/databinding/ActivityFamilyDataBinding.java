/*
 * Gathers the fourteen views of the family page under a CoordinatorLayout root, from the app bar
 * and XCollapsingToolbarLayout through the cover, name, id text, level and declaration to the
 * member list and apply button. inflate creates the tree and optionally attaches it to a parent.
 * bind resolves the ids in a fixed order and either returns a complete binding or throws, naming
 * the first absent one. The binding carries only these final references and has no behaviour of
 * its own.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zy.gamapp.family.XCollapsingToolbarLayout;

/**
 * Holds the views of the activity_family_data layout (the family page).
 */
public final class ActivityFamilyDataBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as XCollapsingToolbarLayout, so the view under collapsingToolbar must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final TextView familyIdText;

  /**
   * Bound as plain View, so whatever widget the layout places under level is reachable only
   * through View methods unless it is cast.
   */
  @NonNull
  public final View level;

  @NonNull
  public final TextView declaration;

  /**
   * The AppCompat Toolbar of this page, held directly rather than through the ToolBarBinding that
   * other screens here use.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView more;

  /**
   * Typed as LinearLayout, so callers can work with its children and orientation directly.
   */
  @NonNull
  public final LinearLayout boxContainer;

  @NonNull
  public final TextView upgradeLink;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final Button apply;

  /**
   * Private; only bind builds instances, after every argument has been found non-null.
   */
  private ActivityFamilyDataBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull XCollapsingToolbarLayout collapsingToolbar, @NonNull ImageView cover, @NonNull TextView familyName, @NonNull TextView familyIdText, @NonNull View level, @NonNull TextView declaration, @NonNull Toolbar toolbar, @NonNull ImageView more, @NonNull LinearLayout boxContainer, @NonNull TextView upgradeLink, @NonNull TextView memberTitle, @NonNull RecyclerView memberList, @NonNull Button apply) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.cover = cover;
    this.familyName = familyName;
    this.familyIdText = familyIdText;
    this.level = level;
    this.declaration = declaration;
    this.toolbar = toolbar;
    this.more = more;
    this.boxContainer = boxContainer;
    this.upgradeLink = upgradeLink;
    this.memberTitle = memberTitle;
    this.memberList = memberList;
    this.apply = apply;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflation uses it only for the root's layout params and does not attach;
    // attaching follows when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyDataBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id on the view that failed; with
    // cover missing, the error names package:id/cover and the later ids go unchecked.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      XCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.familyName;
      TextView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.familyIdText;
      TextView familyIdText = ViewBindings.findChildViewById(rootView, id);
      if (familyIdText == null) {
        break missingId;
      }

      id = R.id.level;
      View level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.declaration;
      TextView declaration = ViewBindings.findChildViewById(rootView, id);
      if (declaration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.boxContainer;
      LinearLayout boxContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxContainer == null) {
        break missingId;
      }

      id = R.id.upgradeLink;
      TextView upgradeLink = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLink == null) {
        break missingId;
      }

      id = R.id.memberTitle;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      id = R.id.memberList;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; a root of any other class
      // throws ClassCastException here.
      return new ActivityFamilyDataBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, cover, familyName, familyIdText, level, declaration, toolbar, more, boxContainer, upgradeLink, memberTitle, memberList, apply);
    }
    // The int id becomes its resource name, so the NullPointerException message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
