/*
 * Exposes the back button, sliding tab strip and pager of the activity_dress_up layout as typed,
 * final view references. It also offers static factories that either inflate that layout or attach
 * to a view already inflated from it. Every factory ends in the data binding library with
 * R.layout.activity_dress_up, which builds the layout's implementation class and returns it as
 * this abstract type. The non-deprecated overloads only add DataBindingUtil's default component.
 */
package com.zy.gamapp.databinding;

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

public abstract class DressUpDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Called by the implementation class with views it has already looked up; the local field count
   * goes straight to ViewDataBinding, and each view reference stays fixed for the binding's
   * lifetime.
   */
  public DressUpDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, SlidingTabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static DressUpDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DressUpDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DressUpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; when attachToRoot is false, root only supplies layout parameters and the
    // inflated view is not added to it.
    return ViewDataBinding.<DressUpDataBinding>inflateInternal(inflater, R.layout.activity_dress_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DressUpDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached, without parent layout
    // parameters.
    return ViewDataBinding.<DressUpDataBinding>inflateInternal(inflater, R.layout.activity_dress_up, null, false, component);
  }

  public static DressUpDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DressUpDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be inflated from activity_dress_up; the library picks the binding
    // class registered for that layout id, which is what lets this cast hold.
    return (DressUpDataBinding)bind(component, view, R.layout.activity_dress_up);
  }
}
