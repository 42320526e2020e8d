/*
 * Binds the item_quick_chat_picture layout: a ConstraintLayout root with a check ImageView, a
 * RadiusTextView and a ShapeableImageView. bind resolves these three children by id and reuses the
 * root itself as container before building the instance. inflate only creates the tree and
 * forwards it to bind.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ItemQuickChatPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIv;

  /**
   * Same object as rootView, so container and getRoot() refer to one view, and changes made
   * through either affect both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadiusTextView itemState;

  @NonNull
  public final ShapeableImageView picture;

  private ItemQuickChatPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIv, @NonNull ConstraintLayout container,
      @NonNull RadiusTextView itemState, @NonNull ShapeableImageView picture) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.container = container;
    this.itemState = itemState;
    this.picture = picture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickChatPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickChatPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached, so the addView below
    // is the only attach and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_chat_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickChatPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      // container is the root view itself rather than a lookup, since findChildViewById searches
      // only below rootView. This cast throws ClassCastException when rootView is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.itemState;
      RadiusTextView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.picture;
      ShapeableImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      return new ItemQuickChatPictureBinding((ConstraintLayout) rootView, checkIv, container,
          itemState, picture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
