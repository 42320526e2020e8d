/*
 * Binds the four TextViews of the dialog_conversation_filter layout, whose root must be a
 * LinearLayout, to typed fields. inflate creates the views and passes the root to bind. bind finds
 * each TextView by id in a fixed order and throws if any is absent, so every instance holds all
 * four.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;

public final class DialogConversationFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCloseNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnReply;

  @NonNull
  public final TextView tvUnReplySelf;

  private DialogConversationFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCloseNum, @NonNull TextView tvTime, @NonNull TextView tvUnReply,
      @NonNull TextView tvUnReplySelf) {
    this.rootView = rootView;
    this.tvCloseNum = tvCloseNum;
    this.tvTime = tvTime;
    this.tvUnReply = tvUnReply;
    this.tvUnReplySelf = tvUnReplySelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConversationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams for the root. Adding happens
    // below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_conversation_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A null lookup breaks to the throw with id still set, so the message names the first missing
    // view. For example, tv_unReply is named when tv_close_num and tv_time were found but it was
    // not.
    missingId: {
      id = R.id.tv_close_num;
      TextView tvCloseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unReply;
      TextView tvUnReply = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReply == null) {
        break missingId;
      }

      id = R.id.tv_unReply_self;
      TextView tvUnReplySelf = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReplySelf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogConversationFilterBinding((LinearLayout) rootView, tvCloseNum, tvTime,
          tvUnReply, tvUnReplySelf);
    }
    // getResourceName turns the recorded id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
