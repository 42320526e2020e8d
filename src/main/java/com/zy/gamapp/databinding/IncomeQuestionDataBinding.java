/*
 * Declares the data binding type for the activity_income_question layout, which exposes a single
 * view, backBtn. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public abstract class IncomeQuestionDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * A subclass supplies the resolved back button. The other arguments go unchanged to
   * ViewDataBinding.
   */
  public IncomeQuestionDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
  }

  @NonNull
  public static IncomeQuestionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncomeQuestionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates activity_income_question, leaving attachment to root to inflateInternal.
    return ViewDataBinding.<IncomeQuestionDataBinding>inflateInternal(inflater, R.layout.activity_income_question, root, attachToRoot, component);
  }

  @NonNull
  public static IncomeQuestionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncomeQuestionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and no attachment.
    return ViewDataBinding.<IncomeQuestionDataBinding>inflateInternal(inflater, R.layout.activity_income_question, null, false, component);
  }

  public static IncomeQuestionDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncomeQuestionDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for activity_income_question is cast to this type. A
    // result of another class throws ClassCastException.
    return (IncomeQuestionDataBinding)bind(component, view, R.layout.activity_income_question);
  }
}
