/*
 * Binds profile_icon_view: a RelativeLayout root holding a head-box ImageView, a
 * SynthesizedImageView and an SVGAImageView. bind checks the three children in the order
 * ivHeadBox, profile_icon, svga_iv, reuses the root as profileIconGroup, and throws at the first
 * child that is absent. The inflate overloads only create the tree and hand its root to bind.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gatherimage.SynthesizedImageView;

public final class ProfileIconViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadBox;

  @NonNull
  public final SynthesizedImageView profileIcon;

  /**
   * This is the same object as rootView and getRoot(), because bind fills it from the root rather
   * than from a lookup.
   */
  @NonNull
  public final RelativeLayout profileIconGroup;

  @NonNull
  public final SVGAImageView svgaIv;

  private ProfileIconViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadBox,
      @NonNull SynthesizedImageView profileIcon, @NonNull RelativeLayout profileIconGroup,
      @NonNull SVGAImageView svgaIv) {
    this.rootView = rootView;
    this.ivHeadBox = ivHeadBox;
    this.profileIcon = profileIcon;
    this.profileIconGroup = profileIconGroup;
    this.svgaIv = svgaIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. addView below attaches it only
    // on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.profile_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIconViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ivHeadBox;
      ImageView ivHeadBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBox == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      SynthesizedImageView profileIcon = (SynthesizedImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // This cast sits between two lookups and does not touch id, so a failure at svga_iv below
      // still reports svga_iv. A root that is not a RelativeLayout throws a ClassCastException
      // here.
      RelativeLayout profileIconGroup = (RelativeLayout) rootView;

      id = R.id.svga_iv;
      SVGAImageView svgaIv = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      return new ProfileIconViewBinding((RelativeLayout) rootView, ivHeadBox, profileIcon,
          profileIconGroup, svgaIv);
    }
    // For example, if the head box and icon are present but svga_iv is absent, id stays
    // R.id.svga_iv and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
