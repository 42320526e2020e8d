/*
 * Declares typed view fields for the fragment_pendant layout on top of the data binding runtime
 * and offers static factories to inflate or bind it. The non-deprecated factories fill in
 * DataBindingUtil's default component and pass to the deprecated overloads, which give the layout
 * id to ViewDataBinding to create the concrete binding. The class is abstract, and a subclass
 * supplies the views through the constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cy.yuetian.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tim.uikit.component.UserHeadView;

public abstract class PendantViewBinding extends ViewDataBinding {
  public final TextView descriptionTv;

  public final UserHeadView headIv;

  public final RelativeLayout linearLayout;

  public final SlidingTabLayout tabLayout;

  public final ViewPager viewpager;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments are stored as given, with no null checks.
   */
  public PendantViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTv, UserHeadView headIv, RelativeLayout linearLayout,
      SlidingTabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTv = descriptionTv;
    this.headIv = headIv;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public static PendantViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PendantViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PendantViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged, so attaching follows the LayoutInflater
   * convention.
   */
  @Deprecated
  public static PendantViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PendantViewBinding>inflateInternal(inflater, R.layout.fragment_pendant, root, attachToRoot, component);
  }

  @Deprecated
  public static PendantViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout is inflated detached and no container layout params apply.
    return ViewDataBinding.<PendantViewBinding>inflateInternal(inflater, R.layout.fragment_pendant, null, false, component);
  }

  @Deprecated
  public static PendantViewBinding bind(View view, Object component) {
    // The runtime creates the binding for fragment_pendant from this view through its layout
    // mapper, and the result is narrowed to this type.
    return (PendantViewBinding)bind(component, view, R.layout.fragment_pendant);
  }
}
