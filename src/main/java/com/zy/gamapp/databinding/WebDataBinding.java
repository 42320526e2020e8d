/*
 * Declares the typed binding for the activity_web layout: final fields for its views, plus the
 * included tool bar, which is held as its own ToolBarBinding rather than as a view. Every static
 * factory leads to ViewDataBinding.inflateInternal or the base bind with R.layout.activity_web.
 * The data binding runtime then picks the concrete subclass for that layout and builds it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The fields
 * are set once, in the constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.tencent.qgame.animplayer.AnimView;

public abstract class WebDataBinding extends ViewDataBinding {
  @NonNull
  public final AnimView animView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding, not a view: the tool bar's own views are reached through its fields, and its
   * pending work is driven by the subclass.
   */
  @NonNull
  public final ToolBarBinding includeTitle;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout netError;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final TextView nullTv;

  @NonNull
  public final RadiusTextView reloadBtn;

  @NonNull
  public final View titlebarView;

  /**
   * The subclass finds each view and passes it here already cast; _localFieldCount tells the base
   * class how many observed fields it will track.
   */
  public WebDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimView animView, FrameLayout frameLayout, ToolBarBinding includeTitle,
      ProgressBar loadProgress, LinearLayout netError, ImageView nullIv, TextView nullTv,
      RadiusTextView reloadBtn, View titlebarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.frameLayout = frameLayout;
    this.includeTitle = includeTitle;
    this.loadProgress = loadProgress;
    this.netError = netError;
    this.nullIv = nullIv;
    this.nullTv = nullTv;
    this.reloadBtn = reloadBtn;
    this.titlebarView = titlebarView;
  }

  @NonNull
  public static WebDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root (which may be null) only supplies layout parameters and the
    // new view is not added to it, per LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned object always binds activity_web whichever component
    // is passed.
    return ViewDataBinding.<WebDataBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false mean the inflated view has no parent and no parent-derived layout
    // parameters until someone adds it.
    return ViewDataBinding.<WebDataBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static WebDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_web layout; the result is cast
    // to this type.
    return (WebDataBinding)bind(component, view, R.layout.activity_web);
  }
}
