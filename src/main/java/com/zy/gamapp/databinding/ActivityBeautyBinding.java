/*
 * An abstract data binding for activity_beauty that exposes the back button, three SeekBars and
 * the TXCloudVideoView as fields. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout, and each bind overload ends in ViewDataBinding.bind. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The binding for activity_beauty.xml
 */
public abstract class ActivityBeautyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SeekBar seekBeauty;

  @NonNull
  public final SeekBar seekRuddy;

  @NonNull
  public final SeekBar seekWhiteness;

  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  /**
   * The views arrive already found; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  public ActivityBeautyBinding(Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageView ivBack,
      @NonNull SeekBar seekBeauty, @NonNull SeekBar seekRuddy, @NonNull SeekBar seekWhiteness,
      @NonNull TXCloudVideoView txCloudVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.seekBeauty = seekBeauty;
    this.seekRuddy = seekRuddy;
    this.seekWhiteness = seekWhiteness;
    this.txCloudVideoView = txCloudVideoView;
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, typed here as
    // ActivityBeautyBinding.
    return ViewDataBinding.<ActivityBeautyBinding>inflateInternal(inflater, R.layout.activity_beauty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityBeautyBinding>inflateInternal(inflater, R.layout.activity_beauty, null, false, component);
  }

  public static ActivityBeautyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeautyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is matched against the activity_beauty layout id, and the result is cast to this
    // type.
    return (ActivityBeautyBinding)bind(component, view, R.layout.activity_beauty);
  }
}
