/*
 * Binds a close-friends row whose ConstraintLayout root holds a share label, a check image, a head
 * image, status images and several text labels. bind looks up ten children by id and aliases the
 * root itself as container, then builds the holder. The first lookup that fails ends bind with a
 * NullPointerException naming that id. The inflate overloads only create the view tree and
 * delegate to bind.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RoundedCornerImageView;

public final class ItemCloseFriendsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnShare;

  public final ImageView checkIv;

  /**
   * This field refers to the same object as rootView, so container and getRoot() are
   * interchangeable, and any change made through one is visible through the other.
   */
  public final ConstraintLayout container;

  public final RoundedCornerImageView ivHead;

  public final ImageView ivOfficial;

  public final ImageView ivOnline;

  public final ImageView maskIv;

  public final TextView maskTv;

  public final TextView tvClose;

  public final TextView tvNickName;

  public final TextView tvTime;

  /**
   * The constructor is private, so callers obtain instances only through bind or inflate, where
   * every view has already been checked for null.
   */
  private ItemCloseFriendsBinding(ConstraintLayout rootView, TextView btnShare,
      ImageView checkIv, ConstraintLayout container,
      RoundedCornerImageView ivHead, ImageView ivOfficial,
      ImageView ivOnline, ImageView maskIv, TextView maskTv,
      TextView tvClose, TextView tvNickName, TextView tvTime) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.checkIv = checkIv;
    this.container = container;
    this.ivHead = ivHead;
    this.ivOfficial = ivOfficial;
    this.ivOnline = ivOnline;
    this.maskIv = maskIv;
    this.maskTv = maskTv;
    this.tvClose = tvClose;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCloseFriendsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until the view is added to
    // a parent.
    return inflate(inflater, null, false);
  }

  public static ItemCloseFriendsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_close_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCloseFriendsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the view that was not found, and the code after the block turns it
    // into an error. A complete run returns from inside the block.
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root was already cast for container above, so a root that is not a ConstraintLayout
      // throws a ClassCastException before this line, after btn_share and check_iv have been
      // found.
      id = R.id.iv_head;
      RoundedCornerImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.mask_iv;
      ImageView maskIv = ViewBindings.findChildViewById(rootView, id);
      if (maskIv == null) {
        break missingId;
      }

      id = R.id.mask_tv;
      TextView maskTv = ViewBindings.findChildViewById(rootView, id);
      if (maskTv == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // tv_time is the last check, so a missing view earlier in the order is always reported ahead
      // of it.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCloseFriendsBinding((ConstraintLayout) rootView, btnShare, checkIv, container,
          ivHead, ivOfficial, ivOnline, maskIv, maskTv, tvClose, tvNickName, tvTime);
    }
    // For a missing tv_close, for example, id holds R.id.tv_close, and getResourceName yields its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
