/*
 * Exposes the views of activity_upload_im_log, including a nested ToolBarBinding, and the static
 * ways to create or attach a binding. The component-free overloads take DataBindingUtil's default
 * component and forward to the deprecated ones. Those call ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_upload_im_log.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public abstract class UploadImLogDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chooseDateFl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView imageView;

  /**
   * A whole ToolBarBinding rather than a view, so the tool bar's own views are reached through it,
   * such as include.toolbarTitle.
   */
  @NonNull
  public final ToolBarBinding include;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView uploadBtn;

  /**
   * Stores views that a subclass resolved, in parameter order. _localFieldCount goes to the base
   * class as the number of observed fields.
   */
  public UploadImLogDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chooseDateFl, TextView dateTv, ImageView imageView, ToolBarBinding include,
      TextView textView1, TextView uploadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDateFl = chooseDateFl;
    this.dateTv = dateTv;
    this.imageView = imageView;
    this.include = include;
    this.textView1 = textView1;
    this.uploadBtn = uploadBtn;
  }

  @NonNull
  public static UploadImLogDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; whether the root is attached is decided by attachToRoot inside
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadImLogDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UploadImLogDataBinding>inflateInternal(inflater, R.layout.activity_upload_im_log, root, attachToRoot, component);
  }

  @NonNull
  public static UploadImLogDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadImLogDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the layout is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<UploadImLogDataBinding>inflateInternal(inflater, R.layout.activity_upload_im_log, null, false, component);
  }

  public static UploadImLogDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadImLogDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an activity_upload_im_log layout, since
    // bind chooses the binding type by that layout id.
    return (UploadImLogDataBinding)bind(component, view, R.layout.activity_upload_im_log);
  }
}
