package com.tencent.liteav.showlive.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the include_live_pk_top layout, the PK bar at the top of the anchor's screen (pkIncludeTop of showlive_show_anchor_function_view). No view inside it is read, so
 * bind only takes the included root.
 */
public final class IncludeLivePkTopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private IncludeLivePkTopBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The root must be the layout's ConstraintLayout; otherwise the cast throws ClassCastException. */
  public static IncludeLivePkTopBinding bind(View rootView) {
    return new IncludeLivePkTopBinding((ConstraintLayout) rootView);
  }
}
