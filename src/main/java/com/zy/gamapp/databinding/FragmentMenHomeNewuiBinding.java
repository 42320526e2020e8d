/*
 * Gives typed, final references to the views of a reworked home layout with a ConstraintLayout
 * root: thirteen views found by id, one of them an included layout that is wrapped in its own
 * binding. inflate always ends in bind, and bind may also be called on a root inflated elsewhere.
 * bind resolves the ids in a fixed order and constructs the binding only when every one is found,
 * so a returned instance has no null fields.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.cy.yuetian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.tim.uikit.databinding.HomePageKingKongEnterBinding;
import com.zy.gamapp.ui.home.homefragment.DebugImageView;
import com.zy.gamapp.ui.wiget.TaskBollView;
import com.zy.gamapp.widgets.CustomTabLayout;
import com.zy.gamapp.widgets.NewMessageLoopView;

public final class FragmentMenHomeNewuiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ViewPager homeVp;

  @NonNull
  public final ImageView ivAppTitle;

  /**
   * Declared as DebugImageView, so the view under R.id.iv_filter must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final DebugImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Not a view but a binding, built from the view found under R.id.kingkongAreaInclude.
   */
  @NonNull
  public final HomePageKingKongEnterBinding kingkongAreaInclude;

  @NonNull
  public final NewMessageLoopView newMessageLoopView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TaskBollView taskBollView;

  @NonNull
  public final ImageView taskGuideIv;

  /**
   * Plain View; any class with this id passes.
   */
  @NonNull
  public final View topView;

  /**
   * Private: only bind calls it, after every lookup has succeeded.
   */
  private FragmentMenHomeNewuiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout container,
      @NonNull ConstraintLayout contentContainer, @NonNull ViewPager homeVp,
      @NonNull ImageView ivAppTitle, @NonNull DebugImageView ivFilter,
      @NonNull ImageView ivSearch, @NonNull HomePageKingKongEnterBinding kingkongAreaInclude,
      @NonNull NewMessageLoopView newMessageLoopView, @NonNull CustomTabLayout tabLayout,
      @NonNull TaskBollView taskBollView, @NonNull ImageView taskGuideIv, @NonNull View topView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.container = container;
    this.contentContainer = contentContainer;
    this.homeVp = homeVp;
    this.ivAppTitle = ivAppTitle;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.kingkongAreaInclude = kingkongAreaInclude;
    this.newMessageLoopView = newMessageLoopView;
    this.tabLayout = tabLayout;
    this.taskBollView = taskBollView;
    this.taskGuideIv = taskGuideIv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenHomeNewuiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params from the layout file are dropped, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenHomeNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; with attachToParent true the root is added
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_men_home_newui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenHomeNewuiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.home_vp;
      ViewPager homeVp = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (homeVp == null) {
        break missingId;
      }

      // Example: if ivAppTitle is absent, the break leaves id as R.id.ivAppTitle, so the message
      // names it even though appbarLayout through home_vp were already found.
      id = R.id.ivAppTitle;
      ImageView ivAppTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppTitle == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      DebugImageView ivFilter = (DebugImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.kingkongAreaInclude;
      // The include is found as a plain View and handed to the nested binding's bind; any
      // exception that bind raises propagates from here instead of the missing-id message, and the
      // ids after it are then never checked.
      View kingkongAreaInclude = ViewBindings.findChildViewById(rootView, id);
      if (kingkongAreaInclude == null) {
        break missingId;
      }
      HomePageKingKongEnterBinding binding_kingkongAreaInclude = HomePageKingKongEnterBinding
          .bind(kingkongAreaInclude);

      id = R.id.newMessageLoopView;
      NewMessageLoopView newMessageLoopView = (NewMessageLoopView) ViewBindings.findChildViewById(rootView, id);
      if (newMessageLoopView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.taskBollView;
      TaskBollView taskBollView = (TaskBollView) ViewBindings.findChildViewById(rootView, id);
      if (taskBollView == null) {
        break missingId;
      }

      id = R.id.task_guide_iv;
      ImageView taskGuideIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taskGuideIv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, in the kingkongAreaInclude position;
      // arguments must stay in constructor order, since several neighbours share a type.
      return new FragmentMenHomeNewuiBinding((ConstraintLayout) rootView, appbarLayout, container,
          contentContainer, homeVp, ivAppTitle, ivFilter, ivSearch, binding_kingkongAreaInclude,
          newMessageLoopView, tabLayout, taskBollView, taskGuideIv, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
