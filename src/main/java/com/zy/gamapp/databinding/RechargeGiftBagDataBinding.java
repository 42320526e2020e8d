/*
 * Abstract base for the recharge gift bag dialog binding, holding final references to six views of
 * dialog_recharge_gift_bag. Its inflate and bind factories call ViewDataBinding.inflateInternal or
 * bind with that layout id and cast the result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;

public abstract class RechargeGiftBagDataBinding extends ViewDataBinding {
  public final TextView bagName;

  public final ImageView closeIv;

  /**
   * Declared as plain View, so no image-specific API is available on it.
   */
  public final View giftBagIv;

  public final RecyclerView giftBagRcv;

  public final ImageView imageView;

  /**
   * The layout's root view under its ConstraintLayout type; the subclass fills it from slot 0.
   */
  public final ConstraintLayout rootView;

  public RechargeGiftBagDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bagName, ImageView closeIv, View giftBagIv, RecyclerView giftBagRcv,
      ImageView imageView, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bagName = bagName;
    this.closeIv = closeIv;
    this.giftBagIv = giftBagIv;
    this.giftBagRcv = giftBagRcv;
    this.imageView = imageView;
    this.rootView = rootView;
  }

  /**
   * Detached inflation with no parent and the default component.
   */
  public static RechargeGiftBagDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeGiftBagDataBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (RechargeGiftBagDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recharge_gift_bag, null, false, bindingComponent);
  }

  /**
   * root supplies layout params; attachToRoot decides whether the view is added to it.
   */
  public static RechargeGiftBagDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeGiftBagDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (RechargeGiftBagDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recharge_gift_bag, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an existing dialog_recharge_gift_bag view without inflating a new one.
   */
  public static RechargeGiftBagDataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from dialog_recharge_gift_bag.
   */
  @Deprecated
  public static RechargeGiftBagDataBinding bind(View view,
      Object bindingComponent) {
    return (RechargeGiftBagDataBinding)bind(bindingComponent, view, R.layout.dialog_recharge_gift_bag);
  }
}
