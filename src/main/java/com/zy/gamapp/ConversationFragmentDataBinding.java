/*
 * Holds typed references to the thirteen views of the fragment_conversation layout, built on the
 * androidx data binding base class. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, so every path ends in one of two library calls. The protected constructor
 * stores each view it receives in a final public field.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.cy.yuetian.R;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.ui.wiget.TaskBollView;
import com.zy.gamapp.widgets.CustomTabLayout;

/**
 * Data binding base for fragment_conversation. The Impl subclass finds the views and passes them in.
 */
public abstract class ConversationFragmentDataBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once by the constructor and, being final, refers to the
   * same view for the life of the binding.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomTabLayout conversationTabs;

  @NonNull
  public final ViewPager conversationVp;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivClearUnread;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TaskBollView taskBollView;

  @NonNull
  public final View topView;

  /**
   * Not to be confused with the parameter of bind(View view) below; those static methods only see
   * their own argument.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView voiceSayhelloImg;

  /**
   * Views are taken by position and several share a type, such as the three plain Views in a row.
   * Swapping two of them would still compile while binding the wrong view, so the order must match
   * the caller's.
   */
  protected ConversationFragmentDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, FrameLayout container, CustomTabLayout conversationTabs, ViewPager conversationVp, FrameLayout flBanner, CircleIndicator indicator, ImageView ivClearUnread, ImageView ivSort, TaskBollView taskBollView, View topView, View view, View viewLine, ImageView voiceSayhelloImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
    this.conversationTabs = conversationTabs;
    this.conversationVp = conversationVp;
    this.flBanner = flBanner;
    this.indicator = indicator;
    this.ivClearUnread = ivClearUnread;
    this.ivSort = ivSort;
    this.taskBollView = taskBollView;
    this.topView = topView;
    this.view = view;
    this.viewLine = viewLine;
    this.voiceSayhelloImg = voiceSayhelloImg;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ConversationFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new view is detached and no parent layout parameters are
   * applied.
   */
  @NonNull
  public static ConversationFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationFragmentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConversationFragmentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConversationFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ConversationFragmentDataBinding bind(@NonNull View view, @Nullable Object component) {
    // This call resolves to the library's static bind(Object, View, int), not to this class, and
    // the cast narrows its result to this type.
    return (ConversationFragmentDataBinding) bind(component, view, R.layout.fragment_conversation);
  }
}
