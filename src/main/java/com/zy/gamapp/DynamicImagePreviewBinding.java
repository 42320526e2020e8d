/*
 * Typed view holder for the activity_dynamic_image_preview layout, built on the androidx data
 * binding base class. inflate creates the layout via ViewDataBinding.inflateInternal, and bind
 * wraps a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before forwarding to the deprecated ones. The protected
 * constructor keeps each of the eight views it receives in a final public field.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_dynamic_image_preview. The Impl subclass finds the views and passes them in.
 */
public abstract class DynamicImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rcvDynamic;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * Three ImageViews and three TextViews come in runs, so swapping neighbours compiles yet binds
   * the wrong view. The order must match the caller's.
   */
  protected DynamicImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivHead, ImageView ivImg, RecyclerView rcvDynamic, View space, TextView tvFollow, TextView tvMessage, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.rcvDynamic = rcvDynamic;
    this.space = space;
    this.tvFollow = tvFollow;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @NonNull
  public static DynamicImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static DynamicImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DynamicImagePreviewBinding bind(@NonNull View view) {
    // Wraps an existing view; the forwarded call fixes R.layout.activity_dynamic_image_preview as
    // the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicImagePreviewBinding>inflateInternal(inflater, R.layout.activity_dynamic_image_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DynamicImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DynamicImagePreviewBinding>inflateInternal(inflater, R.layout.activity_dynamic_image_preview, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DynamicImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Overload resolution picks the library's static bind(Object, View, int), and the cast narrows
    // its result.
    return (DynamicImagePreviewBinding) bind(component, view, R.layout.activity_dynamic_image_preview);
  }
}
