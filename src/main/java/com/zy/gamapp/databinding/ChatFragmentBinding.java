package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.ui.mine.recording.RecordingAudioView;

/**
 * View binding for chat_fragment.
 */
public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatLayout;

  @NonNull
  public final ConstraintLayout closeVideoBtn;

  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final TextView giftNumberView;

  @NonNull
  public final TextView groupGiftPlayView;

  @NonNull
  public final ImageView ivQuote;

  @NonNull
  public final ImageView leftGiftIcon;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final RadiusTextView radiusBackgroundView;

  @NonNull
  public final RecordingAudioView recordingAudioView;

  @NonNull
  public final ImageView rightGiftIcon;

  @NonNull
  public final FrameLayout seatAnimLayout;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView startVideoBtn;

  @NonNull
  public final TextView videoBtn;

  @NonNull
  public final View viewCommon;

  @NonNull
  public final View viewRecharge;

  @NonNull
  public final View viewTask;

  private ChatFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatLayout,
      @NonNull ConstraintLayout closeVideoBtn,
      @NonNull RelativeLayout fragmentRoot,
      @NonNull TextView giftNumberView,
      @NonNull TextView groupGiftPlayView,
      @NonNull ImageView ivQuote,
      @NonNull ImageView leftGiftIcon,
      @NonNull ImageView photoIv,
      @NonNull RadiusTextView radiusBackgroundView,
      @NonNull RecordingAudioView recordingAudioView,
      @NonNull ImageView rightGiftIcon,
      @NonNull FrameLayout seatAnimLayout,
      @NonNull TextView sendBtn,
      @NonNull TextView startVideoBtn,
      @NonNull TextView videoBtn,
      @NonNull View viewCommon,
      @NonNull View viewRecharge,
      @NonNull View viewTask) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.closeVideoBtn = closeVideoBtn;
    this.fragmentRoot = fragmentRoot;
    this.giftNumberView = giftNumberView;
    this.groupGiftPlayView = groupGiftPlayView;
    this.ivQuote = ivQuote;
    this.leftGiftIcon = leftGiftIcon;
    this.photoIv = photoIv;
    this.radiusBackgroundView = radiusBackgroundView;
    this.recordingAudioView = recordingAudioView;
    this.rightGiftIcon = rightGiftIcon;
    this.seatAnimLayout = seatAnimLayout;
    this.sendBtn = sendBtn;
    this.startVideoBtn = startVideoBtn;
    this.videoBtn = videoBtn;
    this.viewCommon = viewCommon;
    this.viewRecharge = viewRecharge;
    this.viewTask = viewTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_layout;
      FrameLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.closeVideoBtn;
      ConstraintLayout closeVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoBtn == null) {
        break missingId;
      }

      id = R.id.fragmentRoot;
      RelativeLayout fragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoot == null) {
        break missingId;
      }

      id = R.id.giftNumberView;
      TextView giftNumberView = ViewBindings.findChildViewById(rootView, id);
      if (giftNumberView == null) {
        break missingId;
      }

      id = R.id.groupGiftPlayView;
      TextView groupGiftPlayView = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftPlayView == null) {
        break missingId;
      }

      id = R.id.ivQuote;
      ImageView ivQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivQuote == null) {
        break missingId;
      }

      id = R.id.left_gift_icon;
      ImageView leftGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftGiftIcon == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.radiusBackgroundView;
      RadiusTextView radiusBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (radiusBackgroundView == null) {
        break missingId;
      }

      id = R.id.recordingAudioView;
      RecordingAudioView recordingAudioView = ViewBindings.findChildViewById(rootView, id);
      if (recordingAudioView == null) {
        break missingId;
      }

      id = R.id.right_gift_icon;
      ImageView rightGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightGiftIcon == null) {
        break missingId;
      }

      id = R.id.seatAnimLayout;
      FrameLayout seatAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatAnimLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.startVideoBtn;
      TextView startVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (startVideoBtn == null) {
        break missingId;
      }

      id = R.id.video_btn;
      TextView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.view_common;
      View viewCommon = ViewBindings.findChildViewById(rootView, id);
      if (viewCommon == null) {
        break missingId;
      }

      id = R.id.viewRecharge;
      View viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      id = R.id.viewTask;
      View viewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      return new ChatFragmentBinding((LinearLayout) rootView, chatLayout, closeVideoBtn, fragmentRoot, giftNumberView, groupGiftPlayView, ivQuote, leftGiftIcon, photoIv, radiusBackgroundView, recordingAudioView, rightGiftIcon, seatAnimLayout, sendBtn, startVideoBtn, videoBtn, viewCommon, viewRecharge, viewTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
