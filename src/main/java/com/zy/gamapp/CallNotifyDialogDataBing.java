/*
 * Gives typed access to the six id-bearing views of the dialog_call_notify layout: one image, one
 * frame and four text views. A caller gets an instance from a static inflate or bind method. Each
 * one without a component argument adds DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload asks ViewDataBinding to inflate or bind this layout and casts
 * the result. The fields are final and assigned only in the constructor, so each one refers to the
 * same view for the binding's life.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_call_notify. The Impl subclass finds the views and passes them in.
 */
public abstract class CallNotifyDialogDataBing extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final FrameLayout shadowLayout;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  /**
   * Only subclasses call this. The Impl passes 0 for _localFieldCount, matching the absence of
   * watched observable fields.
   */
  protected CallNotifyDialogDataBing(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, FrameLayout shadowLayout, TextView tvCall, TextView tvMessage, TextView tvName, TextView tvReject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.shadowLayout = shadowLayout;
    this.tvCall = tvCall;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvReject = tvReject;
  }

  /**
   * As with LayoutInflater, a non-null root with attachToRoot false only supplies layout params.
   */
  @NonNull
  public static CallNotifyDialogDataBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CallNotifyDialogDataBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of an already inflated dialog_call_notify layout, not a child of it.
   */
  @NonNull
  public static CallNotifyDialogDataBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallNotifyDialogDataBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.dialog_call_notify decides which layout inflateInternal loads and which binding it
    // returns.
    return ViewDataBinding.<CallNotifyDialogDataBing>inflateInternal(inflater, R.layout.dialog_call_notify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CallNotifyDialogDataBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CallNotifyDialogDataBing>inflateInternal(inflater, R.layout.dialog_call_notify, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CallNotifyDialogDataBing bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's ViewDataBinding result to this type.
    return (CallNotifyDialogDataBing) bind(component, view, R.layout.dialog_call_notify);
  }
}
