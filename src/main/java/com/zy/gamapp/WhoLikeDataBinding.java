/*
 * Base binding for the activity_who_like layout. Five child views, including a Switch, a
 * RecyclerView and a SmartRefreshLayout, are held as non-null final fields set once in the
 * constructor. Static inflate and bind overloads without a component fetch DataBindingUtil's
 * default component and pass it on. The overloads that take a component inflate or bind against
 * R.layout.activity_who_like through ViewDataBinding and cast the result to this type.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WhoLikeDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Switch eachLikeSw;

  @NonNull
  public final RecyclerView likeRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Views arrive already located, and the concrete binding passes them in this order, which
   * differs from their slot numbers.
   */
  public WhoLikeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, Switch eachLikeSw, RecyclerView likeRv, SmartRefreshLayout refreshLayout,
      AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.eachLikeSw = eachLikeSw;
    this.likeRv = likeRv;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static WhoLikeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the root gets that parent's layout params without being
   * added to it.
   */
  @NonNull
  public static WhoLikeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhoLikeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (WhoLikeDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_who_like, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so no container layout params are applied.
   */
  @NonNull
  @Deprecated
  public static WhoLikeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WhoLikeDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_who_like, null, false, bindingComponent);
  }

  public static WhoLikeDataBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_who_like, since the result is cast to this type.
   */
  @Deprecated
  public static WhoLikeDataBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WhoLikeDataBinding)bind(bindingComponent, view, R.layout.activity_who_like);
  }
}
