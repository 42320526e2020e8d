/*
 * Wraps an inflated audience menu view, whose root is a LinearLayout, and holds typed references
 * to its six child views so callers read them as fields instead of searching by id. bind is the
 * only way to build one: it resolves the children in a fixed order and throws if any is absent.
 */
package com.tencent.liteav.showlive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.showlive.R;

/**
 * Binding for dialog_audience_menu, the audience's more-menu sheet (MoreMenuDialog binds its
 * popup view with it).
 */
public final class DialogAudienceMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnMsg;

  public final TextView effectSwitch;

  public final ImageView ivShare;

  public final TextView tvNum;

  public final TextView tvTask;

  public final TextView tvUnread;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private DialogAudienceMenuBinding(LinearLayout rootView, Button btnMsg, TextView effectSwitch,
      ImageView ivShare, TextView tvNum, TextView tvTask, TextView tvUnread) {
    this.rootView = rootView;
    this.btnMsg = btnMsg;
    this.effectSwitch = effectSwitch;
    this.ivShare = ivShare;
    this.tvNum = tvNum;
    this.tvTask = tvTask;
    this.tvUnread = tvUnread;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAudienceMenuBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before the null test, so a break out of this block carries
    // the id of the first missing view to the error below, and later lookups are not tried.
    missingId: {
      id = R.id.btnMsg;
      Button btnMsg = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.effectSwitch;
      TextView effectSwitch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (effectSwitch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root itself must be a LinearLayout or the
      // cast throws ClassCastException.
      return new DialogAudienceMenuBinding((LinearLayout) rootView, btnMsg, effectSwitch, ivShare,
          tvNum, tvTask, tvUnread);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view, for example one ending in id/tv_num when tv_num is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
