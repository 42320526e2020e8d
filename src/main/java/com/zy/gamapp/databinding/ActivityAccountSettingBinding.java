/*
 * Binds the activity_account_setting layout to typed fields: its LinearLayout root, three
 * MineItemView rows and the toolbar's own binding. inflate builds the view tree and passes it to
 * bind, which looks up each child by id and fails with the resource name of the first one it
 * cannot find.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.MineItemView;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineItemView deleteAccountItem;

  @NonNull
  public final MineItemView phoneItem;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final MineItemView useridItem;

  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MineItemView deleteAccountItem, @NonNull MineItemView phoneItem,
      @NonNull ToolBarBinding toolbar, @NonNull MineItemView useridItem) {
    this.rootView = rootView;
    this.deleteAccountItem = deleteAccountItem;
    this.phoneItem = phoneItem;
    this.toolbar = toolbar;
    this.useridItem = useridItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, skipping
    // the constructor.
    missingId: {
      id = R.id.delete_account_item;
      MineItemView deleteAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountItem == null) {
        break missingId;
      }

      id = R.id.phone_item;
      MineItemView phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own ToolBarBinding instead of being stored as a plain
      // view.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.userid_item;
      MineItemView useridItem = ViewBindings.findChildViewById(rootView, id);
      if (useridItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, deleteAccountItem,
          phoneItem, binding_toolbar, useridItem);
    }
    // Example: if phone_item is absent, the message names phone_item's resource and useridItem is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
