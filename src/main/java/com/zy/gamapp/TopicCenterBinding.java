/*
 * Exposes the seven views of activity_topic_center as public final fields and supplies the static
 * ways to obtain the binding. The views include an app bar, a RecyclerView and three LabelsView
 * widgets. Inflation goes through ViewDataBinding.inflateInternal with the layout id, and binding
 * an existing tree goes through bind with the same id. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent(), and the fields are set once in the constructor and
 * cannot change afterwards.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;
import com.zy.gamapp.widgets.LabelsView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Data binding base for activity_topic_center. The Impl subclass finds the views and passes them in.
 */
public abstract class TopicCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clLabelsView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvDynamic;

  @NonNull
  public final LabelsView talkLabelsView1;

  @NonNull
  public final LabelsView talkLabelsView2;

  @NonNull
  public final LabelsView talkLabelsView3;

  /**
   * Stores each view by position; the three LabelsView arguments share a type, so swapping their
   * order in a subclass call would silently swap which field points at which widget.
   */
  protected TopicCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, ConstraintLayout clLabelsView, ImageView ivBack, RecyclerView rcvDynamic, LabelsView talkLabelsView1, LabelsView talkLabelsView2, LabelsView talkLabelsView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.clLabelsView = clLabelsView;
    this.ivBack = ivBack;
    this.rcvDynamic = rcvDynamic;
    this.talkLabelsView1 = talkLabelsView1;
    this.talkLabelsView2 = talkLabelsView2;
    this.talkLabelsView3 = talkLabelsView3;
  }

  @NonNull
  public static TopicCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the inflated tree is added to
    // root, with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicCenterBinding>inflateInternal(inflater, R.layout.activity_topic_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopicCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so layout_ attributes on the layout's root element are not
    // applied until the caller adds the view to a parent.
    return ViewDataBinding.<TopicCenterBinding>inflateInternal(inflater, R.layout.activity_topic_center, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TopicCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopicCenterBinding) bind(component, view, R.layout.activity_topic_center);
  }
}
