/*
 * Exposes the child views of the message_adapter_content_callvideo layout as final fields. These
 * are grouped into audio and video pairs, left and right avatar panels, and two further text
 * views. inflate creates the tree and passes it to bind, which finds all ten children in a fixed
 * order. bind builds the binding only if none is missing; otherwise it throws, naming the first
 * absent ID. Each field is set once in the constructor, and the object keeps no other state.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;

public final class MessageAdapterContentCallvideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCallAudio;

  @NonNull
  public final ImageView ivCallVideo;

  /**
   * The layout must declare an AvatarPanel, or a subclass of it, under R.id.ivHeadLeft; the same
   * applies to ivHeadRight.
   */
  @NonNull
  public final AvatarPanel ivHeadLeft;

  @NonNull
  public final AvatarPanel ivHeadRight;

  @NonNull
  public final TextView tvCallAudio;

  @NonNull
  public final TextView tvCallAudioTip;

  @NonNull
  public final TextView tvCallVideo;

  @NonNull
  public final TextView tvCallVideoTip;

  /**
   * Found under R.id.tv_content, a snake_case ID, unlike the camelCase IDs used for the call and
   * avatar views.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Private, so instances come only from bind, after every argument has been checked.
   */
  private MessageAdapterContentCallvideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCallAudio, @NonNull ImageView ivCallVideo,
      @NonNull AvatarPanel ivHeadLeft, @NonNull AvatarPanel ivHeadRight,
      @NonNull TextView tvCallAudio, @NonNull TextView tvCallAudioTip, @NonNull TextView tvCallVideo,
      @NonNull TextView tvCallVideoTip, @NonNull TextView tvContent, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.ivCallAudio = ivCallAudio;
    this.ivCallVideo = ivCallVideo;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.tvCallAudio = tvCallAudio;
    this.tvCallAudioTip = tvCallAudioTip;
    this.tvCallVideo = tvCallVideo;
    this.tvCallVideoTip = tvCallVideoTip;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentCallvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentCallvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is what bind receives. The parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.message_adapter_content_callvideo, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentCallvideoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID so the exception can name it.
    int id;
    // Lookups follow field order: the eight camelCase call and avatar IDs first, then tv_content
    // and tv_describe.
    missingId: {
      id = R.id.ivCallAudio;
      ImageView ivCallAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAudio == null) {
        break missingId;
      }

      id = R.id.ivCallVideo;
      ImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideo == null) {
        break missingId;
      }

      id = R.id.ivHeadLeft;
      AvatarPanel ivHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.ivHeadRight;
      AvatarPanel ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.tvCallAudio;
      TextView tvCallAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvCallAudio == null) {
        break missingId;
      }

      id = R.id.tvCallAudioTip;
      TextView tvCallAudioTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallAudioTip == null) {
        break missingId;
      }

      id = R.id.tvCallVideo;
      TextView tvCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVideo == null) {
        break missingId;
      }

      id = R.id.tvCallVideoTip;
      TextView tvCallVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVideoTip == null) {
        break missingId;
      }

      // From here on the IDs are snake_case while the field names stay camelCase. Renaming either
      // ID in the layout requires changing the matching constant here.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new MessageAdapterContentCallvideoBinding((FrameLayout) rootView, ivCallAudio,
          ivCallVideo, ivHeadLeft, ivHeadRight, tvCallAudio, tvCallAudioTip, tvCallVideo,
          tvCallVideoTip, tvContent, tvDescribe);
    }
    // For example, if every call view is found but tv_describe is not, id is R.id.tv_describe. The
    // message then carries that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
