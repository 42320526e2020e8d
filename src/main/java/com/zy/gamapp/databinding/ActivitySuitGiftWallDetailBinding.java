/*
 * Binds activity_suit_gift_wall_detail, whose ConstraintLayout root holds three ImageViews, two
 * TextViews, a plain View under status_bar_view and a FrameLayout under fragment_container. bind
 * looks the seven ids up in order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException with the first missing id's resource name. The two inflate methods
 * differ only in whether a parent is supplied; the one-argument form passes null and false.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

/**
 * 套装礼墙详情
 */
public final class ActivitySuitGiftWallDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * fragmentContainer is just the FrameLayout found by id; placing any content in it is left to
   * the caller.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBgFrame;

  @NonNull
  public final ImageView ivSuitBg;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ActivitySuitGiftWallDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivBgFrame, @NonNull ImageView ivSuitBg, @NonNull View statusBarView,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.fragmentContainer = fragmentContainer;
    this.ivBgFrame = ivBgFrame;
    this.ivSuitBg = ivSuitBg;
    this.statusBarView = statusBarView;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuitGiftWallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuitGiftWallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params for that
    // parent without adding the root. The following branch adds it when asked.
    View root = inflater.inflate(R.layout.activity_suit_gift_wall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuitGiftWallDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg_frame;
      ImageView ivBgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFrame == null) {
        break missingId;
      }

      id = R.id.iv_suit_bg;
      ImageView ivSuitBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSuitBg == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // The plain View type means this lookup accepts any widget class under status_bar_view,
      // while the other lookups also check the class through their assignment casts.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven null checks pass; the cast demands a ConstraintLayout root.
      return new ActivitySuitGiftWallDetailBinding((ConstraintLayout) rootView, backIv,
          fragmentContainer, ivBgFrame, ivSuitBg, statusBarView, tvNum, tvTitle);
    }
    // If both iv_bg_frame and tv_title are missing, only iv_bg_frame is named, because the block
    // is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
