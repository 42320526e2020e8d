/*
 * Binds the item_user_photo_preview layout, a FrameLayout root with two plain ImageView children,
 * ivImg and play. Either inflate overload creates the layout and passes its root to bind. bind
 * must find both children before the private constructor runs; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;

public final class ItemUserPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView play;

  /**
   * ivImg and play share a type, so only their position tells them apart; bind supplies them in
   * this order.
   */
  private ItemUserPhotoPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView play) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.play = play;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated item root rather than the parent because attachToRoot is false, as bind
    // requires.
    View root = inflater.inflate(R.layout.item_user_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPhotoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // If iv_img is missing, the break happens before play is looked up, so id stays R.id.iv_img
    // and only that view is reported.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the FrameLayout cast fails with
      // ClassCastException for any other root type.
      return new ItemUserPhotoPreviewBinding((FrameLayout) rootView, ivImg, play);
    }
    // Resolves the failed id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
