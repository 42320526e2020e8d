/*
 * Keeps typed references to the 25 views of the dialog_quick_greet layout and offers static ways
 * to inflate that layout or bind an existing view of it. Each field is set once in the protected
 * constructor, in the same order as the constructor's parameters, so a subclass must pass the
 * views in that sequence. The short inflate and bind overloads add DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those hand this layout's resource id to
 * ViewDataBinding.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_quick_greet. The Impl subclass finds the views and passes them in.
 */
public abstract class GreetDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView footerAudioTv1;

  @NonNull
  public final TextView footerAudioTv3;

  @NonNull
  public final TextView footerPhotoTv1;

  @NonNull
  public final TextView footerPhotoTv3;

  @NonNull
  public final TextView footerTextTv3;

  @NonNull
  public final ConstraintLayout goAddCl;

  @NonNull
  public final LinearLayout photoLl;

  @NonNull
  public final TextView photoNameTv;

  @NonNull
  public final ImageView photoNextIv;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final ConstraintLayout randomChooseCl;

  @NonNull
  public final TextView randomChooseTv;

  @NonNull
  public final RecyclerView rcvAudioChoose;

  @NonNull
  public final RecyclerView rcvBoys;

  @NonNull
  public final RecyclerView rcvPhotoChoose;

  @NonNull
  public final RecyclerView rcvWordChoose;

  /**
   * This is a TextView despite its name, and it is not the binding's root view, which the base
   * class holds separately.
   */
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView sayHelloBtn;

  @NonNull
  public final LinearLayout voiceLl;

  @NonNull
  public final TextView voiceNameTv;

  @NonNull
  public final ImageView voiceNextIv;

  @NonNull
  public final LinearLayout wordLl;

  @NonNull
  public final TextView wordNameTv;

  @NonNull
  public final ImageView wordNextIv;

  /**
   * Twenty-five views follow _localFieldCount. Swapping two parameters of the same type, such as
   * two of the many TextViews, would compile but wire the wrong view to a field.
   */
  protected GreetDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImg, TextView footerAudioTv1, TextView footerAudioTv3, TextView footerPhotoTv1, TextView footerPhotoTv3, TextView footerTextTv3, ConstraintLayout goAddCl, LinearLayout photoLl, TextView photoNameTv, ImageView photoNextIv, ImageView playImg, ConstraintLayout randomChooseCl, TextView randomChooseTv, RecyclerView rcvAudioChoose, RecyclerView rcvBoys, RecyclerView rcvPhotoChoose, RecyclerView rcvWordChoose, TextView rootView, TextView sayHelloBtn, LinearLayout voiceLl, TextView voiceNameTv, ImageView voiceNextIv, LinearLayout wordLl, TextView wordNameTv, ImageView wordNextIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.footerAudioTv1 = footerAudioTv1;
    this.footerAudioTv3 = footerAudioTv3;
    this.footerPhotoTv1 = footerPhotoTv1;
    this.footerPhotoTv3 = footerPhotoTv3;
    this.footerTextTv3 = footerTextTv3;
    this.goAddCl = goAddCl;
    this.photoLl = photoLl;
    this.photoNameTv = photoNameTv;
    this.photoNextIv = photoNextIv;
    this.playImg = playImg;
    this.randomChooseCl = randomChooseCl;
    this.randomChooseTv = randomChooseTv;
    this.rcvAudioChoose = rcvAudioChoose;
    this.rcvBoys = rcvBoys;
    this.rcvPhotoChoose = rcvPhotoChoose;
    this.rcvWordChoose = rcvWordChoose;
    this.rootView = rootView;
    this.sayHelloBtn = sayHelloBtn;
    this.voiceLl = voiceLl;
    this.voiceNameTv = voiceNameTv;
    this.voiceNextIv = voiceNextIv;
    this.wordLl = wordLl;
    this.wordNameTv = wordNameTv;
    this.wordNextIv = wordNextIv;
  }

  @NonNull
  public static GreetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreetDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreetDataBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_quick_greet, supplying the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_quick_greet through DataBindingUtil and returns its binding,
    // typed by the explicit generic.
    return ViewDataBinding.<GreetDataBinding>inflateInternal(inflater, R.layout.dialog_quick_greet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GreetDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach gives an unattached view.
    return ViewDataBinding.<GreetDataBinding>inflateInternal(inflater, R.layout.dialog_quick_greet, null, false, component);
  }

  @NonNull
  @Deprecated
  public static GreetDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_quick_greet.
    return (GreetDataBinding) bind(component, view, R.layout.dialog_quick_greet);
  }
}
