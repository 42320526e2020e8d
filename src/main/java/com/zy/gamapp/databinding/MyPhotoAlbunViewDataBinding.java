/*
 * Declares the typed view fields of the photo-album data-binding layout and the static factories
 * that create a binding for it. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass R.layout.activity_my_photo_album
 * to ViewDataBinding. The library then builds the concrete subclass, and that subclass calls the
 * protected constructor with the seven views it found by id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_my_photo_album. The Impl subclass finds the views and passes them in.
 */
public abstract class MyPhotoAlbunViewDataBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout exampleImgLl;

  @NonNull
  public final RecyclerView photoAlbumRcv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final LinearLayout toolbarBackAll;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView uploadPhotoBtn;

  /**
   * Declared as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View topView;

  /**
   * The seven view arguments are stored in the order the subclass passes them; _localFieldCount
   * goes to ViewDataBinding untouched.
   */
  protected MyPhotoAlbunViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout exampleImgLl, RecyclerView photoAlbumRcv, ImageView photoIv, LinearLayout toolbarBackAll, TextView toolbarTitle, TextView uploadPhotoBtn, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exampleImgLl = exampleImgLl;
    this.photoAlbumRcv = photoAlbumRcv;
    this.photoIv = photoIv;
    this.toolbarBackAll = toolbarBackAll;
    this.toolbarTitle = toolbarTitle;
    this.uploadPhotoBtn = uploadPhotoBtn;
    this.topView = topView;
  }

  @NonNull
  public static MyPhotoAlbunViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater use its layout params; attachToRoot decides whether the
    // new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyPhotoAlbunViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyPhotoAlbunViewDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPhotoAlbunViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyPhotoAlbunViewDataBinding>inflateInternal(inflater, R.layout.activity_my_photo_album, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyPhotoAlbunViewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root is returned detached.
    return ViewDataBinding.<MyPhotoAlbunViewDataBinding>inflateInternal(inflater, R.layout.activity_my_photo_album, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyPhotoAlbunViewDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_my_photo_album tree; the cast assumes the
    // library built this type for it.
    return (MyPhotoAlbunViewDataBinding) bind(component, view, R.layout.activity_my_photo_album);
  }
}
