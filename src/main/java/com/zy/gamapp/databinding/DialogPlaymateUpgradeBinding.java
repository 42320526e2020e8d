/*
 * Inflates dialog_playmate_upgrade, or wraps an already inflated copy, and exposes the
 * LinearLayout root, two ImageViews (ivBg and iv_close) and the tvUpgrade TextView. inflate
 * delegates to bind, which requires all three children and stops at the first one that is missing.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_playmate_upgrade.
 */
public final class DialogPlaymateUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvUpgrade;

  private DialogPlaymateUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivClose,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaymateUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaymateUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_playmate_upgrade, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null; the root
      // is appended as parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaymateUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivBg, iv_close, tvUpgrade. For example, if both iv_close and
    // tvUpgrade are absent, id is iv_close when the block is left, and that is the name reported.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The layout id is the snake_case name iv_close, while the field carries the camelCase form.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      return new DialogPlaymateUpgradeBinding((LinearLayout) rootView, ivBg, ivClose, tvUpgrade);
    }
    // Reached only after a break, with id pointing at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
