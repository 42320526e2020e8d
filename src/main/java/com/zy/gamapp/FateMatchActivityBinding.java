/*
 * Typed view holder for the activity_fate_match layout, built on the androidx data binding base
 * class. It covers fifteen views, including two AnimView instances. The inflate overloads inflate
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an already
 * inflated view. Those without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. The protected constructor stores every view it receives in a final public
 * field.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;
import com.tencent.qgame.animplayer.AnimView;

/**
 * Data binding base for activity_fate_match. The Impl subclass finds the views and passes them in.
 */
public abstract class FateMatchActivityBinding extends ViewDataBinding {
  /**
   * animView and animViewLoading share the AnimView type, so they are told apart only by
   * constructor position.
   */
  @NonNull
  public final AnimView animView;

  @NonNull
  public final AnimView animViewLoading;

  @NonNull
  public final Button btnLl;

  @NonNull
  public final ImageView faqIv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpenFace;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llOpenFace;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvOpenFace;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTricks;

  /**
   * Seven TextViews arrive in an unbroken run from tvDiamond to tvTricks, with four ImageViews
   * before them. A swap inside a run compiles but stores the wrong view, so the order must match
   * the caller's.
   */
  protected FateMatchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimView animView, AnimView animViewLoading, Button btnLl, ImageView faqIv, ImageView ivClose, ImageView ivOpenFace, ImageView ivVoice, LinearLayout llOpenFace, TextView tvDiamond, TextView tvOpenFace, TextView tvPerson, TextView tvRule, TextView tvStart, TextView tvTip, TextView tvTricks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.animViewLoading = animViewLoading;
    this.btnLl = btnLl;
    this.faqIv = faqIv;
    this.ivClose = ivClose;
    this.ivOpenFace = ivOpenFace;
    this.ivVoice = ivVoice;
    this.llOpenFace = llOpenFace;
    this.tvDiamond = tvDiamond;
    this.tvOpenFace = tvOpenFace;
    this.tvPerson = tvPerson;
    this.tvRule = tvRule;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
    this.tvTricks = tvTricks;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FateMatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FateMatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FateMatchActivityBinding bind(@NonNull View view) {
    // Wraps an existing view; the forwarded call fixes R.layout.activity_fate_match as the layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FateMatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FateMatchActivityBinding>inflateInternal(inflater, R.layout.activity_fate_match, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FateMatchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FateMatchActivityBinding>inflateInternal(inflater, R.layout.activity_fate_match, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FateMatchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the library's static bind(Object, View, int), not this class's bind; the cast
    // narrows the result.
    return (FateMatchActivityBinding) bind(component, view, R.layout.activity_fate_match);
  }
}
