/*
 * Declares the six view fields of the phone binding screen over ViewDataBinding and provides
 * factories for R.layout.fragment_bind_phone. The short forms supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated component overloads, which
 * inflate through inflateInternal or bind through ViewDataBinding.bind.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for fragment_bind_phone. The Impl subclass finds the views and passes them in.
 */
public abstract class BindPhoneDataBinding extends ViewDataBinding {
  /**
   * Typed as plain View rather than TextView, so callers get only the View API here without a
   * cast; submitBtn and toolbarBackAll are typed the same way.
   */
  @NonNull
  public final View faqTv;

  @NonNull
  public final EditText inputCodeEt;

  @NonNull
  public final EditText inputPhoneEt;

  @NonNull
  public final TextView obtainCodeBtn;

  @NonNull
  public final View submitBtn;

  @NonNull
  public final View toolbarBackAll;

  /**
   * Views come after _localFieldCount in declaration order; a caller must keep that exact order,
   * because the two EditTexts and the three Views share types and a swap would still compile.
   */
  protected BindPhoneDataBinding(Object _bindingComponent, View _root, int _localFieldCount, View faqTv, EditText inputCodeEt, EditText inputPhoneEt, TextView obtainCodeBtn, View submitBtn, View toolbarBackAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqTv = faqTv;
    this.inputCodeEt = inputCodeEt;
    this.inputPhoneEt = inputPhoneEt;
    this.obtainCodeBtn = obtainCodeBtn;
    this.submitBtn = submitBtn;
    this.toolbarBackAll = toolbarBackAll;
  }

  @NonNull
  public static BindPhoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindPhoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot attaches the inflated layout to root; with a null root the caller gets
    // an unattached tree.
    return ViewDataBinding.<BindPhoneDataBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BindPhoneDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BindPhoneDataBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BindPhoneDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_bind_phone, since the layout id passed
    // here selects which binding class is produced.
    return (BindPhoneDataBinding) bind(component, view, R.layout.fragment_bind_phone);
  }
}
