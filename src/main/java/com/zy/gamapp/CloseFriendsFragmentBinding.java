/*
 * Gives typed access to the five id-bearing views of fragment_close_friends: three text views, a
 * RecyclerView and a SmartRefreshLayout. A caller gets an instance from a static inflate or bind
 * method. Each one without a component argument adds DataBindingUtil's default component and
 * forwards to a deprecated overload. That overload asks ViewDataBinding to inflate or bind this
 * layout and casts the result. The fields are final and assigned only by the constructor, so they
 * keep referring to the same views.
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
 * Data binding base for fragment_close_friends. The Impl subclass finds the views and passes them in.
 */
public abstract class CloseFriendsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNull;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNull;

  /**
   * Only subclasses call this. The Impl passes 0 for _localFieldCount, consistent with its
   * onFieldChange always returning false.
   */
  protected CloseFriendsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNull, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvDesc, TextView tvNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNull = btnNull;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDesc = tvDesc;
    this.tvNull = tvNull;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params and does not receive the
   * view.
   */
  @NonNull
  public static CloseFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CloseFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of an already inflated fragment_close_friends layout, not a child.
   */
  @NonNull
  public static CloseFriendsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloseFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_close_friends tells inflateInternal which layout to load and which binding
    // it returns.
    return ViewDataBinding.<CloseFriendsFragmentBinding>inflateInternal(inflater, R.layout.fragment_close_friends, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CloseFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CloseFriendsFragmentBinding>inflateInternal(inflater, R.layout.fragment_close_friends, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CloseFriendsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's ViewDataBinding result to this class.
    return (CloseFriendsFragmentBinding) bind(component, view, R.layout.fragment_close_friends);
  }
}
