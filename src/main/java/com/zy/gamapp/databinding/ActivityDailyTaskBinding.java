/*
 * Gives typed access to the activity_daily_task layout: a FrameLayout root with a Toolbar, a title
 * text view, an image view, a StateLayout, a TabLayout, a ViewPager2 and an included header layout
 * wrapped as a HeaderPanelDailySignBinding. bind resolves and binds the include first, then each
 * remaining view, and builds the outer binding only when every lookup succeeds. The inflate
 * overloads produce the tree and pass it to bind.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.cy.yuetian.R;
import com.drake.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDailyTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding for the included header, not the header view itself.
   */
  @NonNull
  public final HeaderPanelDailySignBinding headerPanelDailySignBinding;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityDailyTaskBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderPanelDailySignBinding headerPanelDailySignBinding,
      @NonNull AppCompatImageView rightIcon, @NonNull StateLayout stateLayout,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView title, @NonNull Toolbar toolBar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.headerPanelDailySignBinding = headerPanelDailySignBinding;
    this.rightIcon = rightIcon;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolBar = toolBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerPanelDailySignBinding;
      View headerPanelDailySignBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelDailySignBinding == null) {
        break missingId;
      }
      // The nested bind runs before rightIcon and the rest are looked up, so any exception it
      // raises comes ahead of a missing-ID error for the outer layout.
      HeaderPanelDailySignBinding binding_headerPanelDailySignBinding = HeaderPanelDailySignBinding.bind(headerPanelDailySignBinding);

      id = R.id.rightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // If more than one descendant carries an ID, findChildViewById returns the first match,
      // checking rootView's children in order.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The included header contributes its binding object here, while the other six arguments are
      // the raw views; the root cast requires rootView to be a FrameLayout.
      return new ActivityDailyTaskBinding((FrameLayout) rootView, binding_headerPanelDailySignBinding, rightIcon, stateLayout, tabLayout, title, toolBar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true the root is added
    // before bind, so parent must be non-null and keeps the view even if bind throws.
    View root = inflater.inflate(R.layout.activity_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
