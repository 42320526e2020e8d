/*
 * Binds the views of the dialog_comment_node_list layout to typed fields so callers reach them
 * without their own lookups. The inflate overloads turn the layout into views and pass the root to
 * bind. bind finds sixteen child views by id and hands them, with the root, to the private
 * constructor, so every instance has passed all of those lookups. The root is held twice: as
 * rootView for getRoot and as the public container field. A missing child stops binding with an
 * exception that names the first id not found.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;

public final class DialogCommentNodeListBinding implements ViewBinding {
  /**
   * Refers to the same LinearLayout as container, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout commentCl;

  @NonNull
  public final ImageView commentEysIv;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final RecyclerView commentRcv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView giftRcv;

  @NonNull
  public final RecyclerView likeRcv;

  @NonNull
  public final ImageView selfCommentEysIv;

  @NonNull
  public final TextView selfCommentNumTv;

  @NonNull
  public final TextView selfCommentTitleTv;

  @NonNull
  public final TextView selfGiftNumTv;

  @NonNull
  public final TextView selfGiftTitleTv;

  @NonNull
  public final TextView selfLikeNumTv;

  @NonNull
  public final TextView selfLikeTitleTv;

  @NonNull
  public final LinearLayout selfLl;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private DialogCommentNodeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout commentCl, @NonNull ImageView commentEysIv,
      @NonNull TextView commentNumTv, @NonNull RecyclerView commentRcv,
      @NonNull TextView commentTv, @NonNull LinearLayout container, @NonNull RecyclerView giftRcv,
      @NonNull RecyclerView likeRcv, @NonNull ImageView selfCommentEysIv,
      @NonNull TextView selfCommentNumTv, @NonNull TextView selfCommentTitleTv,
      @NonNull TextView selfGiftNumTv, @NonNull TextView selfGiftTitleTv,
      @NonNull TextView selfLikeNumTv, @NonNull TextView selfLikeTitleTv,
      @NonNull LinearLayout selfLl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.commentCl = commentCl;
    this.commentEysIv = commentEysIv;
    this.commentNumTv = commentNumTv;
    this.commentRcv = commentRcv;
    this.commentTv = commentTv;
    this.container = container;
    this.giftRcv = giftRcv;
    this.likeRcv = likeRcv;
    this.selfCommentEysIv = selfCommentEysIv;
    this.selfCommentNumTv = selfCommentNumTv;
    this.selfCommentTitleTv = selfCommentTitleTv;
    this.selfGiftNumTv = selfGiftNumTv;
    this.selfGiftTitleTv = selfGiftTitleTv;
    this.selfLikeNumTv = selfLikeNumTv;
    this.selfLikeTitleTv = selfLikeTitleTv;
    this.selfLl = selfLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentNodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root element's layout_
    // attributes, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentNodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to
    // parent without adding the view yet. The add happens just below, before bind.
    View root = inflater.inflate(R.layout.dialog_comment_node_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentNodeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw only when a view is missing. The order of lookups decides which id is reported when
    // several are absent. Example: if close_iv is found but comment_cl is not, id still holds
    // R.id.comment_cl at the break, and that name goes into the message.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.comment_cl;
      ConstraintLayout commentCl = ViewBindings.findChildViewById(rootView, id);
      if (commentCl == null) {
        break missingId;
      }

      id = R.id.comment_eys_iv;
      ImageView commentEysIv = ViewBindings.findChildViewById(rootView, id);
      if (commentEysIv == null) {
        break missingId;
      }

      id = R.id.comment_num_tv;
      TextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.comment_rcv;
      RecyclerView commentRcv = ViewBindings.findChildViewById(rootView, id);
      if (commentRcv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      // The root itself serves as container, so it needs no lookup or null check. The cast throws
      // ClassCastException if the view passed in is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.gift_rcv;
      RecyclerView giftRcv = ViewBindings.findChildViewById(rootView, id);
      if (giftRcv == null) {
        break missingId;
      }

      id = R.id.like_rcv;
      RecyclerView likeRcv = ViewBindings.findChildViewById(rootView, id);
      if (likeRcv == null) {
        break missingId;
      }

      id = R.id.self_comment_eys_iv;
      ImageView selfCommentEysIv = ViewBindings.findChildViewById(rootView, id);
      if (selfCommentEysIv == null) {
        break missingId;
      }

      id = R.id.self_comment_num_tv;
      TextView selfCommentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selfCommentNumTv == null) {
        break missingId;
      }

      id = R.id.self_comment_title_tv;
      TextView selfCommentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selfCommentTitleTv == null) {
        break missingId;
      }

      id = R.id.self_gift_num_tv;
      TextView selfGiftNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selfGiftNumTv == null) {
        break missingId;
      }

      id = R.id.self_gift_title_tv;
      TextView selfGiftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selfGiftTitleTv == null) {
        break missingId;
      }

      id = R.id.self_like_num_tv;
      TextView selfLikeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selfLikeNumTv == null) {
        break missingId;
      }

      id = R.id.self_like_title_tv;
      TextView selfLikeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selfLikeTitleTv == null) {
        break missingId;
      }

      id = R.id.self_ll;
      LinearLayout selfLl = ViewBindings.findChildViewById(rootView, id);
      if (selfLl == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast again for rootView, the
      // same object as container.
      return new DialogCommentNodeListBinding((LinearLayout) rootView, closeIv, commentCl,
          commentEysIv, commentNumTv, commentRcv, commentTv, container, giftRcv, likeRcv,
          selfCommentEysIv, selfCommentNumTv, selfCommentTitleTv, selfGiftNumTv, selfGiftTitleTv,
          selfLikeNumTv, selfLikeTitleTv, selfLl);
    }
    // getResourceName gives the full package:type/entry form, such as …:id/comment_cl, for the id
    // recorded by the last lookup before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
