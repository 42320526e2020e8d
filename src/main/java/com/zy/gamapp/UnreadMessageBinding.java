/*
 * Typed access to the activity_unread_message layout: three views and one nested binding for an
 * included layout are exposed as final fields, and static factories inflate or bind that layout.
 * The overloads without a component add DataBindingUtil's default one and forward to the overloads
 * that name the layout resource to ViewDataBinding. Fields are assigned once in the constructor
 * and never change.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.zy.gamapp.databinding.ToolBarBinding;

public abstract class UnreadMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final LinearLayout noChatView;

  /**
   * A nested binding for the included tool_bar layout, not a view. Its own fields reach the views
   * inside that include.
   */
  @NonNull
  public final ToolBarBinding title;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount comes from the subclass, which passes 1 so the base class can observe title
   * as a local field.
   */
  public UnreadMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationLayout conversationLayout, LinearLayout noChatView, ToolBarBinding title,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationLayout = conversationLayout;
    this.noChatView = noChatView;
    this.title = title;
    this.tvTip = tvTip;
  }

  @NonNull
  public static UnreadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the hierarchy is added to root. With false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnreadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The hierarchy is inflated without a parent, so it starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static UnreadMessageBinding bind(@NonNull View view) {
    // May return null, so callers should check before reading the fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UnreadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnreadMessageBinding>inflateInternal(inflater, R.layout.activity_unread_message, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UnreadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<UnreadMessageBinding>inflateInternal(inflater, R.layout.activity_unread_message, null, false, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Nullable
  @Deprecated
  public static UnreadMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_unread_message.
    return (UnreadMessageBinding)bind(component, view, R.layout.activity_unread_message);
  }
}
