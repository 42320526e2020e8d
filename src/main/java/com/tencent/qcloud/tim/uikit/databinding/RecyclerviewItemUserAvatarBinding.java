/*
 * Binds recyclerview_item_user_avatar, whose ConstraintLayout root contains two
 * ShapeableImageViews and two AppCompatTextViews. bind looks up avatarImageView,
 * avatarTextImageView, selectImageView and unreadTv in that order and assigns the root itself to
 * itemContainer. It throws naming the first id that is absent; otherwise it returns a binding with
 * every field set. Either inflate overload creates the tree and delegates to bind.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tim.uikit.R;

public final class RecyclerviewItemUserAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final AppCompatTextView avatarTextImageView;

  /**
   * This is not a child lookup: bind stores the root here, so itemContainer and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ShapeableImageView selectImageView;

  @NonNull
  public final AppCompatTextView unreadTv;

  private RecyclerviewItemUserAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView,
      @NonNull AppCompatTextView avatarTextImageView,
      @NonNull ConstraintLayout itemContainer,
      @NonNull ShapeableImageView selectImageView,
      @NonNull AppCompatTextView unreadTv) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.avatarTextImageView = avatarTextImageView;
    this.itemContainer = itemContainer;
    this.selectImageView = selectImageView;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not parent, comes back. When attachToParent is
    // true, the root is then added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.recyclerview_item_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemUserAvatarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error names the first missing view.
    int id;
    // Four lookups share one id variable, and any failed lookup breaks out with id naming the view
    // it was looking for.
    missingId: {
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatarTextImageView;
      AppCompatTextView avatarTextImageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarTextImageView == null) {
        break missingId;
      }

      // This assignment sits between lookups and leaves id unchanged. A root that is not a
      // ConstraintLayout throws a ClassCastException here, before selectImageView is searched.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.selectImageView;
      ShapeableImageView selectImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.unreadTv;
      AppCompatTextView unreadTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for rootView. Since the earlier cast
      // already passed, this one cannot fail.
      return new RecyclerviewItemUserAvatarBinding((ConstraintLayout) rootView, avatarImageView,
          avatarTextImageView, itemContainer, selectImageView, unreadTv);
    }
    // For example, with selectImageView absent, both avatar lookups succeed, id is
    // R.id.selectImageView, and unreadTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
