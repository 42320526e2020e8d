/*
 * Binds a layout whose LinearLayout root holds one RecyclerView for the emoji list. inflate hands
 * the new view to bind, which finds that RecyclerView by id and throws a NullPointerException with
 * the id's resource name if it is absent.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;

public final class LayoutFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allEmojiRcv;

  private LayoutFaceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView allEmojiRcv) {
    this.rootView = rootView;
    this.allEmojiRcv = allEmojiRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_emoji_rcv;
      RecyclerView allEmojiRcv = ViewBindings.findChildViewById(rootView, id);
      if (allEmojiRcv == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new LayoutFaceBinding((LinearLayout) rootView, allEmojiRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
