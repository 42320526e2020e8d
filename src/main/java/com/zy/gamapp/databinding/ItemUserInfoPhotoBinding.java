/*
 * Wraps the item_user_info_photo layout, whose FrameLayout root must contain one
 * ShapeableImageView with id ivPhone; inflate builds the layout and bind resolves that view or
 * throws.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemUserInfoPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivPhone;

  private ItemUserInfoPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivPhone) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout root itself comes back for bind; attaching,
    // when asked, is done by addView.
    View root = inflater.inflate(R.layout.item_user_info_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoPhotoBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, the resource name is computed directly in the failure branch instead
    // of keeping an id for later.
    missingId: {
      ShapeableImageView ivPhone = ViewBindings.findChildViewById(rootView, R.id.ivPhone);
      if (ivPhone == null) {
        missingId = rootView.getResources().getResourceName(R.id.ivPhone);
        break missingId;
      }
      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ItemUserInfoPhotoBinding((FrameLayout) rootView, ivPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
