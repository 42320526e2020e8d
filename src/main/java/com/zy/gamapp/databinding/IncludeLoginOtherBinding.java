/*
 * Binds the four ImageViews of include_login_other under its LinearLayout root. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing root to bind.
 * Both inflate paths end in bind, which resolves iv_phone, iv_phone_last, iv_wechat and
 * iv_wechat_last in that order and throws on the first one missing.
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
 * View binding for include_login_other.
 */
public final class IncludeLoginOtherBinding implements ViewBinding {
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

  private IncludeLoginOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhone,
      @NonNull ImageView ivPhoneLast,
      @NonNull ImageView ivWechat,
      @NonNull ImageView ivWechatLast) {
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
  public static IncludeLoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are ignored and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_login_other, parent, false);
    // Attaching after inflation lets the same bind call serve both cases; parent must not be null
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root, not the root itself.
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

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new IncludeLoginOtherBinding((LinearLayout) rootView, ivPhone, ivPhoneLast, ivWechat, ivWechatLast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
