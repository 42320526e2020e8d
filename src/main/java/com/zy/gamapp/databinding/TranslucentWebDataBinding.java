/*
 * Declares the view fields of the activity_translucent_web layout and the static ways to obtain a
 * binding for it. The fields include an AnimView, a RadiusTextView and a plain View. The
 * component-free overloads add DataBindingUtil's default component and forward to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal or bind with R.layout.activity_translucent_web.
 * Callers get this abstract type, while TranslucentWebDataBindingImpl holds the slot mapping.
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

public abstract class TranslucentWebDataBinding extends ViewDataBinding {
  @NonNull
  public final AnimView animView;

  @NonNull
  public final FrameLayout frameLayout;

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
  public final View view;

  /**
   * Stores the views a subclass resolved, in parameter order. _localFieldCount goes to the base
   * class as the number of observable fields it tracks.
   */
  public TranslucentWebDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimView animView, FrameLayout frameLayout, ProgressBar loadProgress, LinearLayout netError,
      ImageView nullIv, TextView nullTv, RadiusTextView reloadBtn, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.frameLayout = frameLayout;
    this.loadProgress = loadProgress;
    this.netError = netError;
    this.nullIv = nullIv;
    this.nullTv = nullTv;
    this.reloadBtn = reloadBtn;
    this.view = view;
  }

  @NonNull
  public static TranslucentWebDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; whether the root is attached when attachToRoot is true is left
    // to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslucentWebDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranslucentWebDataBinding>inflateInternal(inflater, R.layout.activity_translucent_web, root, attachToRoot, component);
  }

  @NonNull
  public static TranslucentWebDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslucentWebDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the layout is inflated detached, with no parent layout parameters.
    return ViewDataBinding.<TranslucentWebDataBinding>inflateInternal(inflater, R.layout.activity_translucent_web, null, false, component);
  }

  public static TranslucentWebDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslucentWebDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_translucent_web layout, since bind
    // picks the binding type by that layout id.
    return (TranslucentWebDataBinding)bind(component, view, R.layout.activity_translucent_web);
  }
}
