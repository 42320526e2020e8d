/*
 * Gives typed access to the gift number dialog layout: a tag image, a LinearLayout group and a
 * ShadowLayout, all under a ConstraintLayout root. inflate builds the tree and hands it to bind,
 * which finds the three children in order. bind fails with a NullPointerException naming the first
 * id it cannot find.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.ShadowLayout;

public final class DialogGiftNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llGiftGroup;

  @NonNull
  public final ShadowLayout mShadowLayout;

  /**
   * Private, so only bind creates instances, once all three views are known to exist.
   */
  private DialogGiftNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull LinearLayout llGiftGroup, @NonNull ShadowLayout mShadowLayout) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.llGiftGroup = llGiftGroup;
    this.mShadowLayout = mShadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, since the root is added to it with addView.
   */
  @NonNull
  public static DialogGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.llGiftGroup;
      LinearLayout llGiftGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGiftGroup == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the layout's top view
      // has another type.
      return new DialogGiftNumberBinding((ConstraintLayout) rootView, ivTag, llGiftGroup,
          mShadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
