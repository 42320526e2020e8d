/*
 * Inflates the dialog_upload_head layout and binds an upload text view, three ImageView fields and
 * a content text view under a ConstraintLayout root. The inflate overloads create the view tree
 * and give it to bind, which finds each child in order and either constructs the binding or throws
 * NullPointerException naming the first missing id. Callers read and update these views through
 * the final fields.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

public final class DialogUploadHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUploadAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCharm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  private DialogUploadHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUploadAvatar, @NonNull ImageView ivAvatar, @NonNull ImageView ivCharm,
      @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnUploadAvatar = btnUploadAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCharm = ivCharm;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not converted into LayoutParams; the
    // caller must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only informs LayoutParams, and the optional addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upload_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnUploadAvatar, ivAvatar, ivCharm, iv_close, tvContent, and each step sets
    // id first so the error names the failed view.
    missingId: {
      id = R.id.btnUploadAvatar;
      TextView btnUploadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCharm;
      ImageView ivCharm = ViewBindings.findChildViewById(rootView, id);
      if (ivCharm == null) {
        break missingId;
      }

      // This id uses the snake_case name iv_close, the same resource DialogTaskGuideBinding looks
      // up, while the field is named ivClose.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All five children were found; the cast requires a ConstraintLayout root, otherwise
      // ClassCastException.
      return new DialogUploadHeadBinding((ConstraintLayout) rootView, btnUploadAvatar, ivAvatar,
          ivCharm, ivClose, tvContent);
    }
    // Example: if only tvContent is missing, the first four lookups pass, id is R.id.tvContent,
    // and the message ends in a name of the form package:id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
