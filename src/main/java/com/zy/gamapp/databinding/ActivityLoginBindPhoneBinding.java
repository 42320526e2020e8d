/*
 * Binds the login phone binding screen: the bind and change buttons, a back image, a message text
 * and the phone number text, under a LinearLayout root. inflate creates the layout and optionally
 * attaches it. bind then looks up the five ids in a fixed order and returns a binding only when
 * all of them exist; otherwise it throws with the first missing id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for activity_login_bind_phone.
 */
public final class ActivityLoginBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnChange;

  /**
   * Uses the same toolbar_back_all id as the invite code screen's back image; each binding looks
   * the id up in its own tree.
   */
  @NonNull
  public final ImageView toolbarBackAll;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityLoginBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBind,
      @NonNull Button btnChange,
      @NonNull ImageView toolbarBackAll,
      @NonNull TextView tvMsg,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnChange = btnChange;
    this.toolbarBackAll = toolbarBackAll;
    this.tvMsg = tvMsg;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so a break carries the failing id past the return;
    // with tv_msg missing, the message names package:id/tv_msg.
    missingId: {
      id = R.id.btnBind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.toolbar_back_all;
      ImageView toolbarBackAll = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackAll == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityLoginBindPhoneBinding((LinearLayout) rootView, btnBind, btnChange, toolbarBackAll, tvMsg, tvPhoneNumber);
    }
    // getResourceName maps the id to its full resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
