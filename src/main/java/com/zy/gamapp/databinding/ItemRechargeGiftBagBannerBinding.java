/*
 * Binds the item_recharge_gift_bag_banner layout: a ConstraintLayout root with a
 * ShapeableImageView, an ImageView, a RelativeLayout and two TextViews. inflate creates the views
 * and calls bind. bind looks each child up in a fixed order and builds the instance only if all
 * five exist; otherwise it throws, naming the first missing id. Every public field is final and
 * set once by the private constructor.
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

public final class ItemRechargeGiftBagBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgIv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Declared as RelativeLayout and looked up by R.id.linearLayout. The view under that id must be
   * a RelativeLayout, or the lookup's cast fails.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView validityPeriodTv;

  private ItemRechargeGiftBagBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRechargeGiftBagBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without parent layout params; the caller adds it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeGiftBagBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the item root, which bind must receive; addView then
    // attaches it when requested.
    View root = inflater.inflate(R.layout.item_recharge_gift_bag_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeGiftBagBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bg_iv is checked first. If both bg_iv and name_tv are missing, only bg_iv is named in the
      // exception.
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

      return new ItemRechargeGiftBagBannerBinding((ConstraintLayout) rootView, bgIv, iconIv,
          linearLayout, nameTv, validityPeriodTv);
    }
    // getResourceName expands the int id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
