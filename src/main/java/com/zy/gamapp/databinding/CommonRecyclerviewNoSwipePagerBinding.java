/*
 * Wraps common_recyclerview_no_swipe_pager, a LinearLayout root holding a RecyclerView and a
 * StateLayout. inflate builds the layout and may attach it to parent. bind finds the two children
 * in order and throws, naming the first id that could not be found.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.drake.statelayout.StateLayout;

/**
 * View binding for common_recyclerview_no_swipe_pager.
 */
public final class CommonRecyclerviewNoSwipePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Library view from com.drake.statelayout; this class only holds a reference to it.
   */
  @NonNull
  public final StateLayout stateLayout;

  private CommonRecyclerviewNoSwipePagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerviewNoSwipePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewNoSwipePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the parent supplies layout params; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_recyclerview_no_swipe_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerviewNoSwipePagerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if recycler_view is found but state_layout is not, the
    // break leaves id at state_layout.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommonRecyclerviewNoSwipePagerBinding((LinearLayout) rootView, recyclerView, stateLayout);
    }
    // The resource name, not the raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
