/*
 * Declares five typed view references for R.layout.fragment_live: two ImageViews, a
 * SlidingTabLayout, a plain View and a ViewPager. The protected constructor assigns them once. The
 * static factories pass the layout id either to ViewDataBinding.inflateInternal or to the base
 * bind, and overloads without a component argument add DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.cy.yuetian.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Data binding base for fragment_live. The Impl subclass finds the views and passes them in.
 */
public abstract class LiveDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView startLiveIv;

  @NonNull
  public final ImageView startPartyIv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * startLiveIv and startPartyIv share a type, so their argument order in the subclass matters
   * even though a swap would compile. Values are stored exactly as passed.
   */
  protected LiveDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView startLiveIv, ImageView startPartyIv, SlidingTabLayout tabLayout, View topView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startLiveIv = startLiveIv;
    this.startPartyIv = startPartyIv;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, and when it is false root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_live through the base class and returns the binding it creates.
    return ViewDataBinding.<LiveDataBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LiveDataBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LiveDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from fragment_live.
    return (LiveDataBinding) bind(component, view, R.layout.fragment_live);
  }
}
