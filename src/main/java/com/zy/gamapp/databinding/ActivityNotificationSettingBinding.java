/*
 * Binds the notification settings screen: the root LinearLayout, a MineItemView row, a hint
 * TextView and the included tool bar, which is wrapped in its own ToolBarBinding. inflate turns
 * R.layout.activity_notification_setting into a view tree and passes the root to bind. bind checks
 * the three ids in order and either builds the binding or throws with the first absent id's
 * resource name.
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
 * Binds R.layout.activity_notification_setting: the toolbar, the notification row and its hint.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MineItemView notifyItem;
  @NonNull
  public final TextView notifyHintTv;
  @NonNull
  public final ToolBarBinding toolBar;

  private ActivityNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MineItemView notifyItem, @NonNull TextView notifyHintTv,
      @NonNull ToolBarBinding toolBar) {
    this.rootView = rootView;
    this.notifyItem = notifyItem;
    this.notifyHintTv = notifyHintTv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it still holds the id that was not found;
    // getResourceName below turns it into the full resource name for the message.
    missingId: {
      id = R.id.notify_item;
      MineItemView notifyItem = ViewBindings.findChildViewById(rootView, id);
      if (notifyItem == null) {
        break missingId;
      }
      id = R.id.notify_hint_tv;
      TextView notifyHintTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyHintTv == null) {
        break missingId;
      }
      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar view is bound into its own binding only after all three lookups succeed, so a
      // missing id never reaches ToolBarBinding.bind.
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);
      return new ActivityNotificationSettingBinding((LinearLayout) rootView, notifyItem,
          notifyHintTv, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
