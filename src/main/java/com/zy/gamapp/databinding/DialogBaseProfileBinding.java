/*
 * Declares the views of the dialog_base_profile layout as public final fields of a data binding:
 * two ImageViews, two SVGAImageViews and three TextViews. It also provides static inflate and bind
 * entry points. The non-deprecated overloads fill in DataBindingUtil's default component and
 * forward to the deprecated ones. Those deprecated overloads do the real work through
 * ViewDataBinding's inflateInternal and bind, passing R.layout.dialog_base_profile so the library
 * builds the matching concrete binding. Fields are final and set once in the constructor, so each
 * one points at the same view for the life of the binding.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Data binding base for dialog_base_profile. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogBaseProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final SVGAImageView profileSvga;

  @NonNull
  public final SVGAImageView svgaRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores each view argument in its field exactly as given. _localFieldCount goes to
   * ViewDataBinding, which sizes its observer slots for observable fields from it.
   */
  protected DialogBaseProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIv, TextView confirmBtn, TextView descriptionTv, ImageView profileIv, SVGAImageView profileSvga, SVGAImageView svgaRl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.descriptionTv = descriptionTv;
    this.profileIv = profileIv;
    this.profileSvga = profileSvga;
    this.svgaRl = svgaRl;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogBaseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is added to root only when attachToRoot is true; with false, root just supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBaseProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's XML layout params have no
    // parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBaseProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_base_profile and returns the binding the library creates for that
    // layout id.
    return ViewDataBinding.<DialogBaseProfileBinding>inflateInternal(inflater, R.layout.dialog_base_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBaseProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DialogBaseProfileBinding>inflateInternal(inflater, R.layout.dialog_base_profile, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogBaseProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast relies on the layout id passed here
    // being dialog_base_profile's.
    return (DialogBaseProfileBinding) bind(component, view, R.layout.dialog_base_profile);
  }
}
