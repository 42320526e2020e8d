/*
 * Gives typed access to the views of the gift detail dialog layout, so callers don't have to look
 * each one up by hand. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. bind is the only caller of the private constructor, so
 * every instance holds a reference for every field, and the root also fills clGiftDetail.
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

import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public final class DialogGiftDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind passes the same object as clGiftDetail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AnimView and SVGAImageView come from animation player libraries, so whatever starts playback
   * must go through these fields.
   */
  @NonNull
  public final AnimView animView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clGiftDetail;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SVGAImageView svg;

  @NonNull
  public final ImageView tvButtons;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftValue;

  /**
   * Private, so instances exist only after bind has found every view; it only stores the
   * references it receives.
   */
  private DialogGiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimView animView, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clGiftDetail, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivPlay, @NonNull SVGAImageView svg,
      @NonNull ImageView tvButtons, @NonNull TextView tvDescription, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftValue) {
    this.rootView = rootView;
    this.animView = animView;
    this.clCard = clCard;
    this.clGiftDetail = clGiftDetail;
    this.ivGift = ivGift;
    this.ivGiftIcon = ivGiftIcon;
    this.ivPlay = ivPlay;
    this.svg = svg;
    this.tvButtons = tvButtons;
    this.tvDescription = tvDescription;
    this.tvGiftName = tvGiftName;
    this.tvGiftValue = tvGiftValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so the returned root is the layout's own top view, while a
    // non-null parent still supplies the layout params it is inflated with.
    View root = inflater.inflate(R.layout.dialog_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and the first one missing decides the error: with
   * animView found but cl_card absent, the exception names cl_card and no later id is checked.
   */
  @NonNull
  public static DialogGiftDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.animView;
      AnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, because findChildViewById searches
      // only the root's descendants. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout clGiftDetail = (ConstraintLayout) rootView;

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.svg;
      SVGAImageView svg = ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      id = R.id.tvButtons;
      ImageView tvButtons = ViewBindings.findChildViewById(rootView, id);
      if (tvButtons == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftValue;
      TextView tvGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftValue == null) {
        break missingId;
      }

      return new DialogGiftDetailBinding((ConstraintLayout) rootView, animView, clCard,
          clGiftDetail, ivGift, ivGiftIcon, ivPlay, svg, tvButtons, tvDescription, tvGiftName,
          tvGiftValue);
    }
    // Reached only through a break; getResourceName turns the failed numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
