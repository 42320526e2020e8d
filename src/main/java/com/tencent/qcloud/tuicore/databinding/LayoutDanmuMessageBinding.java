/*
 * Gives typed access to layout_danmu_message: the root FrameLayout and, inside it, the danmu line
 * container with its avatar, noble icon, nickname and content views. inflate builds the layout and
 * passes it to bind, which looks up the five children in order and throws at the first one
 * missing, so a built binding holds all of them.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.R;

/**
 * View binding for layout_danmu_message (one danmu line over the chat).
 */
public final class LayoutDanmuMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The line that is moved by translation; its child views are what each message fills in.
   */
  @NonNull
  public final LinearLayout danmuContainer;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView nobleIconIv;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView danmuContent;

  private LayoutDanmuMessageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout danmuContainer,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView nobleIconIv,
      @NonNull TextView nickName, @NonNull TextView danmuContent) {
    this.rootView = rootView;
    this.danmuContainer = danmuContainer;
    this.avatar = avatar;
    this.nobleIconIv = nobleIconIv;
    this.nickName = nickName;
    this.danmuContent = danmuContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanmuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the value returned is the layout root, which
    // bind expects, even when a parent is given.
    View root = inflater.inflate(R.layout.layout_danmu_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanmuMessageBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported when several views are missing: the
    // earliest among container, avatar, icon, name and content.
    missingId: {
      id = R.id.danmuContainer;
      LinearLayout danmuContainer = ViewBindings.findChildViewById(rootView, id);
      if (danmuContainer == null) {
        break missingId;
      }
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.nobleIconIv;
      AppCompatImageView nobleIconIv = ViewBindings.findChildViewById(rootView, id);
      if (nobleIconIv == null) {
        break missingId;
      }
      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }
      id = R.id.danmuContent;
      TextView danmuContent = ViewBindings.findChildViewById(rootView, id);
      if (danmuContent == null) {
        break missingId;
      }
      // findChildViewById searches below the root, so the root view itself is not one of the five
      // children it can match.
      return new LayoutDanmuMessageBinding((FrameLayout) rootView, danmuContainer, avatar, nobleIconIv, nickName, danmuContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
