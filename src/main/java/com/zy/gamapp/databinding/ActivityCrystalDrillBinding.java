/*
 * Gives typed access to the activity_crystal_drill layout: a ConstraintLayout root whose eleven
 * required children include two ViewPager2 pagers, a Group, image and text views, and two plain
 * Views. bind resolves them by ID in a fixed order and returns a binding only when all are
 * present, otherwise throwing with the first missing ID. inflate creates the tree and delegates to
 * bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.cy.yuetian.R;

public final class ActivityCrystalDrillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView detailBtn;

  /**
   * A ConstraintLayout Group is a helper whose visibility and elevation are applied to the views
   * it references, so changing groupPay's visibility changes those members together.
   */
  @NonNull
  public final Group groupPay;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivPayUserHead;

  /**
   * Held as a plain View, so only View methods are available without a cast, and a view of any
   * class under this ID satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View viewPayBg;

  /**
   * The two pagers are separate fields with separate IDs; bind checks vp2Drill before
   * vp2DrillDetail, so if both are absent only vp2_drill is reported.
   */
  @NonNull
  public final ViewPager2 vp2Drill;

  @NonNull
  public final ViewPager2 vp2DrillDetail;

  private ActivityCrystalDrillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView detailBtn, @NonNull Group groupPay,
      @NonNull ImageView ivLight, @NonNull ImageView ivPay, @NonNull ImageView ivPayUserHead,
      @NonNull View statusBarView, @NonNull TextView tvPay, @NonNull View viewPayBg,
      @NonNull ViewPager2 vp2Drill, @NonNull ViewPager2 vp2DrillDetail) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.detailBtn = detailBtn;
    this.groupPay = groupPay;
    this.ivLight = ivLight;
    this.ivPay = ivPay;
    this.ivPayUserHead = ivPayUserHead;
    this.statusBarView = statusBarView;
    this.tvPay = tvPay;
    this.viewPayBg = viewPayBg;
    this.vp2Drill = vp2Drill;
    this.vp2DrillDetail = vp2DrillDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrystalDrillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      ImageView detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.group_pay;
      Group groupPay = ViewBindings.findChildViewById(rootView, id);
      if (groupPay == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_user_head;
      ImageView ivPayUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPayUserHead == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.view_pay_bg;
      View viewPayBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPayBg == null) {
        break missingId;
      }

      id = R.id.vp2_drill;
      ViewPager2 vp2Drill = ViewBindings.findChildViewById(rootView, id);
      if (vp2Drill == null) {
        break missingId;
      }

      id = R.id.vp2_drill_detail;
      ViewPager2 vp2DrillDetail = ViewBindings.findChildViewById(rootView, id);
      if (vp2DrillDetail == null) {
        break missingId;
      }

      return new ActivityCrystalDrillBinding((ConstraintLayout) rootView, backIv, detailBtn,
          groupPay, ivLight, ivPay, ivPayUserHead, statusBarView, tvPay, viewPayBg, vp2Drill,
          vp2DrillDetail);
    }
    // Only reached through a break, when id holds the absent ID; its resource name, e.g.
    // "<package>:id/group_pay" when groupPay is missing, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCrystalDrillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrystalDrillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crystal_drill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
