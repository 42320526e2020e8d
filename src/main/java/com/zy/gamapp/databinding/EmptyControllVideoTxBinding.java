/*
 * Inflates empty_controll_video_tx, or binds a view of it, and exposes its LinearLayout root and
 * six children. These are the container and thumb RelativeLayouts, the mCoverImage
 * ShapeableImageView, the start ImageView, the surfaceContainer FrameLayout and the videoStub
 * ViewStub. inflate builds the root detached, appends it to parent if asked, and passes it to
 * bind. bind looks the children up in field order and throws a NullPointerException with the name
 * of the first missing id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for empty_controll_video_tx.
 */
public final class EmptyControllVideoTxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child RelativeLayout found by id, not the root; getRoot() returns a different view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ShapeableImageView mCoverImage;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  /**
   * Refers to the stub as found at bind time; once a ViewStub inflates, it removes itself from the
   * hierarchy, so this field keeps pointing at the stub and not at the inflated content.
   */
  @NonNull
  public final ViewStub videoStub;

  private EmptyControllVideoTxBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container,
      @NonNull ShapeableImageView mCoverImage,
      @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb,
      @NonNull ViewStub videoStub) {
    this.rootView = rootView;
    this.container = container;
    this.mCoverImage = mCoverImage;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.videoStub = videoStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyControllVideoTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyControllVideoTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's root, whatever parent is.
    View root = inflater.inflate(R.layout.empty_controll_video_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyControllVideoTxBinding bind(@NonNull View rootView) {
    int id;
    // For example, if thumb is missing, the four lookups before it succeed, id is left at
    // R.id.thumb, and the message names thumb.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mCoverImage;
      ShapeableImageView mCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (mCoverImage == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surfaceContainer;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.videoStub;
      // The stub is searched like the other children, so it has to still be in the view tree at
      // bind time for this lookup to succeed.
      ViewStub videoStub = ViewBindings.findChildViewById(rootView, id);
      if (videoStub == null) {
        break missingId;
      }

      return new EmptyControllVideoTxBinding((LinearLayout) rootView, container, mCoverImage, start, surfaceContainer, thumb, videoStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
