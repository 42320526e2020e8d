/*
 * Declares eleven typed references for R.layout.conversation_fragment, assigned once by the
 * protected constructor. Ten are views, including a fully qualified ConversationLayout, and
 * notifyInclude holds the nested LayoutNotifyOpenBinding for an included layout. The static
 * factories pass the layout id either to ViewDataBinding.inflateInternal or to the base bind, and
 * overloads without a component argument add DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;
import com.zy.gamapp.databinding.LayoutNotifyOpenBinding;

/**
 * Data binding base for conversation_fragment. The Impl subclass finds the views and passes them in.
 */
public abstract class NewImListDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHome;

  @NonNull
  public final ConstraintLayout clMsgTip;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Written fully qualified in both the field and the constructor because its class is not
   * imported here.
   */
  @NonNull
  public final com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout conversationLayout;

  @NonNull
  public final RelativeLayout feesTipRl;

  @NonNull
  public final TextView feesTipTv;

  /**
   * Typed only as View, so callers can change visibility and layout but get no widget-specific
   * API.
   */
  @NonNull
  public final View noChatView;

  /**
   * Holds the included layout's own binding rather than a view, so its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutNotifyOpenBinding notifyInclude;

  @NonNull
  public final TextView openBtn;

  @NonNull
  public final RelativeLayout rlNotify;

  @NonNull
  public final TextView tvTip;

  /**
   * The parameter order must match the subclass's arguments. Several neighbours share a type, such
   * as feesTipRl and rlNotify or openBtn and tvTip, so a swap would compile but would attach the
   * wrong views. Each value is stored as passed, with no null check.
   */
  protected NewImListDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnHome, ConstraintLayout clMsgTip, ImageView closeBtn, com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout conversationLayout, RelativeLayout feesTipRl, TextView feesTipTv, View noChatView, LayoutNotifyOpenBinding notifyInclude, TextView openBtn, RelativeLayout rlNotify, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.clMsgTip = clMsgTip;
    this.closeBtn = closeBtn;
    this.conversationLayout = conversationLayout;
    this.feesTipRl = feesTipRl;
    this.feesTipTv = feesTipTv;
    this.noChatView = noChatView;
    this.notifyInclude = notifyInclude;
    this.openBtn = openBtn;
    this.rlNotify = rlNotify;
    this.tvTip = tvTip;
  }

  @NonNull
  public static NewImListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload. With attachToRoot true the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewImListDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewImListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewImListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates conversation_fragment and returns the binding that the base class creates for it.
    return ViewDataBinding.<NewImListDataBinding>inflateInternal(inflater, R.layout.conversation_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewImListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view without parent layout
    // parameters.
    return ViewDataBinding.<NewImListDataBinding>inflateInternal(inflater, R.layout.conversation_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static NewImListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that was inflated from conversation_fragment.
    return (NewImListDataBinding) bind(component, view, R.layout.conversation_fragment);
  }
}
