/*
 * Gives typed access to the ImageView ivLike, the LinearLayout llWomenHi and the TextView tvLke
 * inside a FrameLayout root. Only bind is offered, so the caller inflates the layout itself and
 * passes its root.
 */
package com.zy.gamapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * Views of include_video_details_greet, the greet / private-message button of the video details
 * screen.
 */
public final class IncludeVideoDetailsGreetBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivLike;

  public final LinearLayout llWomenHi;

  public final TextView tvLke;

  private IncludeVideoDetailsGreetBinding(FrameLayout rootView, ImageView ivLike,
      LinearLayout llWomenHi, TextView tvLke) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.llWomenHi = llWomenHi;
    this.tvLke = tvLke;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static IncludeVideoDetailsGreetBinding bind(View rootView) {
    // The order of ids must match the casts below: views[0] becomes the ImageView, views[1] the
    // LinearLayout and views[2] the TextView.
    int[] ids = {R.id.ivLike, R.id.llWomenHi, R.id.tvLke};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Throws on the first absent id, so later ids are not searched.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new IncludeVideoDetailsGreetBinding((FrameLayout) rootView, (ImageView) views[0],
        (LinearLayout) views[1], (TextView) views[2]);
  }
}
