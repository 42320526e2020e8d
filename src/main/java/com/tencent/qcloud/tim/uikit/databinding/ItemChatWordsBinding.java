/*
 * Binds item_chat_words. bind finds content_tv and send_iv below a RelativeLayout root and stores
 * them in final fields together with that root. rlMessage gets no lookup of its own.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

public final class ItemChatWordsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView contentTv;

  /**
   * Holds the same object as rootView, so settings applied through it, such as padding or
   * listeners, affect the whole item.
   */
  public final RelativeLayout rlMessage;

  public final ImageView sendIv;

  private ItemChatWordsBinding(RelativeLayout rootView, TextView contentTv,
      RelativeLayout rlMessage, ImageView sendIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.rlMessage = rlMessage;
    this.sendIv = sendIv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemChatWordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChatWordsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChatWordsBinding bind(View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Only two ids are searched. If content_tv is present but send_iv is absent, id is
    // R.id.send_iv when the block is left.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The root layout itself serves as the message container.
      RelativeLayout rlMessage = (RelativeLayout) rootView;

      id = R.id.send_iv;
      ImageView sendIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      // The root is cast twice, once for rlMessage and once here. Both casts need a RelativeLayout
      // root and produce the same reference.
      return new ItemChatWordsBinding((RelativeLayout) rootView, contentTv, rlMessage, sendIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
