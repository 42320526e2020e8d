/*
 * Binds the message_adapter_content_chatterboxes layout, whose root is a ConstraintLayout, to six
 * typed child views held in final public fields. Both inflate overloads build the view tree and
 * then call bind. bind resolves each child by ID and either returns a complete binding or throws,
 * so a caller never receives a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterContentChatterboxesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clViewSelf;

  public final ImageView iv;

  public final RecyclerView rcvChatterBox;

  public final TextView textView;

  public final TextView textView3;

  public final TextView tvAccept;

  private MessageAdapterContentChatterboxesBinding(ConstraintLayout rootView,
      ConstraintLayout clViewSelf, ImageView iv, RecyclerView rcvChatterBox, TextView textView,
      TextView textView3, TextView tvAccept) {
    this.rootView = rootView;
    this.clViewSelf = clViewSelf;
    this.iv = iv;
    this.rcvChatterBox = rcvChatterBox;
    this.textView = textView;
    this.textView3 = textView3;
    this.tvAccept = tvAccept;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentChatterboxesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  public static MessageAdapterContentChatterboxesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_adapter_content_chatterboxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentChatterboxesBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // The label and the later String variable can share the name missingId, because Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      id = R.id.clViewSelf;
      // Lookups run in this fixed order and stop at the first miss; a view that is found but has
      // the wrong type throws ClassCastException at its cast instead.
      ConstraintLayout clViewSelf = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clViewSelf == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rcvChatterBox;
      RecyclerView rcvChatterBox = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvChatterBox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      // Casting the root assumes the passed view is a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new MessageAdapterContentChatterboxesBinding((ConstraintLayout) rootView, clViewSelf,
          iv, rcvChatterBox, textView, textView3, tvAccept);
    }
    // For example, if clViewSelf and iv are found but rcvChatterBox is not, id equals
    // R.id.rcvChatterBox, so the message names rcvChatterBox and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
