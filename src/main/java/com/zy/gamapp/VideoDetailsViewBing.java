/*
 * Holds eleven views of activity_video_details as public final fields and provides static
 * factories tied to that layout id. The fields include two ProgressBars, an EmptyControlTxVideo
 * player and a nested IncludeVideoDetailsGreetBinding. The inflate factories create the tree
 * through ViewDataBinding.inflateInternal, and the bind factories wrap an existing tree. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;
import com.zy.gamapp.databinding.IncludeVideoDetailsGreetBinding;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

/**
 * Data binding base for activity_video_details. The Impl subclass finds the views and passes them in.
 */
public abstract class VideoDetailsViewBing extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGiveLike;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llWomenHi;

  /**
   * A binding object for an included layout, not a View, so its views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeVideoDetailsGreetBinding include;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EmptyControlTxVideo videoPlayer;

  /**
   * The include binding comes fifth, between llWomenHi and loading, matching field order, and
   * callers must keep this position.
   */
  protected VideoDetailsViewBing(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivGiveLike, ImageView ivHead, LinearLayout llWomenHi,
      IncludeVideoDetailsGreetBinding include, ProgressBar loading, ProgressBar progressbar, TextView tvCity, TextView tvLikeNum, TextView tvName, EmptyControlTxVideo videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivGiveLike = ivGiveLike;
    this.ivHead = ivHead;
    this.llWomenHi = llWomenHi;
    this.include = include;
    this.loading = loading;
    this.progressbar = progressbar;
    this.tvCity = tvCity;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static VideoDetailsViewBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot chooses between adding the tree to root
    // and using root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoDetailsViewBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoDetailsViewBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoDetailsViewBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoDetailsViewBing>inflateInternal(inflater, R.layout.activity_video_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoDetailsViewBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so root layout attributes wait until the caller adds
    // the view to a container.
    return ViewDataBinding.<VideoDetailsViewBing>inflateInternal(inflater, R.layout.activity_video_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VideoDetailsViewBing bind(@NonNull View view, @Nullable Object component) {
    // Casts bind's result for activity_video_details to this type.
    return (VideoDetailsViewBing) bind(component, view, R.layout.activity_video_details);
  }
}
