/*
 * Holds typed references to four views of the fragment_user_video_list layout and offers static
 * ways to inflate that layout or wrap an already inflated view of it. The short inflate and bind
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those call ViewDataBinding's inflateInternal or bind with this layout's resource id. Each field
 * is assigned once in the protected constructor.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding base for fragment_user_video_list. The Impl subclass finds the views and passes them in.
 */
public abstract class FragmentVideoListDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the four
   * views are taken in parameter order.
   */
  protected FragmentVideoListDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bannerView, SmartRefreshLayout smartRefreshLayout, TextView tvNull, RecyclerView videoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNull = tvNull;
    this.videoRecyclerView = videoRecyclerView;
  }

  @NonNull
  public static FragmentVideoListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_user_video_list through DataBindingUtil and returns its
    // binding, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentVideoListDataBinding>inflateInternal(inflater, R.layout.fragment_user_video_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the result is not attached anywhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentVideoListDataBinding>inflateInternal(inflater, R.layout.fragment_user_video_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_user_video_list, whose resource id is
    // handed to ViewDataBinding.bind.
    return (FragmentVideoListDataBinding) bind(component, view, R.layout.fragment_user_video_list);
  }
}
