/*
 * Typed holder for the activity_dynamic_notify_center layout, built on the androidx data binding
 * base class. It holds a SlidingTabLayout, a ViewPager and a nested ToolBarBinding. The inflate
 * overloads inflate the layout with ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an already inflated view. Those without a component add DataBindingUtil.getDefaultComponent()
 * and forward. The protected constructor stores the three values in final public fields.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.cy.yuetian.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.zy.gamapp.databinding.ToolBarBinding;

/**
 * Data binding base for activity_dynamic_notify_center. The Impl subclass finds the views and passes them in.
 */
public abstract class DynamicNotifyCenterBinding extends ViewDataBinding {
  /**
   * Typed as ToolBarBinding rather than as a View, unlike the other two fields.
   */
  @NonNull
  public final ToolBarBinding include;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected DynamicNotifyCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolBarBinding include, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DynamicNotifyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DynamicNotifyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DynamicNotifyCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicNotifyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicNotifyCenterBinding>inflateInternal(inflater, R.layout.activity_dynamic_notify_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DynamicNotifyCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DynamicNotifyCenterBinding>inflateInternal(inflater, R.layout.activity_dynamic_notify_center, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DynamicNotifyCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes to the library's static bind(Object, View, int) with this layout's id; the cast narrows
    // the result.
    return (DynamicNotifyCenterBinding) bind(component, view, R.layout.activity_dynamic_notify_center);
  }
}
