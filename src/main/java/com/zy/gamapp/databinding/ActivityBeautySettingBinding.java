/*
 * Binds the activity_beauty_setting layout: a RelativeLayout root holding a beauty panel, a back
 * button, a TXCloudVideoView and a tracking text view. bind checks the four ids in order and
 * either returns a binding with all of them or throws, naming the first absent one.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityBeautySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout beautyPanelLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TXCloudVideoView tXCloudVideoView;

  @NonNull
  public final TextView tvTracking;

  private ActivityBeautySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout beautyPanelLayout, @NonNull ImageView ivBack,
      @NonNull TXCloudVideoView tXCloudVideoView, @NonNull TextView tvTracking) {
    this.rootView = rootView;
    this.beautyPanelLayout = beautyPanelLayout;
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
  public static ActivityBeautySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards still gives the view layout params
    // from parent while leaving attachment to the caller; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_beauty_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends either in the return or, through break, at the throw below, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.beauty_panel_layout;
      LinearLayout beautyPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (beautyPanelLayout == null) {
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

      // Lookups run in field order, so with both ivBack and tv_tracking missing the error names
      // ivBack.
      id = R.id.tv_tracking;
      TextView tvTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvTracking == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails if the layout's top view is any other type.
      return new ActivityBeautySettingBinding((RelativeLayout) rootView, beautyPanelLayout, ivBack,
          tXCloudVideoView, tvTracking);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
