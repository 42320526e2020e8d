/*
 * Binds the per-user video tile layout, which is inflated straight into a caller's container
 * rather than under a root of its own. inflate adds the layout's children to parent and then binds
 * parent itself, so getRoot returns that container. bind finds eight required child views by id
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.MyTXCloudVideoView;
import com.tencent.qcloud.tim.uikit.R;

public final class VideocallItemUserUserLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flNoVideo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ProgressBar pbAudio;

  /**
   * Custom video view class; bind casts to it, so the view at this id must be that class or a
   * subclass.
   */
  @NonNull
  public final MyTXCloudVideoView trtcTcCloudView;

  @NonNull
  public final TextView tvFaceTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private VideocallItemUserUserLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout flNoVideo, @NonNull ImageView ivHead, @NonNull ImageView ivSwitch,
      @NonNull ProgressBar pbAudio, @NonNull MyTXCloudVideoView trtcTcCloudView,
      @NonNull TextView tvFaceTip, @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flNoVideo = flNoVideo;
    this.ivHead = ivHead;
    this.ivSwitch = ivSwitch;
    this.pbAudio = pbAudio;
    this.trtcTcCloudView = trtcTcCloudView;
    this.tvFaceTip = tvFaceTip;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout's views have nowhere else to live; no overload without
   * one exists.
   */
  @NonNull
  public static VideocallItemUserUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a plain message before inflation when a null parent gets past the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated children to it, so the return value is not
    // needed and parent already holds the views.
    inflater.inflate(R.layout.videocall_item_user_user_layout, parent);
    // Searches the whole container, which is why bind runs on parent rather than on a value
    // returned by inflate.
    return bind(parent);
  }

  @NonNull
  public static VideocallItemUserUserLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order fl_no_video, ivHead, iv_switch, pb_audio, trtc_tc_cloud_view,
    // tv_face_tip, tvTime, tv_tip; a miss at any step skips the ones after it.
    missingId: {
      id = R.id.fl_no_video;
      FrameLayout flNoVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flNoVideo == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.pb_audio;
      ProgressBar pbAudio = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view;
      MyTXCloudVideoView trtcTcCloudView = (MyTXCloudVideoView) ViewBindings.findChildViewById(rootView, id);
      if (trtcTcCloudView == null) {
        break missingId;
      }

      id = R.id.tv_face_tip;
      TextView tvFaceTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaceTip == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView goes in uncast, so any View works as the root here.
      return new VideocallItemUserUserLayoutBinding(rootView, flNoVideo, ivHead, ivSwitch, pbAudio,
          trtcTcCloudView, tvFaceTip, tvTime, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
