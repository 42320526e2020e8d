/*
 * Binds the item_recharge_gift_bag layout, whose ConstraintLayout root holds a ShapeableImageView,
 * an ImageView, a RelativeLayout and two TextViews. Its ids and child types match the banner
 * item's, but it inflates a different layout resource. inflate feeds the new root to bind. bind
 * either returns a fully populated instance or throws a NullPointerException naming the first
 * absent id.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRechargeGiftBagBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same ConstraintLayout that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 背景
   */
  @NonNull
  public final ShapeableImageView bgIv;

  /**
   * 图标
   */
  @NonNull
  public final ImageView iconIv;

  /**
   * Found under R.id.linearLayout. The lookup's cast checks the type, RelativeLayout, not the id's
   * name.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  /**
   * 名称
   */
  @NonNull
  public final TextView nameTv;

  /**
   * 有效期
   */
  @NonNull
  public final TextView validityPeriodTv;

  private ItemRechargeGiftBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgIv, @NonNull ImageView iconIv,
      @NonNull RelativeLayout linearLayout, @NonNull TextView nameTv,
      @NonNull TextView validityPeriodTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.iconIv = iconIv;
    this.linearLayout = linearLayout;
    this.nameTv = nameTv;
    this.validityPeriodTv = validityPeriodTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root. Attaching is done separately by addView,
    // so bind always receives the item root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_gift_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeGiftBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ShapeableImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.validity_period_tv;
      TextView validityPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (validityPeriodTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast of rootView throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ItemRechargeGiftBagBinding((ConstraintLayout) rootView, bgIv, iconIv, linearLayout,
          nameTv, validityPeriodTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
