/*
 * Connects the call screen layout to typed fields. inflate builds the view tree from
 * videocall_activity_online_call, and bind looks up twenty required child views by id and hands
 * them, with the ConstraintLayout root, to the private constructor. Every field is set once there
 * and never changes, so callers read views from the fields instead of calling findViewById. If the
 * layout lacks any of these ids, bind throws a NullPointerException naming the first missing id.
 * If a view's type differs from its field, the cast throws ClassCastException.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.R;

/**
 * Holds one reference per view of the call screen; instances come only from bind, since the
 * constructor is private.
 */
public final class VideocallActivityOnlineCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Group groupInviting;

  @NonNull
  public final Group groupSponsor;

  @NonNull
  public final ImageView imgDialing;

  @NonNull
  public final ImageView imgHandsfree;

  @NonNull
  public final ImageView imgHangup;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgSponsorAvatar;

  @NonNull
  public final LinearLayout llDialing;

  @NonNull
  public final LinearLayout llHandsfree;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final LinearLayout llMute;

  /**
   * Typed as plain View, so bind looks it up without a cast and any view class fits this id.
   */
  @NonNull
  public final View shadeSponsor;

  @NonNull
  public final Guideline topGuideLine;

  /**
   * Custom layout manager view; bind casts the found view to it, so the layout must declare this
   * class or a subclass at that id.
   */
  @NonNull
  public final TRTCVideoLayoutManager trtcLayoutManager;

  @NonNull
  public final TextView tvInvitingTag;

  @NonNull
  public final TextView tvSponsorUserName;

  @NonNull
  public final TextView tvSponsorVideoTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives views that bind has already checked for null; it does no lookups of its own.
   */
  private VideocallActivityOnlineCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull Group groupInviting, @NonNull Group groupSponsor,
      @NonNull ImageView imgDialing, @NonNull ImageView imgHandsfree, @NonNull ImageView imgHangup,
      @NonNull ImageView imgMute, @NonNull ImageView imgSponsorAvatar,
      @NonNull LinearLayout llDialing, @NonNull LinearLayout llHandsfree,
      @NonNull LinearLayout llHangup, @NonNull LinearLayout llImgContainer,
      @NonNull LinearLayout llMute, @NonNull View shadeSponsor, @NonNull Guideline topGuideLine,
      @NonNull TRTCVideoLayoutManager trtcLayoutManager, @NonNull TextView tvInvitingTag,
      @NonNull TextView tvSponsorUserName, @NonNull TextView tvSponsorVideoTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.groupInviting = groupInviting;
    this.groupSponsor = groupSponsor;
    this.imgDialing = imgDialing;
    this.imgHandsfree = imgHandsfree;
    this.imgHangup = imgHangup;
    this.imgMute = imgMute;
    this.imgSponsorAvatar = imgSponsorAvatar;
    this.llDialing = llDialing;
    this.llHandsfree = llHandsfree;
    this.llHangup = llHangup;
    this.llImgContainer = llImgContainer;
    this.llMute = llMute;
    this.shadeSponsor = shadeSponsor;
    this.topGuideLine = topGuideLine;
    this.trtcLayoutManager = trtcLayoutManager;
    this.tvInvitingTag = tvInvitingTag;
    this.tvSponsorUserName = tvSponsorUserName;
    this.tvSponsorVideoTag = tvSponsorVideoTag;
    this.tvTime = tvTime;
  }

  /**
   * Same object the constructor received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so inflation gives the root no parent layout params
   * and adds it nowhere.
   */
  @NonNull
  public static VideocallActivityOnlineCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideocallActivityOnlineCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
    // root rather than parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.videocall_activity_online_call, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; with attachToParent true and a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Runs the id lookups on the inflated root, so a layout missing a view fails here before any
    // binding is returned.
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order, bottom first and tv_time last, stopping at the first
   * miss; the root itself is never looked up by id, only cast at the end.
   */
  @NonNull
  public static VideocallActivityOnlineCallBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Setting id before every lookup is what lets the error path report the right name; reaching
    // the end of this block means all twenty views were found.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.group_inviting;
      Group groupInviting = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupInviting == null) {
        break missingId;
      }

      id = R.id.group_sponsor;
      Group groupSponsor = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSponsor == null) {
        break missingId;
      }

      id = R.id.img_dialing;
      ImageView imgDialing = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDialing == null) {
        break missingId;
      }

      id = R.id.img_handsfree;
      ImageView imgHandsfree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHandsfree == null) {
        break missingId;
      }

      id = R.id.img_hangup;
      ImageView imgHangup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHangup == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.img_sponsor_avatar;
      ImageView imgSponsorAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSponsorAvatar == null) {
        break missingId;
      }

      id = R.id.ll_dialing;
      LinearLayout llDialing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDialing == null) {
        break missingId;
      }

      id = R.id.ll_handsfree;
      LinearLayout llHandsfree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHandsfree == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout llHangup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImgContainer == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.shade_sponsor;
      View shadeSponsor = ViewBindings.findChildViewById(rootView, id);
      if (shadeSponsor == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.trtc_layout_manager;
      TRTCVideoLayoutManager trtcLayoutManager = (TRTCVideoLayoutManager) ViewBindings.findChildViewById(rootView, id);
      if (trtcLayoutManager == null) {
        break missingId;
      }

      id = R.id.tv_inviting_tag;
      TextView tvInvitingTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvitingTag == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_user_name;
      TextView tvSponsorUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorUserName == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_video_tag;
      TextView tvSponsorVideoTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException even when every id is present.
      return new VideocallActivityOnlineCallBinding((ConstraintLayout) rootView, bottom,
          groupInviting, groupSponsor, imgDialing, imgHandsfree, imgHangup, imgMute,
          imgSponsorAvatar, llDialing, llHandsfree, llHangup, llImgContainer, llMute, shadeSponsor,
          topGuideLine, trtcLayoutManager, tvInvitingTag, tvSponsorUserName, tvSponsorVideoTag,
          tvTime);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // ending in :id/tv_time when tv_time was the first miss, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
