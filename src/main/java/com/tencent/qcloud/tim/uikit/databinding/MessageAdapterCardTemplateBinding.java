/*
 * Gives typed access to four child views of the message_adapter_card_template layout, which is
 * rooted in a FrameLayout. The two inflate methods create the tree and then call bind, which may
 * also be called on an existing tree. bind checks every child before building the object, so all
 * four fields stay non-null for the life of the binding. Nothing is cached beyond these final
 * fields.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterCardTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final TextView jumpToBtn;

  /**
   * Declared as AppCompatImageView, so the view under R.id.templateCardContainer must be one or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatImageView templateCardContainer;

  @NonNull
  public final TextView tvDescribe;

  private MessageAdapterCardTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivity, @NonNull TextView jumpToBtn,
      @NonNull AppCompatImageView templateCardContainer, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.jumpToBtn = jumpToBtn;
    this.templateCardContainer = templateCardContainer;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterCardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the root itself comes back for binding.
    View root = inflater.inflate(R.layout.message_adapter_card_template, parent, false);
    // Attaching happens here, by hand. The parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterCardTemplateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID so the exception can name it.
    int id;
    // Checks run ivActivity, jumpToBtn, templateCardContainer, tvDescribe, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.ivActivity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.jumpToBtn;
      TextView jumpToBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpToBtn == null) {
        break missingId;
      }

      id = R.id.templateCardContainer;
      AppCompatImageView templateCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateCardContainer == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of the wrong type is detected only after all
      // four IDs were found.
      return new MessageAdapterCardTemplateBinding((FrameLayout) rootView, ivActivity, jumpToBtn,
          templateCardContainer, tvDescribe);
    }
    // For example, if only tvDescribe is absent, id still holds R.id.tvDescribe and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
