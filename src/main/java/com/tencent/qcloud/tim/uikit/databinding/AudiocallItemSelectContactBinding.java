/*
 * Binds the audiocall_item_select_contact layout to a Button, an ImageView and a TextView under a
 * LinearLayout root. Inflate builds the views and calls bind. Bind finds the three children by ID
 * in order and returns a binding only when all are present; otherwise it throws for the first
 * missing ID.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;

public final class AudiocallItemSelectContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as Button, so any Button subclass placed at cb_contact satisfies the
   * lookup, including a CheckBox, which extends Button through CompoundButton.
   */
  @NonNull
  public final Button cbContact;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvUserName;

  private AudiocallItemSelectContactBinding(@NonNull LinearLayout rootView,
      @NonNull Button cbContact, @NonNull ImageView imgAvatar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbContact = cbContact;
    this.imgAvatar = imgAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiocallItemSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiocallItemSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false sizes the root's layout params from parent but leaves it
    // unattached. Attaching is left to the addView below or to whichever container later receives
    // getRoot().
    View root = inflater.inflate(R.layout.audiocall_item_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiocallItemSelectContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookups stop at the first null. If cb_contact is missing, img_avatar and tv_user_name are
      // never searched, and the message names cb_contact.
      id = R.id.cb_contact;
      Button cbContact = ViewBindings.findChildViewById(rootView, id);
      if (cbContact == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new AudiocallItemSelectContactBinding((LinearLayout) rootView, cbContact, imgAvatar,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
