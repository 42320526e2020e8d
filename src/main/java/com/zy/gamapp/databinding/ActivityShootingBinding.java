/*
 * Holds the root RelativeLayout of activity_shooting and its single JCameraView, which bind finds
 * by id. The inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and then call bind.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.zy.gamapp.ui.camera.JCameraView;

/**
 * 拍摄
 */
public final class ActivityShootingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JCameraView mJCameraView;

  private ActivityShootingBinding(@NonNull RelativeLayout rootView,
      @NonNull JCameraView mJCameraView) {
    this.rootView = rootView;
    this.mJCameraView = mJCameraView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShootingBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the missing view.
    missingId: {
      id = R.id.mJCameraView;
      // The assignment casts the found view to JCameraView, so a view of another class under this
      // id throws ClassCastException rather than reaching the null check.
      JCameraView mJCameraView = ViewBindings.findChildViewById(rootView, id);
      if (mJCameraView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new ActivityShootingBinding((RelativeLayout) rootView, mJCameraView);
    }
    // Reached only when the camera view is absent; getResourceName turns the int id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
