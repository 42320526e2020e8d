/*
 * Binds a row whose LinearLayout root holds a delete image and a name label. inflate loads the
 * layout and hands the root to bind. bind looks up both children by id and throws when either one
 * is missing, otherwise it returns a holder whose fields never change.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yuetian.R;

public final class ItemChatGreetChooseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView deleteIv;

  public final TextView nameTv;

  private ItemChatGreetChooseBinding(LinearLayout rootView, ImageView deleteIv,
      TextView nameTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.nameTv = nameTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChatGreetChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChatGreetChooseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This inflates against the parent without attaching to it, then adds the root only when
    // attachToParent is true. A null parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.item_chat_greet_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChatGreetChooseBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. It runs only after both lookups
      // have succeeded.
      return new ItemChatGreetChooseBinding((LinearLayout) rootView, deleteIv, nameTv);
    }
    // id still holds the lookup that failed, checked in the order delete_iv then name_tv, so the
    // message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
