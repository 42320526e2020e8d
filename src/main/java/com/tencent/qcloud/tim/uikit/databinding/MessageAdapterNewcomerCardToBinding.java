/*
 * Binds the message_adapter_newcomer_card_to layout using the same five ids, view types and lookup
 * order as the newcomer from-card binding; only the layout resource it inflates is different.
 * inflate produces the view tree and forwards it to bind. bind finds avatar0, baseInfo,
 * confirmBtn, content and title beneath the ConstraintLayout root. It returns a binding that holds
 * them as non-null public fields.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterNewcomerCardToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar0;

  @NonNull
  public final AppCompatTextView baseInfo;

  @NonNull
  public final AppCompatTextView confirmBtn;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView title;

  private MessageAdapterNewcomerCardToBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar0, @NonNull AppCompatTextView baseInfo,
      @NonNull AppCompatTextView confirmBtn, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.avatar0 = avatar0;
    this.baseInfo = baseInfo;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterNewcomerCardToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterNewcomerCardToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. The manual addView below then attaches it, so a call with attachToParent
    // true and a null parent fails there.
    View root = inflater.inflate(R.layout.message_adapter_newcomer_card_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterNewcomerCardToBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the constructor to the throw below, leaving id on the
    // failed lookup. For example, if only content is missing, the message names content and title
    // is never checked.
    missingId: {
      id = R.id.avatar0;
      ShapeableImageView avatar0 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar0 == null) {
        break missingId;
      }

      id = R.id.baseInfo;
      AppCompatTextView baseInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      AppCompatTextView confirmBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. The constructor only stores the views, so the
      // binding keeps references into this one inflated tree.
      return new MessageAdapterNewcomerCardToBinding((ConstraintLayout) rootView, avatar0, baseInfo,
          confirmBtn, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
