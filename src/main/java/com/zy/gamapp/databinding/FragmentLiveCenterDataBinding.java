/*
 * Holds the views of the fragment_live_list layout for data binding. A subclass finds the views
 * and hands them to the protected constructor, which stores them in public final fields. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_live_list fixed. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding base for fragment_live_list. The Impl subclass finds the views and passes them in.
 */
public abstract class FragmentLiveCenterDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listNull;

  @NonNull
  public final TextView listNullTv;

  @NonNull
  public final RecyclerView liveRoomRcv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * The first three arguments go unchanged to ViewDataBinding, where _localFieldCount sizes the
   * table of observed fields the subclass tracks; each remaining argument becomes the field of the
   * same name.
   */
  protected FragmentLiveCenterDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout listNull, TextView listNullTv, RecyclerView liveRoomRcv, SmartRefreshLayout smartRefreshLayout, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listNull = listNull;
    this.listNullTv = listNullTv;
    this.liveRoomRcv = liveRoomRcv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static FragmentLiveCenterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes whatever component DataBindingUtil holds as its default, which is null when none was
    // set, and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveCenterDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to put getRoot() into a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveCenterDataBinding bind(@NonNull View view) {
    // Binds a view that was already inflated; the layout id passed on is always
    // fragment_live_list, so the view should come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCenterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot and root go straight to inflateInternal, so attaching happens during inflation
    // rather than in a separate step.
    return ViewDataBinding.<FragmentLiveCenterDataBinding>inflateInternal(inflater, R.layout.fragment_live_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCenterDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveCenterDataBinding>inflateInternal(inflater, R.layout.fragment_live_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCenterDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding the library creates for this layout id is a
    // FragmentLiveCenterDataBinding subclass.
    return (FragmentLiveCenterDataBinding) bind(component, view, R.layout.fragment_live_list);
  }
}
