/*
 * Ties the item_affinity_task layout to typed references for its nine child views and its
 * ConstraintLayout root. Both inflate overloads build the view tree and end in bind, which can
 * also take a view inflated elsewhere. bind looks up each child by id and only then calls the
 * private constructor, so a binding exists only when all nine were found; a missing one makes bind
 * throw instead of returning a partial object.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;

public final class ItemAffinityTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarPanel headLeft;

  @NonNull
  public final AvatarPanel headRight;

  @NonNull
  public final ImageView ivLeftFrame;

  @NonNull
  public final ImageView ivRightFrame;

  @NonNull
  public final ImageView ivTickLeft;

  @NonNull
  public final ImageView ivTickRight;

  @NonNull
  public final TextView tvGotoFinish;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * relies on bind having rejected nulls first.
   */
  private ItemAffinityTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarPanel headLeft, @NonNull AvatarPanel headRight,
      @NonNull ImageView ivLeftFrame, @NonNull ImageView ivRightFrame,
      @NonNull ImageView ivTickLeft, @NonNull ImageView ivTickRight,
      @NonNull TextView tvGotoFinish, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.headLeft = headLeft;
    this.headRight = headRight;
    this.ivLeftFrame = ivLeftFrame;
    this.ivRightFrame = ivRightFrame;
    this.ivTickLeft = ivTickLeft;
    this.ivTickRight = ivTickRight;
    this.tvGotoFinish = tvGotoFinish;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffinityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached and its layout_ attributes are not turned
    // into LayoutParams; the caller adds it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffinityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in this call so it returns the layout root rather than parent, which is
    // what bind needs; parent, when given, still supplies LayoutParams. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_affinity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffinityTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after a
    // break.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if head_left and tv_task_name
      // were both absent, only head_left would be named in the exception.
      id = R.id.head_left;
      AvatarPanel headLeft = (AvatarPanel) ViewBindings.findChildViewById(rootView, id);
      if (headLeft == null) {
        break missingId;
      }

      id = R.id.head_right;
      AvatarPanel headRight = (AvatarPanel) ViewBindings.findChildViewById(rootView, id);
      if (headRight == null) {
        break missingId;
      }

      id = R.id.iv_left_frame;
      ImageView ivLeftFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftFrame == null) {
        break missingId;
      }

      id = R.id.iv_right_frame;
      ImageView ivRightFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightFrame == null) {
        break missingId;
      }

      id = R.id.iv_tick_left;
      ImageView ivTickLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTickLeft == null) {
        break missingId;
      }

      id = R.id.iv_tick_right;
      ImageView ivTickRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTickRight == null) {
        break missingId;
      }

      id = R.id.tv_goto_finish;
      TextView tvGotoFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGotoFinish == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other type raises
      // ClassCastException here, after all nine lookups have succeeded.
      return new ItemAffinityTaskBinding((ConstraintLayout) rootView, headLeft, headRight,
          ivLeftFrame, ivRightFrame, ivTickLeft, ivTickRight, tvGotoFinish, tvTaskDesc,
          tvTaskName);
    }
    // Reached only through a break; getResourceName turns the failed numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
