package com.tencent.liteav.showlive.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the showlive_include_live_pusher_info layout, the anchor's own info at the top of the anchor's screen (include of showlive_show_anchor_function_view). No view inside it is read, so
 * bind only takes the included root.
 */
public final class ShowliveIncludeLivePusherInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ShowliveIncludeLivePusherInfoBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The root must be the layout's ConstraintLayout; otherwise the cast throws ClassCastException. */
  public static ShowliveIncludeLivePusherInfoBinding bind(View rootView) {
    return new ShowliveIncludeLivePusherInfoBinding((ConstraintLayout) rootView);
  }
}
