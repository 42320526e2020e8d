/*
 * Wraps the audiocall_item_selected_contact layout: a RelativeLayout root holding one required
 * ImageView. Inflate builds the views and passes the root to bind. Bind finds the image by ID and
 * either returns the binding or throws with that ID's resource name.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;

public final class AudiocallItemSelectedContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * AudiocallItemSelectContactBinding also uses R.id.img_avatar. Because each lookup searches only
   * under its own root view, the shared ID does not make the two bindings find each other's views.
   */
  @NonNull
  public final ImageView imgAvatar;

  private AudiocallItemSelectedContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAvatar) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiocallItemSelectedContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiocallItemSelectedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the method always returns the layout
    // root, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.audiocall_item_selected_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiocallItemSelectedContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after the image lookup succeeds.
      return new AudiocallItemSelectedContactBinding((RelativeLayout) rootView, imgAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
