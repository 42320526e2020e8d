/*
 * Binds the notification-prompt layout, which has a close icon, a message container, an open
 * button and a title, into typed fields. bind() looks up the children in order and throws on the
 * first id it cannot find. rlNotify is the root itself, not a looked-up child. inflate() creates
 * the tree and then delegates to bind().
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

public final class LayoutNotifyOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout messageTv;

  @NonNull
  public final TextView openBtn;

  @NonNull
  public final RelativeLayout rlNotify;

  @NonNull
  public final TextView title;

  private LayoutNotifyOpenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout messageTv, @NonNull TextView openBtn,
      @NonNull RelativeLayout rlNotify, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.messageTv = messageTv;
    this.openBtn = openBtn;
    this.rlNotify = rlNotify;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned, then attaches it by hand when requested. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_notify_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyOpenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_btn;
      // A null result breaks out, leaving id at this value. For example, if close_btn exists but
      // message_tv does not, the exception names message_tv.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.message_tv;
      LinearLayout messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.open_btn;
      TextView openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      // The root view is used directly as rlNotify, so no lookup happens and id is not changed at
      // this step. The cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlNotify = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and rlNotify refer to the same object.
      return new LayoutNotifyOpenBinding((RelativeLayout) rootView, closeBtn, messageTv, openBtn,
          rlNotify, title);
    }
    // Only the three child lookups and the title lookup can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
