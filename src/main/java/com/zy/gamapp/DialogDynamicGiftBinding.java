/*
 * Typed view holder for the dialog_dynamic_send_gift layout, built on the androidx data binding
 * base class. The inflate overloads inflate it via ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from it. The component-free overloads add
 * DataBindingUtil.getDefaultComponent() and forward. The protected constructor stores the four
 * views it receives in final fields.
 */
package com.zy.gamapp;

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
 * Data binding base for dialog_dynamic_send_gift. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogDynamicGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  /**
   * Two ImageViews, then two TextViews, are taken by position; swapping within a pair compiles but
   * stores the wrong view.
   */
  protected DialogDynamicGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, ImageView ivGift, TextView tvGiftName, TextView tvGiftNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static DialogDynamicGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDynamicGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDynamicGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDynamicGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDynamicGiftBinding>inflateInternal(inflater, R.layout.dialog_dynamic_send_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDynamicGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDynamicGiftBinding>inflateInternal(inflater, R.layout.dialog_dynamic_send_gift, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogDynamicGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the library's static bind(Object, View, int) with this layout's id and narrows the
    // result by cast.
    return (DialogDynamicGiftBinding) bind(component, view, R.layout.dialog_dynamic_send_gift);
  }
}
