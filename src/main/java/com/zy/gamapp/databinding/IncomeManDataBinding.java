/*
 * Declares the data binding type for the activity_man_income layout. It exposes ten views and the
 * nested binding of an included tool bar as final fields. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent.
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

public abstract class IncomeManDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView crystalRedemptionBtn;

  @NonNull
  public final ImageView faqIv;

  @NonNull
  public final TextView incomeTv;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView recordBtn;

  @NonNull
  public final TextView redeemDiamondsBtn;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textView1;

  /**
   * The binding of the included tool bar layout rather than a view. Its own fields reach the tool
   * bar's views.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  /**
   * Subclasses pass in already-resolved views. _localFieldCount goes straight to ViewDataBinding
   * unchanged.
   */
  public IncomeManDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView crystalRedemptionBtn, ImageView faqIv, TextView incomeTv, ImageView ivActivity,
      ImageView ivInvite, TextView rateTv, TextView recordBtn, TextView redeemDiamondsBtn,
      View statusBarView, TextView textView1, ToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crystalRedemptionBtn = crystalRedemptionBtn;
    this.faqIv = faqIv;
    this.incomeTv = incomeTv;
    this.ivActivity = ivActivity;
    this.ivInvite = ivInvite;
    this.rateTv = rateTv;
    this.recordBtn = recordBtn;
    this.redeemDiamondsBtn = redeemDiamondsBtn;
    this.statusBarView = statusBarView;
    this.textView1 = textView1;
    this.toolBar = toolBar;
  }

  @NonNull
  public static IncomeManDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and then follows the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncomeManDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The class name and the layout name differ. This overload always inflates activity_man_income
    // and lets inflateInternal handle attachment to root.
    return ViewDataBinding.<IncomeManDataBinding>inflateInternal(inflater, R.layout.activity_man_income, root, attachToRoot, component);
  }

  @NonNull
  public static IncomeManDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncomeManDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and no attachment.
    return ViewDataBinding.<IncomeManDataBinding>inflateInternal(inflater, R.layout.activity_man_income, null, false, component);
  }

  public static IncomeManDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncomeManDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for activity_man_income is cast to this type. A result of
    // any other class throws ClassCastException.
    return (IncomeManDataBinding)bind(component, view, R.layout.activity_man_income);
  }
}
