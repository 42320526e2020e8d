/*
 * View binding for fragment_dynamic_recommend, with a SwipeRefreshLayout and a RecyclerView under
 * a LinearLayout root. Unlike the other bind methods here, this one looks up both views before
 * checking either. On failure it throws one fixed message that does not say which of the two was
 * absent.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding for fragment_dynamic_recommend (a moments list that refreshes and loads more).
 */
public final class FragmentDynamicRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMoments;

  private FragmentDynamicRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMoments) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMoments = rvMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so parent provides layout params; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicRecommendBinding bind(@NonNull View rootView) {
    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
    RecyclerView rvMoments = ViewBindings.findChildViewById(rootView, R.id.rv_moments);
    // Either lookup failing gives the same message, so check the layout for both the refreshLayout
    // and rv_moments ids.
    if (refreshLayout == null || rvMoments == null) {
      throw new NullPointerException("Missing required view in fragment_dynamic_recommend");
    }
    // Throws ClassCastException if the root view is not a LinearLayout.
    return new FragmentDynamicRecommendBinding((LinearLayout) rootView, refreshLayout, rvMoments);
  }
}
