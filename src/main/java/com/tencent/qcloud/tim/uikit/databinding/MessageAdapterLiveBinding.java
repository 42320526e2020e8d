/*
 * Binds the message_adapter_live layout: a ConstraintLayout root holding one image view and four
 * text views. inflate turns the layout resource into views and passes the root to bind. bind looks
 * up the five children in a fixed order and builds the binding only if all of them are present.
 * Callers then reach the views through the public fields and getRoot.
 */
package com.tencent.qcloud.tim.uikit.databinding;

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

import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGoLive;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvTitle;

  private MessageAdapterLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLive,
      @NonNull TextView tvDes, @NonNull TextView tvGoLive, @NonNull TextView tvLiveName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLive = ivLive;
    this.tvDes = tvDes;
    this.tvGoLive = tvGoLive;
    this.tvLiveName = tvLiveName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_adapter_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView, not rootView itself, in the order ivLive, tvDes, tvGoLive,
   * tvLiveName, tvTitle. The first lookup that comes back null stops the rest.
   */
  @NonNull
  public static MessageAdapterLiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLive;
      ImageView ivLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // For example, with ivLive and tvDes present but tvGoLive absent, id stays R.id.tvGoLive.
      // tvLiveName and tvTitle are then never looked up, and the thrown message ends with
      // tvGoLive's full resource name.
      id = R.id.tvGoLive;
      TextView tvGoLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoLive == null) {
        break missingId;
      }

      id = R.id.tvLiveName;
      TextView tvLiveName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MessageAdapterLiveBinding((ConstraintLayout) rootView, ivLive, tvDes, tvGoLive,
          tvLiveName, tvTitle);
    }
    // getResourceName gives the qualified package:type/entry form, so the message names the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
