/*
 * View binding for fragment_home_beauty_user. inflate creates the layout, and bind resolves a
 * SmartRefreshLayout, an ImageView and a RecyclerView into final fields under a LinearLayout root.
 * Lookups run in field order and stop at the first missing id, whose resource name goes into the
 * thrown NullPointerException.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for fragment_home_beauty_user.
 */
public final class FragmentHomeBeautyUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout homeRefresh;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RecyclerView videoRv;

  private FragmentHomeBeautyUserBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout homeRefresh,
      @NonNull ImageView ivVideo,
      @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.homeRefresh = homeRefresh;
    this.ivVideo = ivVideo;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBeautyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBeautyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so parent gives layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_beauty_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBeautyUserBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.homeRefresh;
      // Its class names support-library interfaces that are not on the class path, so it is
      // looked up as a View and cast.
      View homeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshView == null) {
        break missingId;
      }
      // A null has already left the block, so this cast only sees a found view; it throws
      // ClassCastException if that view is not a SmartRefreshLayout.
      SmartRefreshLayout homeRefresh = (SmartRefreshLayout) homeRefreshView;

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.videoRv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      // All three views are non-null here; the root cast requires the layout's top view to be a
      // LinearLayout.
      return new FragmentHomeBeautyUserBinding((LinearLayout) rootView, homeRefresh, ivVideo, videoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ivVideo alone is missing, homeRefresh passes first, id holds R.id.ivVideo,
    // and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
