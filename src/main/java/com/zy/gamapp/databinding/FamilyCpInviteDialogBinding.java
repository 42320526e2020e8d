/*
 * Abstract data binding type for the family_cp_invite_dialog layout. It holds eleven final view
 * fields that a subclass passes in through the protected constructor, and its static inflate and
 * bind helpers create or attach a binding. The shorter overloads fill in DataBindingUtil's default
 * component and call the deprecated ones. Those hand the layout id to ViewDataBinding so the
 * library picks the binding for that layout.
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
 * Data binding base for family_cp_invite_dialog. The Impl subclass finds the views and passes them in.
 */
public abstract class FamilyCpInviteDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivSuc;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final ImageView ivUserHead1;

  @NonNull
  public final ImageView ivUserHead2;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvUserName2;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the shown subclass passes
   * 0.
   */
  protected FamilyCpInviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivGif, ImageView ivReject, ImageView ivSuc, ImageView ivUnit, ImageView ivUserHead1, ImageView ivUserHead2, TextView tvGiftName, TextView tvGiftPrice, TextView tvUserName1, TextView tvUserName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivGif = ivGif;
    this.ivReject = ivReject;
    this.ivSuc = ivSuc;
    this.ivUnit = ivUnit;
    this.ivUserHead1 = ivUserHead1;
    this.ivUserHead2 = ivUserHead2;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvUserName1 = tvUserName1;
    this.tvUserName2 = tvUserName2;
  }

  @NonNull
  public static FamilyCpInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflater adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FamilyCpInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FamilyCpInviteDialogBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from family_cp_invite_dialog instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamilyCpInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamilyCpInviteDialogBinding>inflateInternal(inflater, R.layout.family_cp_invite_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FamilyCpInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FamilyCpInviteDialogBinding>inflateInternal(inflater, R.layout.family_cp_invite_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FamilyCpInviteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from family_cp_invite_dialog; the layout id lets the
    // library match the view to this binding.
    return (FamilyCpInviteDialogBinding) bind(component, view, R.layout.family_cp_invite_dialog);
  }
}
