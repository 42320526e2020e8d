/*
 * Holds the close image, the ivGet image and the rcvSingIn list of dialogs_sign_in, with factories
 * that create or look up the binding. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward. The deprecated ones inflate
 * R.layout.dialogs_sign_in through inflateInternal, or cast the binding found for a given view.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for dialogs_sign_in. The Impl subclass finds the views and passes them in.
 */
public abstract class SignInDataBing extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGet;

  /**
   * The only list in this layout. A caller must give it an adapter and a layout manager before any
   * rows appear.
   */
  @NonNull
  public final RecyclerView rcvSingIn;

  protected SignInDataBing(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivGet, RecyclerView rcvSingIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivGet = ivGet;
    this.rcvSingIn = rcvSingIn;
  }

  @NonNull
  public static SignInDataBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the returned view
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInDataBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInDataBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInDataBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignInDataBing>inflateInternal(inflater, R.layout.dialogs_sign_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignInDataBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the view is detached and root layout attributes that need a parent are
    // not applied.
    return ViewDataBinding.<SignInDataBing>inflateInternal(inflater, R.layout.dialogs_sign_in, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SignInDataBing bind(@NonNull View view, @Nullable Object component) {
    return (SignInDataBing) bind(component, view, R.layout.dialogs_sign_in);
  }
}
