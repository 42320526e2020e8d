/*
 * Declares the view fields of the "my dynamic" data-binding layout: a RecyclerView, an ImageView,
 * a SmartRefreshLayout, an included toolbar binding, a LinearLayout, a TextView and an
 * EmptyControlTxVideo. Factories without a component use DataBindingUtil's default one and route
 * to the deprecated overloads, which give R.layout.activity_new_my_dynamic to ViewDataBinding so
 * that it builds the concrete subclass. That subclass then fills these fields through the
 * protected constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

/**
 * Data binding base for activity_new_my_dynamic. The Impl subclass finds the views and passes them in.
 */
public abstract class NewMyDynamicDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dynamicRv;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds a ToolBarBinding built from the included layout's view, not a View itself.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final LinearLayout toolbarBackAll;

  @NonNull
  public final TextView tvDynamicDelete;

  @NonNull
  public final EmptyControlTxVideo videoPlayer;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the other arguments are stored in the order
   * given.
   */
  protected NewMyDynamicDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dynamicRv, ImageView ivPublish, SmartRefreshLayout smartRefreshLayout, ToolBarBinding toolBar, LinearLayout toolbarBackAll, TextView tvDynamicDelete, EmptyControlTxVideo videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicRv = dynamicRv;
    this.ivPublish = ivPublish;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolBar = toolBar;
    this.toolbarBackAll = toolbarBackAll;
    this.tvDynamicDelete = tvDynamicDelete;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static NewMyDynamicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot decides whether the inflated tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewMyDynamicDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewMyDynamicDataBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMyDynamicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewMyDynamicDataBinding>inflateInternal(inflater, R.layout.activity_new_my_dynamic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewMyDynamicDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<NewMyDynamicDataBinding>inflateInternal(inflater, R.layout.activity_new_my_dynamic, null, false, component);
  }

  @NonNull
  @Deprecated
  public static NewMyDynamicDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root inflated from activity_new_my_dynamic.
    return (NewMyDynamicDataBinding) bind(component, view, R.layout.activity_new_my_dynamic);
  }
}
