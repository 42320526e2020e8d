/*
 * Binds item_back_user_reward_bag: a ConstraintLayout root with four children, a
 * ShapeableImageView and a RadiusTextView alongside a plain ImageView and TextView. inflate builds
 * the view tree and delegates to bind, which looks the four children up, fails fast on the first
 * absent one, and otherwise wraps them in a new binding.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ItemBackUserRewardBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadiusTextView validityPeriodTv;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ItemBackUserRewardBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgIv, @NonNull ImageView iconIv, @NonNull TextView nameTv,
      @NonNull RadiusTextView validityPeriodTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.validityPeriodTv = validityPeriodTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackUserRewardBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackUserRewardBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so bind gets the item root back; parent, if non-null, still supplies
    // LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_back_user_reward_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackUserRewardBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_iv;
      // The cast to ShapeableImageView throws ClassCastException if the view with bg_iv has
      // another type; only a missing view takes the break path.
      ShapeableImageView bgIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.validity_period_tv;
      // Each lookup is checked before the next, so a layout lacking only validity_period_tv still
      // runs the first three lookups before throwing.
      RadiusTextView validityPeriodTv = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (validityPeriodTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so the item layout's top view must have that
      // type.
      return new ItemBackUserRewardBagBinding((ConstraintLayout) rootView, bgIv, iconIv, nameTv,
          validityPeriodTv);
    }
    // id names the lookup that broke out of the block, giving messages such as the full resource
    // name of validity_period_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
