/*
 * Binds the popup_emoticon_preview layout: a ConstraintLayout root holding an emoticon image,
 * delete and move text views, a title container and a plain View. bind resolves the five children
 * in a fixed order: delete, ivEmoticon, line, llTitleContainer, move. It throws at the first one
 * that is absent, so the ids after it are never checked. The inflate overloads only create the
 * tree and forward its root to bind.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;

public final class PopupEmoticonPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatImageView ivEmoticon;

  /**
   * This field is typed as a plain View, so any widget carrying the line id satisfies the binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final AppCompatTextView move;

  private PopupEmoticonPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView delete, @NonNull AppCompatImageView ivEmoticon,
      @NonNull View line, @NonNull LinearLayout llTitleContainer,
      @NonNull AppCompatTextView move) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivEmoticon = ivEmoticon;
    this.line = line;
    this.llTitleContainer = llTitleContainer;
    this.move = move;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEmoticonPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEmoticonPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's root. When attachToParent is true,
    // the root is added to a parent that must not be null.
    View root = inflater.inflate(R.layout.popup_emoticon_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEmoticonPreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error names the first missing view.
    int id;
    // The five lookups share one id variable. Whichever break fires, the throw below reports the
    // id set just before it.
    missingId: {
      id = R.id.delete;
      AppCompatTextView delete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ivEmoticon;
      AppCompatImageView ivEmoticon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the other lookups there is no cast here, because the field is a plain View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llTitleContainer;
      LinearLayout llTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.move;
      AppCompatTextView move = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a ConstraintLayout fails with a
      // ClassCastException only after all five children have been found.
      return new PopupEmoticonPreviewBinding((ConstraintLayout) rootView, delete, ivEmoticon, line,
          llTitleContainer, move);
    }
    // For example, if both line and move are absent, only line is reported, because its break
    // fires first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
