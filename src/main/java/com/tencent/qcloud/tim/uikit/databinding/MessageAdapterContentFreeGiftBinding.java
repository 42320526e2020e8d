/*
 * Binds the message_adapter_content_free_gift layout, which has a ConstraintLayout root, to six
 * children, including the image ivGif and four text views. Both inflate overloads hand the
 * inflated tree to bind. bind fetches each child by ID in declared order and either builds the
 * binding or throws, naming the first view that is absent.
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

public final class MessageAdapterContentFreeGiftBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View bg;

  public final ImageView ivGif;

  public final TextView tvContent;

  public final TextView tvDescribe;

  public final TextView tvSend;

  public final TextView tvTime;

  /**
   * Only bind calls this, after null-checking every child, so each final field is set once and is
   * non-null.
   */
  private MessageAdapterContentFreeGiftBinding(ConstraintLayout rootView, View bg, ImageView ivGif,
      TextView tvContent, TextView tvDescribe, TextView tvSend, TextView tvTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivGif = ivGif;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentFreeGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation even when the view is not attached;
   * attachment happens only through the explicit addView.
   */
  public static MessageAdapterContentFreeGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_adapter_content_free_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentFreeGiftBinding bind(View rootView) {
    // Must be declared outside the labeled block, because the error path after it reads the
    // failing ID from this variable.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast means bind only accepts a ConstraintLayout as the layout's top view.
      return new MessageAdapterContentFreeGiftBinding((ConstraintLayout) rootView, bg, ivGif,
          tvContent, tvDescribe, tvSend, tvTime);
    }
    // Example: with bg, ivGif and tvContent found but tvDescribe absent, id is R.id.tvDescribe, so
    // the message names tvDescribe, and tvSend and tvTime go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
