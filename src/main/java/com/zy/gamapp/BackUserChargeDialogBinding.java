/*
 * Gives typed access to the twelve id-bearing views of the back_user_charge_dialog layout, so
 * dialog code can reach them without findViewById. A caller gets an instance from a static inflate
 * or bind method. Each one without a component argument adds DataBindingUtil's default component
 * and forwards to a deprecated overload. That overload asks ViewDataBinding to inflate or bind
 * this layout and casts the result to this type. The view fields are final and set only by the
 * constructor, so they keep pointing at the same views for the binding's whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for back_user_charge_dialog. The Impl subclass finds the views and passes them in.
 */
public abstract class BackUserChargeDialogBinding extends ViewDataBinding {
  /**
   * Each field below holds the view with the matching id in the layout. The constructor fills them
   * in the order the Impl passes its mapped slots.
   */
  @NonNull
  public final ImageView aliPayIv;

  @NonNull
  public final FrameLayout aliPayLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final RecyclerView giftBagRcv;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final ImageView rechargeAmountIv;

  @NonNull
  public final TextView rechargeAmountTv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView worthTv;

  @NonNull
  public final ImageView wxPayIv;

  @NonNull
  public final FrameLayout wxPayLayout;

  /**
   * Only subclasses call this. _localFieldCount is how many observable fields the binding watches;
   * the Impl passes 0, which matches its onFieldChange never reporting a change.
   */
  protected BackUserChargeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView aliPayIv, FrameLayout aliPayLayout, ImageView closeIv, TextView countdownTv, RecyclerView giftBagRcv, TextView payBtn, ImageView rechargeAmountIv, TextView rechargeAmountTv, ImageView titleIv, TextView worthTv, ImageView wxPayIv, FrameLayout wxPayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPayIv = aliPayIv;
    this.aliPayLayout = aliPayLayout;
    this.closeIv = closeIv;
    this.countdownTv = countdownTv;
    this.giftBagRcv = giftBagRcv;
    this.payBtn = payBtn;
    this.rechargeAmountIv = rechargeAmountIv;
    this.rechargeAmountTv = rechargeAmountTv;
    this.titleIv = titleIv;
    this.worthTv = worthTv;
    this.wxPayIv = wxPayIv;
    this.wxPayLayout = wxPayLayout;
  }

  /**
   * This follows the usual LayoutInflater rule. With attachToRoot false, a non-null root only
   * supplies layout params and the view is not added to it. The component passed on may be null if
   * DataBindingUtil has no default set.
   */
  @NonNull
  public static BackUserChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static BackUserChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of an already inflated back_user_charge_dialog layout, not one of its
   * children.
   */
  @NonNull
  public static BackUserChargeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads do the actual work. R.layout.back_user_charge_dialog tells
   * inflateInternal which layout to load and so which binding it builds.
   */
  @NonNull
  @Deprecated
  public static BackUserChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackUserChargeDialogBinding>inflateInternal(inflater, R.layout.back_user_charge_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BackUserChargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BackUserChargeDialogBinding>inflateInternal(inflater, R.layout.back_user_charge_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BackUserChargeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as a plain ViewDataBinding, so the cast narrows it to this class.
    return (BackUserChargeDialogBinding) bind(component, view, R.layout.back_user_charge_dialog);
  }
}
