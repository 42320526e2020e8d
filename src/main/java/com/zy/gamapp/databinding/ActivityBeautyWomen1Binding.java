/*
 * Binds the activity_beauty_women1 layout: a RelativeLayout root with a FaceUnityView, a back
 * button, a TXCloudVideoView and a tracking label. The same four-step lookup either returns all
 * fields filled or throws for the first missing id.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.faceunity.nama.ui.FaceUnityView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityBeautyWomen1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FaceUnityView fuView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TXCloudVideoView tXCloudVideoView;

  @NonNull
  public final TextView tvTracking;

  private ActivityBeautyWomen1Binding(@NonNull RelativeLayout rootView,
      @NonNull FaceUnityView fuView, @NonNull ImageView ivBack,
      @NonNull TXCloudVideoView tXCloudVideoView, @NonNull TextView tvTracking) {
    this.rootView = rootView;
    this.fuView = fuView;
    this.ivBack = ivBack;
    this.tXCloudVideoView = tXCloudVideoView;
    this.tvTracking = tvTracking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyWomen1Binding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyWomen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated first and added afterwards, a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_beauty_women1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyWomen1Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fu_view, ivBack, tXCloudVideoView, tv_tracking; the first null stops the
    // rest.
    missingId: {
      id = R.id.fu_view;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches.
      FaceUnityView fuView = ViewBindings.findChildViewById(rootView, id);
      if (fuView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tXCloudVideoView;
      TXCloudVideoView tXCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (tXCloudVideoView == null) {
        break missingId;
      }

      id = R.id.tv_tracking;
      TextView tvTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvTracking == null) {
        break missingId;
      }

      // All four views are non-null here, matching the @NonNull fields.
      return new ActivityBeautyWomen1Binding((RelativeLayout) rootView, fuView, ivBack,
          tXCloudVideoView, tvTracking);
    }
    // The message uses the resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
