/*
 * Wraps the message_adapter_content_family_tips layout, a LinearLayout that holds one required
 * text view, chat_tips_tv, which is exposed as chatTipsTv.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterContentFamilyTipsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView chatTipsTv;

  private MessageAdapterContentFamilyTipsBinding(LinearLayout rootView, TextView chatTipsTv) {
    this.rootView = rootView;
    this.chatTipsTv = chatTipsTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentFamilyTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params apply, then attaches only on request;
   * a null parent combined with attachToParent true fails at addView.
   */
  public static MessageAdapterContentFamilyTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_adapter_content_family_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentFamilyTipsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chat_tips_tv;
      // Searches under rootView for this ID; a null result means the layout lacks the view and
      // sends control past the block.
      TextView chatTipsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTipsTv == null) {
        break missingId;
      }

      return new MessageAdapterContentFamilyTipsBinding((LinearLayout) rootView, chatTipsTv);
    }
    // The exception carries the full resource name of chat_tips_tv rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
