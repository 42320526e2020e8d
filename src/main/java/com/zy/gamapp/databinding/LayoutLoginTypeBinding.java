/*
 * Looks up four image views in layout_login_type under a LinearLayout root and exposes them as
 * final fields. The three-argument inflate is the only inflate overload here, so callers must
 * always pass a parent, or null, and an attach flag. bind throws NullPointerException with the
 * resource name of the first id it cannot find.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

/**
 * Binds layout_login_type: the WeChat and phone login icons, each with its "last used" mark.
 */
public final class LayoutLoginTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPhoneLast;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatLast;

  /**
   * Only bind calls this, with all four views already confirmed non-null.
   */
  private LayoutLoginTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPhoneLast, @NonNull ImageView ivWechat, @NonNull ImageView ivWechatLast) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.ivPhoneLast = ivPhoneLast;
    this.ivWechat = ivWechat;
    this.ivWechatLast = ivWechatLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent; attaching happens below only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginTypeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path reports which view was missing.
    int id;
    // The lookups run in the order phone, phone last, wechat, wechat last; the first null breaks
    // out of the labelled block and skips the constructor.
    missingId: {
      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }
      id = R.id.iv_phone_last;
      ImageView ivPhoneLast = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLast == null) {
        break missingId;
      }
      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }
      id = R.id.iv_wechat_last;
      ImageView ivWechatLast = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLast == null) {
        break missingId;
      }
      // Runs only after all four lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutLoginTypeBinding((LinearLayout) rootView, ivPhone, ivPhoneLast, ivWechat,
          ivWechatLast);
    }
    // Runs only after a break, resolving the failing id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
