/*
 * Holds the one named view of activity_gift_diamond_introduction and offers the usual ways to get
 * a binding for that layout. The three short overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones. Those hand the layout id to ViewDataBinding's
 * inflateInternal or bind, and the library then creates the matching subclass, which passes
 * backBtn into the constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_gift_diamond_introduction. The Impl subclass finds the views and passes them in.
 */
public abstract class GiftDiamondDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because nothing is
   * observed.
   */
  protected GiftDiamondDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
  }

  @NonNull
  public static GiftDiamondDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftDiamondDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftDiamondDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftDiamondDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftDiamondDataBinding>inflateInternal(inflater, R.layout.activity_gift_diamond_introduction, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftDiamondDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<GiftDiamondDataBinding>inflateInternal(inflater, R.layout.activity_gift_diamond_introduction, null, false, component);
  }

  @NonNull
  @Deprecated
  public static GiftDiamondDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view by naming activity_gift_diamond_introduction
    // as its layout.
    return (GiftDiamondDataBinding) bind(component, view, R.layout.activity_gift_diamond_introduction);
  }
}
