/*
 * Wraps the live list follow header layout, a LinearLayout root holding a BannerView and a
 * RecyclerView, in a typed object. Inflating hands the new tree to bind. bind resolves both
 * children by ID and stops with an exception naming the first one missing, or else builds the
 * object. The two public final fields give callers direct access, for example to set an adapter on
 * the list.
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
import com.zy.gamapp.widgets.BannerView;

public final class LayoutLiveListFollowHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerView;

  /**
   * Only the view is bound here; an adapter or layout manager must be attached by the caller.
   */
  @NonNull
  public final RecyclerView likeLiverRcv;

  private LayoutLiveListFollowHeadBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView bannerView, @NonNull RecyclerView likeLiverRcv) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.likeLiverRcv = likeLiverRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveListFollowHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveListFollowHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added to parent only through the addView below, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_live_list_follow_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveListFollowHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checks bannerView, then likeLiverRcv, and breaks out at the first null so the throw below
    // reports that ID.
    missingId: {
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.likeLiverRcv;
      RecyclerView likeLiverRcv = ViewBindings.findChildViewById(rootView, id);
      if (likeLiverRcv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutLiveListFollowHeadBinding((LinearLayout) rootView, bannerView, likeLiverRcv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
