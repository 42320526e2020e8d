/*
 * Gives typed access to the views of the dialog_business layout. Both inflate overloads turn the
 * layout into a view tree and pass its root to bind, which looks up seven required descendants by
 * id in a fixed order. Only when all seven are found does bind call the private constructor, so a
 * returned binding never holds a null field. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class DialogBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final AppCompatImageView headerImg;

  @NonNull
  public final AppCompatTextView positiveBtn;

  @NonNull
  public final TextView tvButtonTips;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private DialogBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView content, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout contentView, @NonNull AppCompatImageView headerImg,
      @NonNull AppCompatTextView positiveBtn, @NonNull TextView tvButtonTips) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.contentContainer = contentContainer;
    this.contentView = contentView;
    this.headerImg = headerImg;
    this.positiveBtn = positiveBtn;
    this.tvButtonTips = tvButtonTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built, so layout_* attributes on the layout's root
    // element are ignored until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs; the parent only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_business, parent, false);
    // Requires a non-null parent; true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the first missing id in it: if close is
    // found but content is not, id equals R.id.content when control reaches the throw.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.headerImg;
      AppCompatImageView headerImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      AppCompatTextView positiveBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.tvButtonTips;
      TextView tvButtonTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTips == null) {
        break missingId;
      }

      // The root cast runs only after all seven children exist, so a wrong root type shows up as a
      // ClassCastException, not as a missing-id error.
      return new DialogBusinessBinding((ConstraintLayout) rootView, close, content, contentContainer,
          contentView, headerImg, positiveBtn, tvButtonTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
