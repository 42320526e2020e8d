/*
 * Binds the seat animation layout. inflate creates the tree from R.layout.seat_anim_layout and
 * hands the root to bind. bind resolves an AnimView, an avatar ShapeableImageView, a
 * LinearLayoutCompat container and an AppCompatTextView title by id and stores them beside the
 * FrameLayout root. Each lookup is cast to its declared widget type, so the layout must use those
 * classes or subclasses under these ids. bind can also be called directly on a root inflated
 * elsewhere.
 */
package com.tencent.qcloud.tuicore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qgame.animplayer.AnimView;

public final class SeatAnimLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimView seatAnimView;

  @NonNull
  public final ShapeableImageView seatInfoAvatar;

  @NonNull
  public final LinearLayoutCompat seatInfoLayout;

  @NonNull
  public final AppCompatTextView seatInfoTitle;

  private SeatAnimLayoutBinding(@NonNull FrameLayout rootView, @NonNull AnimView seatAnimView,
      @NonNull ShapeableImageView seatInfoAvatar, @NonNull LinearLayoutCompat seatInfoLayout,
      @NonNull AppCompatTextView seatInfoTitle) {
    this.rootView = rootView;
    this.seatAnimView = seatAnimView;
    this.seatInfoAvatar = seatInfoAvatar;
    this.seatInfoLayout = seatInfoLayout;
    this.seatInfoTitle = seatInfoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root itself when asked; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.seat_anim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatAnimLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Lookups run in field order and stop at the first null, and id then names that view; for
    // example, a missing title leaves id at R.id.seatInfoTitle after the three earlier views were
    // found.
    missingId: {
      id = R.id.seatAnimView;
      AnimView seatAnimView = (AnimView) ViewBindings.findChildViewById(rootView, id);
      if (seatAnimView == null) {
        break missingId;
      }

      id = R.id.seatInfoAvatar;
      // A view of another class under this id causes a ClassCastException here, unlike the
      // NullPointerException thrown for an absent view.
      ShapeableImageView seatInfoAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (seatInfoAvatar == null) {
        break missingId;
      }

      id = R.id.seatInfoLayout;
      LinearLayoutCompat seatInfoLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (seatInfoLayout == null) {
        break missingId;
      }

      id = R.id.seatInfoTitle;
      AppCompatTextView seatInfoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (seatInfoTitle == null) {
        break missingId;
      }

      // Only this return leaves the block normally; the root itself is cast, so a root that is not
      // a FrameLayout also fails here.
      return new SeatAnimLayoutBinding((FrameLayout) rootView, seatAnimView, seatInfoAvatar,
          seatInfoLayout, seatInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the first missing view, such as
    // package:id/seatAnimView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
