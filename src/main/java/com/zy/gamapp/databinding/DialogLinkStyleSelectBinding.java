/*
 * Abstract data-binding base that holds five views of dialog_link_style_select: two ImageViews and
 * three TextViews. Its static factories either inflate that layout or bind an existing view. The
 * concrete subclass finds the views and passes them to the protected constructor. The
 * non-deprecated factories fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take the component explicitly.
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

/**
 * Data binding base for dialog_link_style_select. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogLinkStyleSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLink1;

  @NonNull
  public final ImageView ivLink2;

  @NonNull
  public final TextView rtSelect1;

  @NonNull
  public final TextView rtSelect2;

  @NonNull
  public final TextView tvLinkOpen;

  /**
   * Each view is stored as-is in a final field, so the fields cannot be re-pointed after
   * construction. _localFieldCount goes to ViewDataBinding, which uses it to size its
   * observable-field tracking.
   */
  protected DialogLinkStyleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLink1, ImageView ivLink2, TextView rtSelect1, TextView rtSelect2, TextView tvLinkOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLink1 = ivLink1;
    this.ivLink2 = ivLink2;
    this.rtSelect1 = rtSelect1;
    this.rtSelect2 = rtSelect2;
    this.tvLinkOpen = tvLinkOpen;
  }

  @NonNull
  public static DialogLinkStyleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLinkStyleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is not attached anywhere and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLinkStyleSelectBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkStyleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating paths end here. The layout id is fixed, so only dialog_link_style_select can
    // produce this binding type.
    return ViewDataBinding.<DialogLinkStyleSelectBinding>inflateInternal(inflater, R.layout.dialog_link_style_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLinkStyleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent.
    return ViewDataBinding.<DialogLinkStyleSelectBinding>inflateInternal(inflater, R.layout.dialog_link_style_select, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogLinkStyleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is a
    // DialogLinkStyleSelectBinding.
    return (DialogLinkStyleSelectBinding) bind(component, view, R.layout.dialog_link_style_select);
  }
}
