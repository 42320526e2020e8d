/*
 * Exposes the item_banner_share layout through typed fields: a nested ConstraintLayout, two
 * ImageViews, three TextViews and the ShadowLayout root. The inflate overloads create the tree and
 * call bind, which finds each child by id in order and throws on the first absent one. The root is
 * recorded twice, privately for getRoot and publicly as mShadowLayout, so both point at one
 * object.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.ShadowLayout;

public final class ItemBannerShareBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCode;

  /**
   * Filled with the root itself in bind, not found by id; it is the same view getRoot returns.
   */
  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvView;

  private ItemBannerShareBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView image,
      @NonNull ImageView ivCode, @NonNull ShadowLayout mShadowLayout, @NonNull TextView tvCode,
      @NonNull TextView tvTip, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.ivCode = ivCode;
    this.mShadowLayout = mShadowLayout;
    this.tvCode = tvCode;
    this.tvTip = tvTip;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the ShadowLayout root that bind casts; attaching
    // to parent, which then must be non-null, is done by addView below.
    View root = inflater.inflate(R.layout.item_banner_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      // Taken straight from the root instead of looked up, so it has no null check; this cast and
      // the one in the return both require the root to be a ShadowLayout.
      ShadowLayout mShadowLayout = (ShadowLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // tv_view is the last lookup; reaching the return means all six children were found.
      id = R.id.tv_view;
      TextView tvView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new ItemBannerShareBinding((ShadowLayout) rootView, constraintLayout, image, ivCode,
          mShadowLayout, tvCode, tvTip, tvView);
    }
    // The failed id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
