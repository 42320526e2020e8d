/*
 * Gives typed access to the five id-bearing views of the dialog_call_money layout. A caller gets
 * an instance from a static inflate or bind method. Each one without a component argument adds
 * DataBindingUtil's default component and forwards to the deprecated overload that does the work.
 * That overload inflates or binds this layout through ViewDataBinding and casts the result to this
 * type. The fields are final and set once by the constructor.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_call_money. The Impl subclass finds the views and passes them in.
 */
public abstract class CallMoneyDataBing extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBuyVip;

  @NonNull
  public final RelativeLayout rlCallType1;

  @NonNull
  public final TextView tvCallType1;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Only subclasses call this. The Impl passes 0 for _localFieldCount because it watches no
   * observable fields.
   */
  protected CallMoneyDataBing(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBuyVip, RelativeLayout rlCallType1, TextView tvCallType1, TextView tvMoney1, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBuyVip = llBuyVip;
    this.rlCallType1 = rlCallType1;
    this.tvCallType1 = tvCallType1;
    this.tvMoney1 = tvMoney1;
    this.tvProtocol = tvProtocol;
  }

  /**
   * With attachToRoot false, a non-null root only lends its layout params and the view is not
   * added to it.
   */
  @NonNull
  public static CallMoneyDataBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static CallMoneyDataBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of an already inflated dialog_call_money layout.
   */
  @NonNull
  public static CallMoneyDataBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallMoneyDataBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.dialog_call_money tells inflateInternal which layout to load and so which binding
    // it builds.
    return ViewDataBinding.<CallMoneyDataBing>inflateInternal(inflater, R.layout.dialog_call_money, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CallMoneyDataBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CallMoneyDataBing>inflateInternal(inflater, R.layout.dialog_call_money, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CallMoneyDataBing bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding that the base bind returns.
    return (CallMoneyDataBing) bind(component, view, R.layout.dialog_call_money);
  }
}
