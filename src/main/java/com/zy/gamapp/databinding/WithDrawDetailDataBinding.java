/*
 * Declares the typed binding for the activity_withdraw_detail layout, exposing a back button
 * image, a SmartRefreshLayout and a RecyclerView as final fields. Every static factory leads to
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_withdraw_detail, and the
 * data binding runtime picks the concrete subclass. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WithDrawDetailDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView withdrawRv;

  /**
   * The views arrive from the subclass already looked up; this class only stores them.
   */
  public WithDrawDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, SmartRefreshLayout refreshLayout, RecyclerView withdrawRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.refreshLayout = refreshLayout;
    this.withdrawRv = withdrawRv;
  }

  @NonNull
  public static WithDrawDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is false it only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithDrawDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithDrawDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload yields a binding of activity_withdraw_detail.
    return ViewDataBinding.<WithDrawDetailDataBinding>inflateInternal(inflater, R.layout.activity_withdraw_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WithDrawDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<WithDrawDetailDataBinding>inflateInternal(inflater, R.layout.activity_withdraw_detail, null, false, component);
  }

  public static WithDrawDetailDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithDrawDetailDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_withdraw_detail layout; the result is cast to
    // this type.
    return (WithDrawDetailDataBinding)bind(component, view, R.layout.activity_withdraw_detail);
  }
}
