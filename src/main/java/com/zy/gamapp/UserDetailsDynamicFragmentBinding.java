/*
 * Holds nine views of fragment_user_details_dynamic as public final fields: several LinearLayout
 * containers, a RecyclerView and three TextViews. It offers static inflate and bind factories tied
 * to that layout id. Calls without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which reach
 * ViewDataBinding.inflateInternal or bind and return the result as this abstract type.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for fragment_user_details_dynamic. The Impl subclass finds the views and passes them in.
 */
public abstract class UserDetailsDynamicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llSayHi;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RecyclerView rcvDynamic;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvVideoCost;

  /**
   * Nine views arrive after _localFieldCount in field order, and each parameter is copied to the
   * field of the same name.
   */
  protected UserDetailsDynamicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLl, LinearLayout llFollow, LinearLayout llSayHi, LinearLayout llVideo, RecyclerView rcvDynamic, LinearLayout rootView, TextView tvCall, TextView tvFollow, TextView tvVideoCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.llFollow = llFollow;
    this.llSayHi = llSayHi;
    this.llVideo = llVideo;
    this.rcvDynamic = rcvDynamic;
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvFollow = tvFollow;
    this.tvVideoCost = tvVideoCost;
  }

  @NonNull
  public static UserDetailsDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; attachToRoot true adds
    // the new tree to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDetailsDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDetailsDynamicFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_user_details_dynamic instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailsDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDetailsDynamicFragmentBinding>inflateInternal(inflater, R.layout.fragment_user_details_dynamic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserDetailsDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserDetailsDynamicFragmentBinding>inflateInternal(inflater, R.layout.fragment_user_details_dynamic, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserDetailsDynamicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class for the layout id, and the result is cast to this type.
    return (UserDetailsDynamicFragmentBinding) bind(component, view, R.layout.fragment_user_details_dynamic);
  }
}
