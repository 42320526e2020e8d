/*
 * Binds the story photo item layout, a ConstraintLayout containing a photo image and a delete
 * image, to typed references. The inflate overloads inflate the layout detached, optionally add
 * the root to a parent, and then call bind. bind checks delete_iv before iv_photo and throws an
 * exception naming the first one missing.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

public final class ItemCpStoryPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView ivPhoto;

  private ItemCpStoryPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIv,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpStoryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpStoryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and joining it happens through addView.
    // parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cp_story_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpStoryPhotoBinding bind(@NonNull View rootView) {
    // Set before each lookup. If both views are missing, the exception names delete_iv, because
    // the block stops at the first null.
    int id;
    missingId: {
      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root cast is deferred until both children are found, so a wrong root type surfaces as
      // ClassCastException only when the layout is otherwise complete.
      return new ItemCpStoryPhotoBinding((ConstraintLayout) rootView, deleteIv, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
