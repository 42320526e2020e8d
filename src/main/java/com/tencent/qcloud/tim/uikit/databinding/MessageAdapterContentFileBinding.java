/*
 * Binds the message_adapter_content_file layout, which has a LinearLayout root, to an icon image
 * and three text views: fileNameTv, fileSizeTv and fileStatusTv. Both inflate overloads create the
 * views and defer to bind. bind fills every field or throws, so a returned binding has no null
 * field.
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

import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterContentFileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView fileIconIv;

  public final TextView fileNameTv;

  public final TextView fileSizeTv;

  public final TextView fileStatusTv;

  /**
   * Each argument is a view already found under rootView; the binding only holds references and
   * creates no views.
   */
  private MessageAdapterContentFileBinding(LinearLayout rootView, ImageView fileIconIv,
      TextView fileNameTv, TextView fileSizeTv, TextView fileStatusTv) {
    this.rootView = rootView;
    this.fileIconIv = fileIconIv;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.fileStatusTv = fileStatusTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageAdapterContentFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding manually below gives the root its layout params from parent
    // while leaving attachment to the caller.
    View root = inflater.inflate(R.layout.message_adapter_content_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentFileBinding bind(View rootView) {
    // ID of the view currently being looked up; it is left at the failing ID when the block is
    // exited early.
    int id;
    missingId: {
      id = R.id.file_icon_iv;
      ImageView fileIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileIconIv == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.file_status_tv;
      TextView fileStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileStatusTv == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a LinearLayout or this cast throws.
      return new MessageAdapterContentFileBinding((LinearLayout) rootView, fileIconIv, fileNameTv,
          fileSizeTv, fileStatusTv);
    }
    // With file_icon_iv and file_name_tv present but file_size_tv absent, the break leaves id at
    // R.id.file_size_tv, so only that view is named and file_status_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
