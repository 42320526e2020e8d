/*
 * Binds R.layout.view_link_user_push. inflate builds the tree, and bind resolves seven children by
 * id: a nested ConstraintLayout, a ShapeableImageView head, mic and rich-level ImageViews, a name
 * TextView, a RadiusTextView and a plain View. These are kept with the ConstraintLayout root. All
 * seven are required; bind checks them in field order and throws on the first one absent, so a
 * returned binding has every field set.
 */
package com.tencent.qcloud.tuicore.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ViewLinkUserPushBinding implements ViewBinding {
  /**
   * Private root, surfaced by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLinkVideo;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivRichLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RadiusTextView tvUserGift;

  /**
   * Typed as plain View, so any widget the layout places under txc_link_video_view is accepted
   * without a cast.
   */
  @NonNull
  public final View txcLinkVideoView;

  private ViewLinkUserPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLinkVideo, @NonNull ShapeableImageView ivHead,
      @NonNull ImageView ivMic, @NonNull ImageView ivRichLevel, @NonNull TextView tvName,
      @NonNull RadiusTextView tvUserGift, @NonNull View txcLinkVideoView) {
    this.rootView = rootView;
    this.clLinkVideo = clLinkVideo;
    this.ivHead = ivHead;
    this.ivMic = ivMic;
    this.ivRichLevel = ivRichLevel;
    this.tvName = tvName;
    this.tvUserGift = tvUserGift;
    this.txcLinkVideoView = txcLinkVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkUserPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinkUserPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment optional while still using
    // the parent's layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_link_user_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinkUserPushBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Seven lookups, each setting id first; a layout lacking only tvUserGift passes the first
    // five, breaks at the sixth, and the thrown message names tvUserGift.
    missingId: {
      id = R.id.clLinkVideo;
      ConstraintLayout clLinkVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLinkVideo == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivRichLevel;
      ImageView ivRichLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRichLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUserGift;
      RadiusTextView tvUserGift = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserGift == null) {
        break missingId;
      }

      id = R.id.txc_link_video_view;
      // No cast here, unlike the other six lookups, which matches the plain View field.
      View txcLinkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txcLinkVideoView == null) {
        break missingId;
      }

      // Reached only after all seven lookups are non-null; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ViewLinkUserPushBinding((ConstraintLayout) rootView, clLinkVideo, ivHead, ivMic,
          ivRichLevel, tvName, tvUserGift, txcLinkVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying its resource name, such as
    // package:id/ivMic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
