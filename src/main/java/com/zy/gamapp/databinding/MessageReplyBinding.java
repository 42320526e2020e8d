/*
 * Declares the typed view fields of the message-reply data-binding layout and the static factories
 * that create a binding for it. Each public inflate or bind call without a component argument
 * fetches DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. Those overloads hand the layout id to ViewDataBinding, which builds the concrete subclass,
 * and that subclass fills the two view fields through this constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_message_reply. The Impl subclass finds the views and passes them in.
 */
public abstract class MessageReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvShowContent;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes to
   * ViewDataBinding unchanged; the two views are stored as passed.
   */
  protected MessageReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvShowContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvShowContent = tvShowContent;
  }

  @NonNull
  public static MessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageReplyBinding>inflateInternal(inflater, R.layout.activity_message_reply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the returned root has no
    // parent layout params.
    return ViewDataBinding.<MessageReplyBinding>inflateInternal(inflater, R.layout.activity_message_reply, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MessageReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_message_reply tree, so that the
    // library builds this binding type for it.
    return (MessageReplyBinding) bind(component, view, R.layout.activity_message_reply);
  }
}
