/*
 * Binds the item_user_dynamic_video layout to nineteen final, non-null view fields, among them a
 * player view of type EmptyControlTxVideo, a ProgressBar and a RelativeLayout. Control runs from
 * either inflate overload through bind. bind resolves the children one id at a time in declaration
 * order and only then calls the private constructor with the root cast to ConstraintLayout.
 * Nothing changes after construction. A binding is either complete or not created, because the
 * first absent view aborts bind with a NullPointerException that carries that view's resource
 * name.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.widgets.LabelsView;

public final class ItemUserDynamicVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ConstraintLayout menuCl;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final RelativeLayout rlDynamic;

  @NonNull
  public final LabelsView talkLabelsView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ImageView tvDynamicDelete;

  @NonNull
  public final TextView tvDynamicState;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up last in bind, so it is reported as missing only when all eighteen other views were
   * found.
   */
  @NonNull
  public final EmptyControlTxVideo videoPlayer;

  /**
   * Several parameters share a type (ImageView, LinearLayout, TextView), so the argument order in
   * bind must match this order exactly; a swap would still compile but would put the wrong view in
   * a field.
   */
  private ItemUserDynamicVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivGift, @NonNull ImageView ivLike,
      @NonNull ImageView ivVideoIcon, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llLike,
      @NonNull ConstraintLayout menuCl, @NonNull ProgressBar pbVideo,
      @NonNull RelativeLayout rlDynamic, @NonNull LabelsView talkLabelsView,
      @NonNull TextView tvComment, @NonNull ImageView tvDynamicDelete,
      @NonNull TextView tvDynamicState, @NonNull TextView tvGift, @NonNull TextView tvLike,
      @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull EmptyControlTxVideo videoPlayer) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.ivVideoIcon = ivVideoIcon;
    this.llComment = llComment;
    this.llGift = llGift;
    this.llLike = llLike;
    this.menuCl = menuCl;
    this.pbVideo = pbVideo;
    this.rlDynamic = rlDynamic;
    this.talkLabelsView = talkLabelsView;
    this.tvComment = tvComment;
    this.tvDynamicDelete = tvDynamicDelete;
    this.tvDynamicState = tvDynamicState;
    this.tvGift = tvGift;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attaching: the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must also pass a parent, since addView is called on it.
   */
  @NonNull
  public static ItemUserDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, not the parent; bind must
    // receive the item root for its lookups and cast to work.
    View root = inflater.inflate(R.layout.item_user_dynamic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for the first of the nineteen ids not found, or with
   * ClassCastException when rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ItemUserDynamicVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and lands on the error path with id set to the failed lookup.
    // Example: if iv_comment, iv_gift and iv_like resolve but ivVideoIcon does not, id is
    // R.id.ivVideoIcon when the block exits.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.menu_cl;
      ConstraintLayout menuCl = ViewBindings.findChildViewById(rootView, id);
      if (menuCl == null) {
        break missingId;
      }

      id = R.id.pbVideo;
      ProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      id = R.id.rlDynamic;
      RelativeLayout rlDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamic == null) {
        break missingId;
      }

      id = R.id.talkLabelsView;
      LabelsView talkLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (talkLabelsView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDynamicDelete;
      ImageView tvDynamicDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDelete == null) {
        break missingId;
      }

      id = R.id.tvDynamicState;
      TextView tvDynamicState = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicState == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyControlTxVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views.
      return new ItemUserDynamicVideoBinding((ConstraintLayout) rootView, ivComment, ivGift, ivLike,
          ivVideoIcon, llComment, llGift, llLike, menuCl, pbVideo, rlDynamic, talkLabelsView,
          tvComment, tvDynamicDelete, tvDynamicState, tvGift, tvLike, tvTime, tvTitle, videoPlayer);
    }
    // Converts the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
