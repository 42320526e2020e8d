/*
 * Gives typed access to twelve views of activity_topic_details through public final fields set
 * once by the constructor. The views range from the app bar and header images to a
 * SlidingTabLayout, several TextViews and a ViewPager. Static inflate overloads create the view
 * tree from the layout id via ViewDataBinding.inflateInternal, and bind overloads wrap a tree that
 * already exists. The forms without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.cy.yuetian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Data binding base for activity_topic_details. The Impl subclass finds the views and passes them in.
 */
public abstract class TopicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clLabelsView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopicBg;

  @NonNull
  public final ImageView ivTopicIcon;

  /**
   * This class only stores the tab strip; nothing here connects it to viewPager.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvDynamicNum;

  @NonNull
  public final TextView tvPushTopic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicDes;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Twelve view parameters follow _localFieldCount in the same order as the fields, so the
   * subclass call must match this order position by position.
   */
  protected TopicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, ConstraintLayout clLabelsView, ImageView ivBack, ImageView ivTopicBg, ImageView ivTopicIcon, SlidingTabLayout tabLayout, TextView tvDynamicNum, TextView tvPushTopic, TextView tvTitle, TextView tvTopicDes, TextView tvTopicTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.clLabelsView = clLabelsView;
    this.ivBack = ivBack;
    this.ivTopicBg = ivTopicBg;
    this.ivTopicIcon = ivTopicIcon;
    this.tabLayout = tabLayout;
    this.tvDynamicNum = tvDynamicNum;
    this.tvPushTopic = tvPushTopic;
    this.tvTitle = tvTitle;
    this.tvTopicDes = tvTopicDes;
    this.tvTopicTitle = tvTopicTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters come from the one set globally through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicDetailsBinding>inflateInternal(inflater, R.layout.activity_topic_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TopicDetailsBinding>inflateInternal(inflater, R.layout.activity_topic_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TopicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for activity_topic_details to this type.
    return (TopicDetailsBinding) bind(component, view, R.layout.activity_topic_details);
  }
}
