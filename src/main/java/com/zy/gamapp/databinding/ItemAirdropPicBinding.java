/*
 * Gives typed access to the item_airdrop_pic layout: two ImageViews, two TextViews and one plain
 * View inside a ConstraintLayout root. Both inflate overloads funnel into bind, which checks the
 * five lookups in turn and throws NullPointerException naming the first absent id; otherwise it
 * builds the binding through the private constructor.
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

public final class ItemAirdropPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPic;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without casting it.
   */
  @NonNull
  public final View view;

  private ItemAirdropPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDiamond,
      @NonNull ImageView ivGift, @NonNull TextView tvNum, @NonNull TextView tvPic, @NonNull View view) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.ivGift = ivGift;
    this.tvNum = tvNum;
    this.tvPic = tvPic;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirdropPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; layout_ attributes on the
    // root are then not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirdropPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_airdrop_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirdropPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks stop at the first null; with ivGift and view both absent, the message names ivGift
      // because it is looked up earlier.
      id = R.id.ivDiamond;
      ImageView ivDiamond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPic;
      TextView tvPic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, once all five children exist; a root of
      // another type throws ClassCastException.
      return new ItemAirdropPicBinding((ConstraintLayout) rootView, ivDiamond, ivGift, tvNum, tvPic,
          view);
    }
    // A break leaves id on the failed lookup, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
