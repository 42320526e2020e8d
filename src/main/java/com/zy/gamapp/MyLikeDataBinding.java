/*
 * Declares seven typed view references for R.layout.activity_like, assigned once by the protected
 * constructor. They include a CheckBox, a RecyclerView, a SmartRefreshLayout and four TextViews.
 * The static factories either inflate the layout through ViewDataBinding.inflateInternal or attach
 * to an existing view through the base bind, and overloads without a component argument add
 * DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding base for activity_like. The Impl subclass finds the views and passes them in.
 */
public abstract class MyLikeDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView btnNull;

  @NonNull
  public final CheckBox eachLikeSw;

  @NonNull
  public final RecyclerView likeRv;

  /**
   * A third-party refresh container taken as its concrete type, so callers can use its own methods
   * without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNull;

  /**
   * Four TextView parameters are interleaved with other types: backBtn, btnNull, tvDesc and
   * tvNull. If their order ever differs from the subclass's argument order, the code still
   * compiles but the fields hold the wrong views.
   */
  protected MyLikeDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backBtn, TextView btnNull, CheckBox eachLikeSw, RecyclerView likeRv, SmartRefreshLayout refreshLayout, TextView tvDesc, TextView tvNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnNull = btnNull;
    this.eachLikeSw = eachLikeSw;
    this.likeRv = likeRv;
    this.refreshLayout = refreshLayout;
    this.tvDesc = tvDesc;
    this.tvNull = tvNull;
  }

  @NonNull
  public static MyLikeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyLikeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyLikeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyLikeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_like and returns the binding that the base class builds for it.
    return ViewDataBinding.<MyLikeDataBinding>inflateInternal(inflater, R.layout.activity_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyLikeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<MyLikeDataBinding>inflateInternal(inflater, R.layout.activity_like, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyLikeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_like.
    return (MyLikeDataBinding) bind(component, view, R.layout.activity_like);
  }
}
