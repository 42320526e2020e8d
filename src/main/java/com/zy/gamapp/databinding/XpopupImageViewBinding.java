/*
 * Binds the xpopup_image_view layout by direct id lookup, without the data binding runtime.
 * inflate always inflates unattached and adds the root to the parent itself only when asked, then
 * hands the root to bind. bind looks up eight required children by id in a fixed order, while the
 * root FrameLayout itself serves as the container field. The first lookup that fails ends the
 * search, and the exception names that view's resource. Every field is final and non-null once
 * construction succeeds.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.lxj.xpopup.widget.BlankView;
import com.lxj.xpopup.widget.HackyViewPager;
import com.lxj.xpopup.widget.PhotoViewContainer;

public final class XpopupImageViewBinding implements ViewBinding {
  /**
   * Refers to the same object as container; getRoot returns this one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PhotoViewContainer photoViewContainer;

  @NonNull
  public final BlankView placeholderView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvPagerIndicator;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVideoCost;

  /**
   * Private: instances are built only by bind once every required view has been found.
   */
  private XpopupImageViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout llVideo, @NonNull HackyViewPager pager,
      @NonNull PhotoViewContainer photoViewContainer, @NonNull BlankView placeholderView,
      @NonNull TextView tvCall, @NonNull TextView tvPagerIndicator, @NonNull TextView tvSave,
      @NonNull TextView tvVideoCost) {
    this.rootView = rootView;
    this.container = container;
    this.llVideo = llVideo;
    this.pager = pager;
    this.photoViewContainer = photoViewContainer;
    this.placeholderView = placeholderView;
    this.tvCall = tvCall;
    this.tvPagerIndicator = tvPagerIndicator;
    this.tvSave = tvSave;
    this.tvVideoCost = tvVideoCost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the new root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.xpopup_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupImageViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was missing,
    // so the code after it knows which view to report. Only when all eight are found does control
    // reach the return inside the block.
    missingId: {
      // The root doubles as the container, so rootView must be a FrameLayout or this cast throws
      // ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.llVideo;
      // findChildViewById searches the root's descendants for the id and returns null when there
      // is none, which is what the check below relies on.
      LinearLayout llVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = (HackyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoViewContainer = (PhotoViewContainer) ViewBindings.findChildViewById(rootView, id);
      if (photoViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      BlankView placeholderView = (BlankView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator;
      TextView tvPagerIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvVideoCost;
      TextView tvVideoCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCost == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, via container, as the container
      // field.
      return new XpopupImageViewBinding((FrameLayout) rootView, container, llVideo, pager,
          photoViewContainer, placeholderView, tvCall, tvPagerIndicator, tvSave, tvVideoCost);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the readable id, for example one ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
