/*
 * Holds typed references to the views of the about screen, built by bind either after inflate or
 * on a view tree that already exists. inflate creates the view tree, optionally adds it to a
 * parent and then hands it to bind. bind looks up each required child by id and stops at the first
 * one that is absent. The instance keeps no state beyond these final references, so each call
 * yields a new binding over the given tree.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.MineItemView;

/**
 * Binds R.layout.activity_about: the toolbar, the app name, its version and the update row.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView appNameTv;
  @NonNull
  public final MineItemView checkUpdateItem;
  /**
   * Not a view but the binding of the included toolbar layout; its views are reached through it.
   */
  @NonNull
  public final ToolBarBinding toolBar;
  @NonNull
  public final TextView versionTv;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameTv,
      @NonNull MineItemView checkUpdateItem, @NonNull ToolBarBinding toolBar,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.checkUpdateItem = checkUpdateItem;
    this.toolBar = toolBar;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards lets the parent supply the root's layout
    // params, while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id on the first missing view; if
    // app_name_tv is absent, the message names package:id/app_name_tv and no later id is checked.
    missingId: {
      id = R.id.app_name_tv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }
      id = R.id.check_update_item;
      MineItemView checkUpdateItem = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateItem == null) {
        break missingId;
      }
      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);
      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }
      return new ActivityAboutBinding((LinearLayout) rootView, appNameTv, checkUpdateItem,
          binding_toolBar, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
