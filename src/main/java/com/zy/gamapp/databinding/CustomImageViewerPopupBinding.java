/*
 * Holds direct references to every identified view in the image viewer popup layout, so callers
 * read fields instead of searching the view tree. Creation goes through inflate, which inflates
 * the layout unattached, optionally adds it to the parent, then hands the root to bind. bind looks
 * up each required child by ID, wraps the included block in its own binding, and calls the private
 * constructor only when every lookup succeeds. A missing view aborts with a NullPointerException
 * naming the resource, so a layout edit that drops or renames an ID fails at bind time rather than
 * later when a field is used.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.ExpandableTextView;
import com.zy.gamapp.widgets.LabelsView;

/**
 * Every field is final and set once by bind, so an instance stays tied to the single view tree it
 * was created from.
 */
public final class CustomImageViewerPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view: bind casts the root itself instead of looking up a child, so
   * flView and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout flView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiveLike;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llLike;

  /**
   * A nested binding rather than a raw view, built by LayoutDynamicHiBinding.bind from the child
   * found under the llWomenHi ID.
   */
  @NonNull
  public final LayoutDynamicHiBinding llWomenHi;

  @NonNull
  public final Space space;

  @NonNull
  public final LabelsView talkLabelsView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final ExpandableTextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view2;

  /**
   * Private so that bind is the only way in, which means every argument was found and is non-null
   * before construction.
   */
  private CustomImageViewerPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flView, @NonNull ImageView ivClose, @NonNull ImageView ivComment,
      @NonNull ImageView ivGift, @NonNull ImageView ivGiveLike, @NonNull ImageView ivHead,
      @NonNull ImageView ivOfficial, @NonNull LinearLayout layout, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llLike,
      @NonNull LayoutDynamicHiBinding llWomenHi, @NonNull Space space,
      @NonNull LabelsView talkLabelsView, @NonNull TextView tvCity, @NonNull TextView tvCommentNum,
      @NonNull TextView tvFollow, @NonNull TextView tvGiftNum, @NonNull TextView tvLikeNum,
      @NonNull ExpandableTextView tvMsg, @NonNull TextView tvName, @NonNull View view1,
      @NonNull View view10, @NonNull View view2) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivGift = ivGift;
    this.ivGiveLike = ivGiveLike;
    this.ivHead = ivHead;
    this.ivOfficial = ivOfficial;
    this.layout = layout;
    this.llComment = llComment;
    this.llGift = llGift;
    this.llLike = llLike;
    this.llWomenHi = llWomenHi;
    this.space = space;
    this.talkLabelsView = talkLabelsView;
    this.tvCity = tvCity;
    this.tvCommentNum = tvCommentNum;
    this.tvFollow = tvFollow;
    this.tvGiftNum = tvGiftNum;
    this.tvLikeNum = tvLikeNum;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.view1 = view1;
    this.view10 = view10;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageViewerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageViewerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards; the parent, if
    // given, still supplies layout parameters, and bind receives this layout's own root rather
    // than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.custom_image_viewer_popup, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageViewerPopupBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below and skips the
    // constructor; the block itself ends in a return, so the error path runs only after a break.
    missingId: {
      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here, before any child lookup runs.
      ConstraintLayout flView = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      // findChildViewById searches the root's descendants, so views nested inside the inner
      // LinearLayouts are still found; the first null result stops the whole bind.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.ivGiveLike;
      ImageView ivGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveLike == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.llWomenHi;
      View llWomenHi = ViewBindings.findChildViewById(rootView, id);
      if (llWomenHi == null) {
        break missingId;
      }
      // The found view is passed on as the root of the nested binding, and that binding is stored
      // in place of the bare view.
      LayoutDynamicHiBinding binding_llWomenHi = LayoutDynamicHiBinding.bind(llWomenHi);

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.talkLabelsView;
      LabelsView talkLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (talkLabelsView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      ExpandableTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast a second time and also passed in
      // as flView.
      return new CustomImageViewerPopupBinding((ConstraintLayout) rootView, flView, ivClose,
          ivComment, ivGift, ivGiveLike, ivHead, ivOfficial, layout, llComment, llGift, llLike,
          binding_llWomenHi, space, talkLabelsView, tvCity, tvCommentNum, tvFollow, tvGiftNum,
          tvLikeNum, tvMsg, tvName, view1, view10, view2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing tv_msg
    // is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a layout mismatch: the inflated tree lacks a view that this binding
    // treats as required.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
