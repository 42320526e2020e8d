package com.tencent.liteav.showlive.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;

/**
 * Binding for the showlive_include_live_audience_list layout, the row of audience heads on the anchor's screen (ll_anchor_live_audience_list of showlive_show_anchor_function_view). No view inside it is read, so
 * bind only takes the included root.
 */
public final class ShowliveIncludeLiveAudienceListBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ShowliveIncludeLiveAudienceListBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The root must be the layout's LinearLayout; otherwise the cast throws ClassCastException. */
  public static ShowliveIncludeLiveAudienceListBinding bind(View rootView) {
    return new ShowliveIncludeLiveAudienceListBinding((LinearLayout) rootView);
  }
}
