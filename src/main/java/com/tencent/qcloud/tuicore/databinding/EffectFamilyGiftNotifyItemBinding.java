/*
 * Holds typed references to the root FrameLayout and the four child views of
 * effect_family_gift_notify_item. inflate creates the layout, adds it to the parent if asked, and
 * passes it to bind. bind looks up each child by id and builds the binding only when all four are
 * found, so every field of a built binding is set.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

/**
 * View binding for effect_family_gift_notify_item (the family gift notice bar).
 */
public final class EffectFamilyGiftNotifyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView notifyBgIv;

  @NonNull
  public final TextView notifyContentTv;

  @NonNull
  public final TextView giftSendBtn;

  private EffectFamilyGiftNotifyItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView notifyBgIv, @NonNull TextView notifyContentTv, @NonNull TextView giftSendBtn) {
    this.rootView = rootView;
    this.container = container;
    this.notifyBgIv = notifyBgIv;
    this.notifyContentTv = notifyContentTv;
    this.giftSendBtn = giftSendBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectFamilyGiftNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards means bind gets the inflated root
    // itself rather than the parent that attaching would return.
    View root = inflater.inflate(R.layout.effect_family_gift_notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectFamilyGiftNotifyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the id left is the one that was
    // missing; the lookups stop at the first view that is not found.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.notifyBgIv;
      ImageView notifyBgIv = ViewBindings.findChildViewById(rootView, id);
      if (notifyBgIv == null) {
        break missingId;
      }
      id = R.id.notifyContentTv;
      TextView notifyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyContentTv == null) {
        break missingId;
      }
      id = R.id.giftSendBtn;
      TextView giftSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftSendBtn == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new EffectFamilyGiftNotifyItemBinding((FrameLayout) rootView, container, notifyBgIv, notifyContentTv, giftSendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by its full resource name, such as "<package>:id/giftSendBtn",
    // in a NullPointerException instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
