/*
 * Exposes the twelve views of popup_record_audio, two of them as nested bindings for included
 * layouts, along with static factories that create or look up this binding. The short factory
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * inflateInternal with R.layout.popup_record_audio, or bind an existing view and cast the result.
 * The constructor assigns the fields once, in the same order as its parameters, and the Impl
 * subclass must match that order argument by argument.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;
import com.zy.gamapp.databinding.IncludeAudioNameTipBinding;
import com.zy.gamapp.databinding.IncludeRecordViewBinding;

/**
 * Data binding base for popup_record_audio. The Impl subclass finds the views and passes them in.
 */
public abstract class RecordingPopDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeOtherImage;

  @NonNull
  public final TextView changeOtherTv;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding for an included layout rather than a plain view. Its own fields give access
   * to the views inside that include.
   */
  @NonNull
  public final IncludeAudioNameTipBinding includeAudioTip;

  /**
   * Also a nested binding, of type IncludeRecordViewBinding, filled from slot 6 by the subclass.
   */
  @NonNull
  public final IncludeRecordViewBinding includeRecord;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final ImageView reRecordingImg;

  @NonNull
  public final FrameLayout recordingLayout;

  @NonNull
  public final TextView startRecordBtn;

  @NonNull
  public final ImageView stopImg;

  @NonNull
  public final ImageView submitRecordingImg;

  /**
   * Parameters are positional. Swapping two of the same type, such as two of the ImageView ones,
   * would still compile but would point fields at the wrong views.
   */
  protected RecordingPopDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView changeOtherImage, TextView changeOtherTv, ImageView closeImg, FrameLayout container, IncludeAudioNameTipBinding includeAudioTip, IncludeRecordViewBinding includeRecord, ImageView playImg, ImageView reRecordingImg, FrameLayout recordingLayout, TextView startRecordBtn, ImageView stopImg, ImageView submitRecordingImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeOtherImage = changeOtherImage;
    this.changeOtherTv = changeOtherTv;
    this.closeImg = closeImg;
    this.container = container;
    this.includeAudioTip = includeAudioTip;
    this.includeRecord = includeRecord;
    this.playImg = playImg;
    this.reRecordingImg = reRecordingImg;
    this.recordingLayout = recordingLayout;
    this.startRecordBtn = startRecordBtn;
    this.stopImg = stopImg;
    this.submitRecordingImg = submitRecordingImg;
  }

  @NonNull
  public static RecordingPopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordingPopDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordingPopDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingPopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordingPopDataBinding>inflateInternal(inflater, R.layout.popup_record_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordingPopDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view stays detached and the XML root's layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<RecordingPopDataBinding>inflateInternal(inflater, R.layout.popup_record_audio, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RecordingPopDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordingPopDataBinding) bind(component, view, R.layout.popup_record_audio);
  }
}
