/*
 * Binds the message_adapter_item_redpacket_tips layout, whose FrameLayout root holds one required
 * text view, chat_tips_tv. inflate creates the view tree and hands it to bind, which finds the
 * text view and wraps it together with the root.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterItemRedpacketTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatTipsTv;

  private MessageAdapterItemRedpacketTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chatTipsTv) {
    this.rootView = rootView;
    this.chatTipsTv = chatTipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterItemRedpacketTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterItemRedpacketTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only gives the root its layout params. The root is added to the parent
    // below, and only when attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.message_adapter_item_redpacket_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterItemRedpacketTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_tips_tv;
      TextView chatTipsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTipsTv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout. A root of any other type fails here
      // with a ClassCastException, even when chat_tips_tv was found.
      return new MessageAdapterItemRedpacketTipsBinding((FrameLayout) rootView, chatTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
