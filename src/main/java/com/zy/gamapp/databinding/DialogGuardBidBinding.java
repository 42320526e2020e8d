/*
 * Gives typed access to the guard bid dialog layout: four images, two plain text views and a
 * RadiusTextView, under a ConstraintLayout root. Either inflate overload builds the tree and
 * passes the root to bind. bind finds each child by id in order and returns a binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class DialogGuardBidBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed to bind as the parent of every other field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivGuardHead;

  @NonNull
  public final ImageView ivGuardTag;

  @NonNull
  public final ImageView ivGuardTargetHead;

  @NonNull
  public final TextView tvContent;

  /**
   * RadiusTextView comes from the tuicore view package, and bind finds it under the id
   * tvOneClickGuard.
   */
  @NonNull
  public final RadiusTextView tvOneClickGuard;

  @NonNull
  public final TextView tvUpValue;

  /**
   * Private, so bind is the only source of instances and no field is ever null.
   */
  private DialogGuardBidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView ivGuardHead,
      @NonNull ImageView ivGuardTag, @NonNull ImageView ivGuardTargetHead,
      @NonNull TextView tvContent, @NonNull RadiusTextView tvOneClickGuard,
      @NonNull TextView tvUpValue) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivGuardHead = ivGuardHead;
    this.ivGuardTag = ivGuardTag;
    this.ivGuardTargetHead = ivGuardTargetHead;
    this.tvContent = tvContent;
    this.tvOneClickGuard = tvOneClickGuard;
    this.tvUpValue = tvUpValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static DialogGuardBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static DialogGuardBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated top view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_guard_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardBidBinding bind(@NonNull View rootView) {
    // Holds the id being searched, which the code after the labeled block reads on failure.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivGuardHead;
      ImageView ivGuardHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardHead == null) {
        break missingId;
      }

      id = R.id.ivGuardTag;
      ImageView ivGuardTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardTag == null) {
        break missingId;
      }

      id = R.id.ivGuardTargetHead;
      ImageView ivGuardTargetHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardTargetHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOneClickGuard;
      RadiusTextView tvOneClickGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickGuard == null) {
        break missingId;
      }

      id = R.id.tvUpValue;
      TextView tvUpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogGuardBidBinding((ConstraintLayout) rootView, imageView1, ivGuardHead,
          ivGuardTag, ivGuardTargetHead, tvContent, tvOneClickGuard, tvUpValue);
    }
    // Reached only by a break; the id becomes its readable resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
