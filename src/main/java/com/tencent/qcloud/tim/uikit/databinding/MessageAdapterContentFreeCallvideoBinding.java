/*
 * Binds the message_adapter_content_free_callvideo layout, which has a ConstraintLayout root, to
 * six child views. Inflation goes through bind, which checks the children in a fixed order. If any
 * child is missing, bind throws NullPointerException naming the first missing ID, so callers
 * receive either a full binding or none.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterContentFreeCallvideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View bg;

  public final ImageView ivCard;

  public final TextView tvCallVideo;

  public final TextView tvContent;

  public final TextView tvDescribe;

  public final TextView tvTime;

  private MessageAdapterContentFreeCallvideoBinding(ConstraintLayout rootView, View bg,
      ImageView ivCard, TextView tvCallVideo, TextView tvContent, TextView tvDescribe,
      TextView tvTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivCard = ivCard;
    this.tvCallVideo = tvCallVideo;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentFreeCallvideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, since addView is called on it.
   */
  public static MessageAdapterContentFreeCallvideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_adapter_content_free_callvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentFreeCallvideoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      // No cast follows this lookup, so any view type with this ID is accepted; the typed lookups
      // below throw ClassCastException on a type mismatch instead.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // This layout mixes underscore IDs such as tv_call_video with camel-case ones such as ivCard
      // and tvTime; the field names are camel case in both cases.
      id = R.id.tv_call_video;
      TextView tvCallVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallVideo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six children exist; the root must be a ConstraintLayout for this
      // cast.
      return new MessageAdapterContentFreeCallvideoBinding((ConstraintLayout) rootView, bg, ivCard,
          tvCallVideo, tvContent, tvDescribe, tvTime);
    }
    // If, for instance, tv_content is missing, id still equals R.id.tv_content and the message
    // ends with that resource's full name; tv_describe and tvTime are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
