/*
 * Base binding for the activity_voice_signature layout. It holds twenty-one child views, including
 * two CountDownCircleProgressView and two RoundConstraintLayout instances, as non-null final
 * fields set once in the constructor. The static inflate and bind overloads without a component
 * fetch DataBindingUtil's default component and pass it on. The overloads that take a component
 * inflate or bind against R.layout.activity_voice_signature through ViewDataBinding and cast the
 * result to this type. Callers then reach each view by field rather than by lookup.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.CountDownCircleProgressView;
import com.zy.gamlib.base.view.RoundConstraintLayout;

public abstract class VoiceSignatureDataViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView auditionTv;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final CountDownCircleProgressView playProgressView;

  @NonNull
  public final RelativeLayout playingLayout;

  @NonNull
  public final TextView randomTxtTv;

  @NonNull
  public final RoundConstraintLayout rcvLayout;

  @NonNull
  public final ImageView reRecordingImg;

  @NonNull
  public final TextView reRecordingTv;

  @NonNull
  public final RoundConstraintLayout recordCl;

  @NonNull
  public final TextView recordExampleTv;

  @NonNull
  public final CountDownCircleProgressView recordProgressView;

  @NonNull
  public final ImageView recordRandomIv;

  @NonNull
  public final RelativeLayout recordingLayout;

  @NonNull
  public final TextView recordingLimitTv;

  @NonNull
  public final ImageView startRecordBtn;

  @NonNull
  public final ImageView stopImg;

  @NonNull
  public final ImageView submitRecordingImg;

  @NonNull
  public final TextView submitRecordingTv;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  /**
   * The concrete binding passes views in exactly this parameter order. Many parameters share
   * TextView or ImageView, so swapping two same-typed arguments compiles but attaches the wrong
   * view to a field.
   */
  public VoiceSignatureDataViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView auditionTv, ImageView playImg,
      CountDownCircleProgressView playProgressView, RelativeLayout playingLayout,
      TextView randomTxtTv, RoundConstraintLayout rcvLayout, ImageView reRecordingImg,
      TextView reRecordingTv, RoundConstraintLayout recordCl, TextView recordExampleTv,
      CountDownCircleProgressView recordProgressView, ImageView recordRandomIv,
      RelativeLayout recordingLayout, TextView recordingLimitTv, ImageView startRecordBtn,
      ImageView stopImg, ImageView submitRecordingImg, TextView submitRecordingTv,
      ImageView timeIcon, TextView timeTv, TextView title) {
    // The local field count is passed straight through; the concrete binding passes 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.auditionTv = auditionTv;
    this.playImg = playImg;
    this.playProgressView = playProgressView;
    this.playingLayout = playingLayout;
    this.randomTxtTv = randomTxtTv;
    this.rcvLayout = rcvLayout;
    this.reRecordingImg = reRecordingImg;
    this.reRecordingTv = reRecordingTv;
    this.recordCl = recordCl;
    this.recordExampleTv = recordExampleTv;
    this.recordProgressView = recordProgressView;
    this.recordRandomIv = recordRandomIv;
    this.recordingLayout = recordingLayout;
    this.recordingLimitTv = recordingLimitTv;
    this.startRecordBtn = startRecordBtn;
    this.stopImg = stopImg;
    this.submitRecordingImg = submitRecordingImg;
    this.submitRecordingTv = submitRecordingTv;
    this.timeIcon = timeIcon;
    this.timeTv = timeTv;
    this.title = title;
  }

  @NonNull
  public static VoiceSignatureDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the root takes the parent's layout params but is not
   * added to it.
   */
  @NonNull
  public static VoiceSignatureDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking inflate overloads resolve to R.layout.activity_voice_signature, and the
   * cast fails if the binding made for that layout is not this type.
   */
  @NonNull
  @Deprecated
  public static VoiceSignatureDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (VoiceSignatureDataViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_voice_signature, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static VoiceSignatureDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root has no container layout params until it is added somewhere.
    return (VoiceSignatureDataViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_voice_signature, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_voice_signature, using the default component.
   */
  public static VoiceSignatureDataViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceSignatureDataViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from activity_voice_signature, since the result is cast to this type.
    return (VoiceSignatureDataViewBinding)bind(bindingComponent, view, R.layout.activity_voice_signature);
  }
}
