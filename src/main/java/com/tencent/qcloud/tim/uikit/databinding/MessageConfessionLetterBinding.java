/*
 * Gives typed access to the views of the confession letter message layout. inflate loads the
 * layout and hands its root to bind, which looks up seven child views by id and passes them with
 * the root to the private constructor. The root must be a ConstraintLayout, and it is reachable
 * both through getRoot and as cardRoot. All fields are final, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;

public final class MessageConfessionLetterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivEnvelope;

  @NonNull
  public final LinearLayoutCompat layoutHint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHintPrefix;

  @NonNull
  public final TextView tvHintSuffix;

  @NonNull
  public final TextView tvSignature;

  /**
   * Private, so bind is the only way to build an instance, and bind has already rejected every
   * null child before it calls here.
   */
  private MessageConfessionLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull ImageView ivBtn, @NonNull ImageView ivEnvelope,
      @NonNull LinearLayoutCompat layoutHint, @NonNull TextView tvContent,
      @NonNull TextView tvHintPrefix, @NonNull TextView tvHintSuffix,
      @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivBtn = ivBtn;
    this.ivEnvelope = ivEnvelope;
    this.layoutHint = layoutHint;
    this.tvContent = tvContent;
    this.tvHintPrefix = tvHintPrefix;
    this.tvHintSuffix = tvHintSuffix;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageConfessionLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageConfessionLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the attaching is done below, so parent serves only to
    // build the root's layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.message_confession_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageConfessionLetterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // cardRoot is the root itself, so it needs no lookup. This cast throws ClassCastException
      // when the layout's root is not a ConstraintLayout.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      id = R.id.ivBtn;
      // findChildViewById returns the type of the variable it is assigned to. A view that has this
      // id but a different class therefore fails with ClassCastException here, not at the null
      // check.
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivEnvelope;
      ImageView ivEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvelope == null) {
        break missingId;
      }

      id = R.id.layoutHint;
      LinearLayoutCompat layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHintPrefix;
      TextView tvHintPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPrefix == null) {
        break missingId;
      }

      id = R.id.tvHintSuffix;
      TextView tvHintSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSuffix == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      return new MessageConfessionLetterBinding((ConstraintLayout) rootView, cardRoot, ivBtn,
          ivEnvelope, layoutHint, tvContent, tvHintPrefix, tvHintSuffix, tvSignature);
    }
    // id still holds the lookup that came back null, and no later lookup ran. For example, a
    // layout without tvContent fails with "Missing required view with ID: <package>:id/tvContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
