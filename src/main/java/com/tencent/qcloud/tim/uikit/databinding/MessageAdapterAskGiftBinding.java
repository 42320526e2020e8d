/*
 * Wraps one message_adapter_ask_gift tree, rooted in a LinearLayout, and exposes five of its
 * children as final fields. inflate builds the tree and delegates to bind, which looks up each
 * child in a fixed order. bind calls the private constructor only once all five are found, so
 * callers never see a partly bound object. The binding keeps no state beyond these view
 * references.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterAskGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Typed as ImageView, so the view declared under R.id.tvGift in the layout must be an ImageView
   * or a subclass of it.
   */
  @NonNull
  public final ImageView tvGift;

  @NonNull
  public final TextView tvManHide;

  private MessageAdapterAskGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGift, @NonNull TextView tv1, @NonNull TextView tvDescribe,
      @NonNull ImageView tvGift, @NonNull TextView tvManHide) {
    this.rootView = rootView;
    this.clGift = clGift;
    this.tv1 = tv1;
    this.tvDescribe = tvDescribe;
    this.tvGift = tvGift;
    this.tvManHide = tvManHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterAskGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root is what gets bound. The parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.message_adapter_ask_gift, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterAskGiftBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID so the exception can name it.
    int id;
    // The five checks run in field order, and the first null result stops the rest.
    missingId: {
      id = R.id.clGift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvGift;
      ImageView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvManHide;
      TextView tvManHide = ViewBindings.findChildViewById(rootView, id);
      if (tvManHide == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type throws
      // ClassCastException only after all five IDs were found.
      return new MessageAdapterAskGiftBinding((LinearLayout) rootView, clGift, tv1, tvDescribe,
          tvGift, tvManHide);
    }
    // getResourceName turns id into package:id/entry form for the message. For example, a missing
    // tvManHide is reported only after the other four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
