/*
 * Wraps the message_adapter_content_card_tips layout and resolves its single text child,
 * tvCardTip, into a final field, so callers can set the tip text without looking the view up
 * again.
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

public final class MessageAdapterContentCardTipsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCardTip;

  private MessageAdapterContentCardTipsBinding(LinearLayout rootView, TextView tvCardTip) {
    this.rootView = rootView;
    this.tvCardTip = tvCardTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentCardTipsBinding inflate(LayoutInflater inflater) {
    // No parent is supplied here, so the inflater creates no layout params for the root and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  public static MessageAdapterContentCardTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params at this
    // point; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.message_adapter_content_card_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentCardTipsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvCardTip;
      TextView tvCardTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardTip == null) {
        break missingId;
      }

      return new MessageAdapterContentCardTipsBinding((LinearLayout) rootView, tvCardTip);
    }
    // Reached only when tvCardTip was not found; id still holds its resource ID, which is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
