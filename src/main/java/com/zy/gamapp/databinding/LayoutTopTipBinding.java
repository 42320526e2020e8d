/*
 * Declares the abstract data-binding type for layout_top_tip, with a LinearLayout and a TextView
 * as its final fields. The static inflate and bind methods all route to the ViewDataBinding
 * machinery with R.layout.layout_top_tip. That machinery picks the concrete binding registered for
 * the layout, which finds the views and passes them to the protected constructor. The overloads
 * that take no component argument pass DataBindingUtil's default component to the component-taking
 * versions.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for layout_top_tip. The Impl subclass finds the views and passes them in.
 */
public abstract class LayoutTopTipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views are received ready-made, and
   * this class does no lookup of its own.
   */
  protected LayoutTopTipBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTip, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTip = llTip;
    this.tvTip = tvTip;
  }

  @NonNull
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding registered for it, typed here
    // as LayoutTopTipBinding.
    return ViewDataBinding.<LayoutTopTipBinding>inflateInternal(inflater, R.layout.layout_top_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopTipBinding>inflateInternal(inflater, R.layout.layout_top_tip, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTopTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind in ViewDataBinding resolves the binding class for the given layout id and
    // view; the cast relies on that class extending LayoutTopTipBinding.
    return (LayoutTopTipBinding) bind(component, view, R.layout.layout_top_tip);
  }
}
