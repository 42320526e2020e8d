/*
 * Binds the conversation task item layout, rooted in a ConstraintLayout, to four typed child
 * references. Inflation always happens detached and is followed by an optional addView and then by
 * bind. bind resolves the four ids in order and either builds the holder or throws an exception
 * naming the first missing id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ItemConversationTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView statusIv;

  /**
   * This is the only field typed as RadiusTextView. The view under the statusTv id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusTextView statusTv;

  @NonNull
  public final TextView taskNameTv;

  private ItemConversationTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull ImageView statusIv, @NonNull RadiusTextView statusTv,
      @NonNull TextView taskNameTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.taskNameTv = taskNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent and only lets parent supply layout params. The view is then
    // added explicitly, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conversation_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationTaskBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the exception after the block names the one that
    // returned null.
    int id;
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      RadiusTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.taskNameTv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      // The root is cast only after all four children have been found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here rather than the missing-view
      // exception.
      return new ItemConversationTaskBinding((ConstraintLayout) rootView, iconIv, statusIv, statusTv,
          taskNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
