/*
 * Gives typed access to the guard application dialog layout, which holds avatars, text, images,
 * two constraint Groups and a RecyclerView. An inflate overload builds the tree and hands its root
 * to bind. bind then looks up each required child by id in a fixed order, from clBg through
 * tvTip2. The first absent child ends the search with a NullPointerException naming its id.
 * Otherwise the private constructor receives every view, so callers can read any public field
 * without a null check.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;

public final class DialogGuardApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBg is held as an ImageView, as bind finds it under the id clBg.
   */
  @NonNull
  public final ImageView clBg;

  @NonNull
  public final TextView descTv;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing
   * groupIsLovers or groupNotLovers shows or hides its whole set at once.
   */
  @NonNull
  public final Group groupIsLovers;

  @NonNull
  public final Group groupNotLovers;

  @NonNull
  public final TextView guardBtn;

  @NonNull
  public final ImageView ivFly;

  @NonNull
  public final ImageView ivGuardIcon;

  @NonNull
  public final ImageView ivPrivilege1;

  @NonNull
  public final ImageView ivPrivilege2;

  @NonNull
  public final ImageView leftHead;

  @NonNull
  public final TextView loveDetailsTv;

  /**
   * moneyRcv is only found here; any adapter or layout manager must be attached by the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView moneyRcv;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ImageView rightHead;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Private, so instances come only from bind, after every one of the view arguments has been
   * checked for null.
   */
  private DialogGuardApplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clBg,
      @NonNull TextView descTv, @NonNull Group groupIsLovers, @NonNull Group groupNotLovers,
      @NonNull TextView guardBtn, @NonNull ImageView ivFly, @NonNull ImageView ivGuardIcon,
      @NonNull ImageView ivPrivilege1, @NonNull ImageView ivPrivilege2,
      @NonNull ImageView leftHead, @NonNull TextView loveDetailsTv,
      @NonNull RecyclerView moneyRcv, @NonNull TextView nick, @NonNull ImageView rightHead,
      @NonNull TextView tvRenew, @NonNull TextView tvTime, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.descTv = descTv;
    this.groupIsLovers = groupIsLovers;
    this.groupNotLovers = groupNotLovers;
    this.guardBtn = guardBtn;
    this.ivFly = ivFly;
    this.ivGuardIcon = ivGuardIcon;
    this.ivPrivilege1 = ivPrivilege1;
    this.ivPrivilege2 = ivPrivilege2;
    this.leftHead = leftHead;
    this.loveDetailsTv = loveDetailsTv;
    this.moneyRcv = moneyRcv;
    this.nick = nick;
    this.rightHead = rightHead;
    this.tvRenew = tvRenew;
    this.tvTime = tvTime;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the caller decides where the root goes.
   */
  @NonNull
  public static DialogGuardApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogGuardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards if asked, so root is the layout's own top
    // view, which bind needs.
    View root = inflater.inflate(R.layout.dialog_guard_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardApplyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id that failed.
    int id;
    missingId: {
      id = R.id.clBg;
      ImageView clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // The Groups are found the same way as ordinary views, so they must be children of the root,
      // like every other required view.
      id = R.id.group_is_lovers;
      Group groupIsLovers = ViewBindings.findChildViewById(rootView, id);
      if (groupIsLovers == null) {
        break missingId;
      }

      id = R.id.group_not_lovers;
      Group groupNotLovers = ViewBindings.findChildViewById(rootView, id);
      if (groupNotLovers == null) {
        break missingId;
      }

      id = R.id.guard_btn;
      TextView guardBtn = ViewBindings.findChildViewById(rootView, id);
      if (guardBtn == null) {
        break missingId;
      }

      id = R.id.iv_fly;
      ImageView ivFly = ViewBindings.findChildViewById(rootView, id);
      if (ivFly == null) {
        break missingId;
      }

      id = R.id.iv_guard_icon;
      ImageView ivGuardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardIcon == null) {
        break missingId;
      }

      id = R.id.iv_privilege1;
      ImageView ivPrivilege1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege1 == null) {
        break missingId;
      }

      id = R.id.iv_privilege2;
      ImageView ivPrivilege2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege2 == null) {
        break missingId;
      }

      id = R.id.left_head;
      ImageView leftHead = ViewBindings.findChildViewById(rootView, id);
      if (leftHead == null) {
        break missingId;
      }

      id = R.id.love_details_tv;
      TextView loveDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (loveDetailsTv == null) {
        break missingId;
      }

      id = R.id.money_rcv;
      RecyclerView moneyRcv = ViewBindings.findChildViewById(rootView, id);
      if (moneyRcv == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.right_head;
      ImageView rightHead = ViewBindings.findChildViewById(rootView, id);
      if (rightHead == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a
      // ConstraintLayout, even when all children were found.
      return new DialogGuardApplyBinding((ConstraintLayout) rootView, clBg, descTv, groupIsLovers,
          groupNotLovers, guardBtn, ivFly, ivGuardIcon, ivPrivilege1, ivPrivilege2, leftHead,
          loveDetailsTv, moneyRcv, nick, rightHead, tvRenew, tvTime, tvTip1, tvTip2);
    }
    // Runs only after a break; getResourceName gives the readable name of the failed id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
