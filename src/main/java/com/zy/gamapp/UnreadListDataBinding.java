/*
 * Typed access to the conversation_fragment_unread layout: four views from the inflated hierarchy
 * are exposed as final fields, and static factories inflate or bind that layout. The short inflate
 * and bind overloads fill in DataBindingUtil's default component and forward to the
 * component-taking overloads. Those overloads hand the layout resource to ViewDataBinding, which
 * returns a concrete subclass. The fields are set once in the constructor and never reassigned.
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

public abstract class UnreadListDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHome;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final LinearLayout noChatView;

  @NonNull
  public final TextView tvTip;

  /**
   * Only subclasses supply the views. _localFieldCount is how many observed local fields the base
   * class must track, and the subclass in this package passes 0.
   */
  public UnreadListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHome, ConversationLayout conversationLayout, LinearLayout noChatView,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.conversationLayout = conversationLayout;
    this.noChatView = noChatView;
    this.tvTip = tvTip;
  }

  @NonNull
  public static UnreadListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new hierarchy to root. With false, root only supplies layout
    // parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnreadListDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static UnreadListDataBinding bind(@NonNull View view) {
    // The result is nullable, so callers must check it before touching the view fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UnreadListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, so the layout resource is named in
    // only these places.
    return ViewDataBinding.<UnreadListDataBinding>inflateInternal(inflater, R.layout.conversation_fragment_unread, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UnreadListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnreadListDataBinding>inflateInternal(inflater, R.layout.conversation_fragment_unread, null, false, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Nullable
  @Deprecated
  public static UnreadListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a binding typed for whatever layout the view came from. This cast
    // assumes the view was inflated from conversation_fragment_unread.
    return (UnreadListDataBinding)bind(component, view, R.layout.conversation_fragment_unread);
  }
}
