/*
 * Wraps item_home_beaty_user, a root ConstraintLayout holding nine required children: image views,
 * a RadiusTextView, a LinearLayout, text views and a DynamicEmptyControlTxVideo. The inflate
 * overloads build the tree and call bind. bind looks up the nine IDs in a fixed order, casts each
 * to its field type, and builds the binding only when every one is present. If any is absent, the
 * first absent ID is named in a NullPointerException, so a layout change that drops or renames one
 * of these views shows up on the first inflation.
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

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicEmptyControlTxVideo;

public final class ItemHomeBeatyUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as RadiusTextView, so text-view calls are available on it.
   */
  @NonNull
  public final RadiusTextView ivOnline;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final DynamicEmptyControlTxVideo videoPlayer;

  private ItemHomeBeatyUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull RadiusTextView ivOnline, @NonNull ImageView ivVideo, @NonNull LinearLayout llOnline,
      @NonNull TextView tvAge, @NonNull TextView tvName, @NonNull TextView tvOnline,
      @NonNull TextView tvPrice, @NonNull DynamicEmptyControlTxVideo videoPlayer) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivOnline = ivOnline;
    this.ivVideo = ivVideo;
    this.llOnline = llOnline;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvPrice = tvPrice;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBeatyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item detached and without container layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBeatyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take its LayoutParams from parent while the
    // method still returns the item root; addView below does the attach when asked, and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_home_beaty_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBeatyUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_head;
      // If a view with this ID exists but has a different class, the cast throws
      // ClassCastException instead of producing the missing-view message.
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      RadiusTextView ivOnline = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llOnline;
      LinearLayout llOnline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.video_player;
      // This lookup comes last, so if both tvPrice and video_player were missing, only tvPrice
      // would be reported.
      DynamicEmptyControlTxVideo videoPlayer =
          (DynamicEmptyControlTxVideo) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemHomeBeatyUserBinding((ConstraintLayout) rootView, ivHead, ivOnline, ivVideo,
          llOnline, tvAge, tvName, tvOnline, tvPrice, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
