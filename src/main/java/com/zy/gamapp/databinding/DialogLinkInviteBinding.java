/*
 * Declares the dialog_link_invite data binding: an ImageView and three TextViews stored by the
 * protected constructor, plus static factories. The short inflate and bind forms add
 * DataBindingUtil's default component and forward to the deprecated component-taking forms. Those
 * forms hand R.layout.dialog_link_invite to ViewDataBinding's inflateInternal or bind and return
 * the resulting subclass instance.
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
 * Data binding base for dialog_link_invite. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogLinkInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  /**
   * Only stores the already-found views; the superclass receives the component, root and
   * _localFieldCount unchanged.
   */
  protected DialogLinkInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, TextView tvConfirm, TextView tvName, TextView tvReject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvReject = tvReject;
  }

  @NonNull
  public static DialogLinkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLinkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLinkInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so any check on their combination is
    // left to inflateInternal.
    return ViewDataBinding.<DialogLinkInviteBinding>inflateInternal(inflater, R.layout.dialog_link_invite, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLinkInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLinkInviteBinding>inflateInternal(inflater, R.layout.dialog_link_invite, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogLinkInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id to this type.
    return (DialogLinkInviteBinding) bind(component, view, R.layout.dialog_link_invite);
  }
}
