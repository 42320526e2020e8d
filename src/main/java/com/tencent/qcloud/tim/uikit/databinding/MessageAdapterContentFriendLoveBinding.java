/*
 * Binds the message_adapter_content_friend_love layout, which has a LinearLayout root, to seven
 * children: two AvatarPanel views, a nested ConstraintLayout, an image and three text views. bind
 * looks them up one by one, stops at the first missing ID and throws with that resource's name.
 * Otherwise it returns a binding whose fields are all non-null. The inflate overloads only create
 * the view tree and defer to bind.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;

public final class MessageAdapterContentFriendLoveBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The view found under avatar_left must be an AvatarPanel or a subclass of it, or the cast in
   * bind throws ClassCastException.
   */
  public final AvatarPanel avatarLeft;

  public final AvatarPanel avatarRight;

  public final ConstraintLayout clLove;

  public final ImageView ivFly;

  public final TextView tvInviteTip;

  public final TextView tvLoveTitle;

  public final TextView tvSure;

  private MessageAdapterContentFriendLoveBinding(LinearLayout rootView, AvatarPanel avatarLeft,
      AvatarPanel avatarRight, ConstraintLayout clLove, ImageView ivFly, TextView tvInviteTip,
      TextView tvLoveTitle, TextView tvSure) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.clLove = clLove;
    this.ivFly = ivFly;
    this.tvInviteTip = tvInviteTip;
    this.tvLoveTitle = tvLoveTitle;
    this.tvSure = tvSure;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentFriendLoveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageAdapterContentFriendLoveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets parent-derived layout params
    // apply before the optional addView.
    View root = inflater.inflate(R.layout.message_adapter_content_friend_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentFriendLoveBinding bind(View rootView) {
    // Tracks the ID being resolved, so the error path can name the one that was missing.
    int id;
    missingId: {
      id = R.id.avatar_left;
      AvatarPanel avatarLeft = (AvatarPanel) ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.avatar_right;
      AvatarPanel avatarRight = (AvatarPanel) ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = R.id.clLove;
      // clLove is found by searching under rootView, so it may sit at any depth below the root,
      // not only as a direct child.
      ConstraintLayout clLove = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLove == null) {
        break missingId;
      }

      id = R.id.iv_fly;
      ImageView ivFly = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFly == null) {
        break missingId;
      }

      id = R.id.tvInviteTip;
      TextView tvInviteTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTip == null) {
        break missingId;
      }

      id = R.id.tvLoveTitle;
      TextView tvLoveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoveTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MessageAdapterContentFriendLoveBinding((LinearLayout) rootView, avatarLeft,
          avatarRight, clLove, ivFly, tvInviteTip, tvLoveTitle, tvSure);
    }
    // For instance, if both avatars are found but clLove is not, id holds R.id.clLove, the message
    // names clLove, and iv_fly and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
