/*
 * Binds a comment row whose ConstraintLayout root holds a comment label, a head image, an
 * official-status image, a nickname label and a time label. bind first aliases the root as
 * commentRootView, then resolves the five children by id in order. It throws on the first one that
 * is missing. Both inflate overloads delegate to bind, and the resulting holder's fields are
 * final.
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

public final class ItemCommentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This field is the same object as rootView, so commentRootView and getRoot() refer to one view.
   */
  public final ConstraintLayout commentRootView;

  public final TextView commentTv;

  public final ImageView headIv;

  public final ImageView ivOfficial;

  public final TextView nicknameTv;

  public final TextView timeTv;

  private ItemCommentBinding(ConstraintLayout rootView,
      ConstraintLayout commentRootView, TextView commentTv,
      ImageView headIv, ImageView ivOfficial, TextView nicknameTv,
      TextView timeTv) {
    this.rootView = rootView;
    this.commentRootView = commentRootView;
    this.commentTv = commentTv;
    this.headIv = headIv;
    this.ivOfficial = ivOfficial;
    this.nicknameTv = nicknameTv;
    this.timeTv = timeTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params and is added only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommentBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root layout itself is the comment's root view.
      ConstraintLayout commentRootView = (ConstraintLayout) rootView;

      // The root was cast before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException here rather than with the missing-view NullPointerException.
      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemCommentBinding((ConstraintLayout) rootView, commentRootView, commentTv, headIv,
          ivOfficial, nicknameTv, timeTv);
    }
    // id is the first lookup that returned null, for example R.id.head_iv when only that view is
    // absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
