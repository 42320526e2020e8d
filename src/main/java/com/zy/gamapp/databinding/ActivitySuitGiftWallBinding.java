/*
 * Binds the nine child views of activity_suit_gift_wall, among them an AvatarPanel, a RecyclerView
 * and an SVGAImageView, under a ConstraintLayout root. bind searches for them one by one in the
 * order of the constructor's parameters and gives up at the first id it cannot find. Only a layout
 * that carries all nine yields an instance. The inflate overloads feed their freshly inflated root
 * into bind, attaching it to the parent first when asked.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;

public final class ActivitySuitGiftWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 头像
   */
  @NonNull
  public final AvatarPanel avatarOfGiftWall;

  /**
   * 返回按钮
   */
  @NonNull
  public final ImageView backIv;

  /**
   * 昵称
   */
  @NonNull
  public final TextView giftWallNickName;

  /**
   * 标题
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rySuitGift;

  /**
   * statusBarView is typed as a plain View, so any view class under status_bar_view passes. The
   * typed fields instead fail with ClassCastException when the layout's class differs.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SVGAImageView svgaGiftWall;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumPrefix;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after all nine lookups returned non-null views.
   */
  private ActivitySuitGiftWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarPanel avatarOfGiftWall, @NonNull ImageView backIv,
      @NonNull TextView giftWallNickName, @NonNull ImageView ivTitle,
      @NonNull RecyclerView rySuitGift, @NonNull View statusBarView,
      @NonNull SVGAImageView svgaGiftWall, @NonNull TextView tvNum, @NonNull TextView tvNumPrefix) {
    this.rootView = rootView;
    this.avatarOfGiftWall = avatarOfGiftWall;
    this.backIv = backIv;
    this.giftWallNickName = giftWallNickName;
    this.ivTitle = ivTitle;
    this.rySuitGift = rySuitGift;
    this.statusBarView = statusBarView;
    this.svgaGiftWall = svgaGiftWall;
    this.tvNum = tvNum;
    this.tvNumPrefix = tvNumPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuitGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuitGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards attaches the root exactly
    // once; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_suit_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuitGiftWallBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.avatarOfGiftWall;
      // The lookups run in constructor order, so if both back_iv and tvNum are missing, only
      // back_iv is reported.
      AvatarPanel avatarOfGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (avatarOfGiftWall == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.giftWallNickName;
      TextView giftWallNickName = ViewBindings.findChildViewById(rootView, id);
      if (giftWallNickName == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ry_suit_gift;
      RecyclerView rySuitGift = ViewBindings.findChildViewById(rootView, id);
      if (rySuitGift == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.svga_gift_wall;
      SVGAImageView svgaGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (svgaGiftWall == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumPrefix;
      TextView tvNumPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPrefix == null) {
        break missingId;
      }

      // The root cast assumes activity_suit_gift_wall has a ConstraintLayout at its top; bind on
      // any other root type throws ClassCastException.
      return new ActivitySuitGiftWallBinding((ConstraintLayout) rootView, avatarOfGiftWall, backIv,
          giftWallNickName, ivTitle, rySuitGift, statusBarView, svgaGiftWall, tvNum, tvNumPrefix);
    }
    // For a layout missing only svga_gift_wall, six lookups succeed, id is left at
    // R.id.svga_gift_wall, and the message names that entry. getResourceName itself throws if the
    // id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
