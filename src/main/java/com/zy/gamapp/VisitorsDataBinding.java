/*
 * Base binding for the activity_visitors layout, exposing seven child views as non-null final
 * fields that are set once in the constructor. Static factories either inflate that layout or bind
 * a view already inflated from it. The overloads without a component fetch DataBindingUtil's
 * default component and pass it to the overloads that take one. Those overloads go through
 * ViewDataBinding and cast the result to this type, so callers reach each view by field rather
 * than by findViewById.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VisitorsDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView buyVipBtn;

  @NonNull
  public final LinearLayout buyVipLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ImageView vipDefaultIv;

  @NonNull
  public final RecyclerView visitorsRv;

  /**
   * Receives views already located in the layout. Several parameters share a type, so swapping two
   * arguments would still compile but would attach the wrong view to a field.
   */
  public VisitorsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView buyVipBtn, LinearLayout buyVipLl,
      SmartRefreshLayout refreshLayout, AppCompatTextView titleTv, ImageView vipDefaultIv,
      RecyclerView visitorsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.buyVipBtn = buyVipBtn;
    this.buyVipLl = buyVipLl;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
    this.vipDefaultIv = vipDefaultIv;
    this.visitorsRv = visitorsRv;
  }

  @NonNull
  public static VisitorsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the root takes that parent's layout params but is not
   * added to it.
   */
  @NonNull
  public static VisitorsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitorsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (VisitorsDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_visitors, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added to one.
   */
  @NonNull
  @Deprecated
  public static VisitorsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (VisitorsDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_visitors, null, false, bindingComponent);
  }

  public static VisitorsDataBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_visitors layout, since the result is cast to
   * this type.
   */
  @Deprecated
  public static VisitorsDataBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VisitorsDataBinding)bind(bindingComponent, view, R.layout.activity_visitors);
  }
}
