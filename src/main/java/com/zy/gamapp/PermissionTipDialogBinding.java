/*
 * Holds the two text views of the permission tip dialog and offers static ways to obtain the
 * binding. The three non-deprecated factories supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads either inflate
 * R.layout.permission_tip_dialog through inflateInternal or look up the binding of an existing
 * view and cast it to this type.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for permission_tip_dialog. The Impl subclass finds the views and passes them in.
 */
public abstract class PermissionTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Passes the local field count to ViewDataBinding before storing the views. The fields are
   * final, so the two views stay fixed for the life of the binding.
   */
  protected PermissionTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PermissionTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionTipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionTipDialogBinding>inflateInternal(inflater, R.layout.permission_tip_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PermissionTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller receives a detached root
    // view and must add it to a parent itself.
    return ViewDataBinding.<PermissionTipDialogBinding>inflateInternal(inflater, R.layout.permission_tip_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PermissionTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (PermissionTipDialogBinding) bind(component, view, R.layout.permission_tip_dialog);
  }
}
