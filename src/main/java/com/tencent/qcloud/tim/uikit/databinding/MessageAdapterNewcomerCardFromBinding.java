/*
 * Binds the message_adapter_newcomer_card_from layout: a ConstraintLayout root with a
 * ShapeableImageView avatar0 and four AppCompatTextViews (baseInfo, confirmBtn, content and
 * title). inflate builds the tree from the resource and then calls bind. bind finds each view by
 * id below the root and casts it to its field's type. The binding is returned only when all five
 * are found, so code holding it can read the fields without null checks.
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

public final class MessageAdapterNewcomerCardFromBinding implements ViewBinding {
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

  private MessageAdapterNewcomerCardFromBinding(@NonNull ConstraintLayout rootView,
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
  public static MessageAdapterNewcomerCardFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterNewcomerCardFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. The root is added by hand
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_newcomer_card_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterNewcomerCardFromBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar0;
      // The cast relies on the layout. A view with this id but of a different type throws
      // ClassCastException instead of reaching the missing-id report.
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

      // title is checked last, so its absence is reported only after the four earlier ids were all
      // found. If avatar0 is missing, id stays R.id.avatar0 and nothing else is looked up.
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, the same type that getRoot returns.
      return new MessageAdapterNewcomerCardFromBinding((ConstraintLayout) rootView, avatar0,
          baseInfo, confirmBtn, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
