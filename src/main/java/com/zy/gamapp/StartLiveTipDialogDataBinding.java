/*
 * Gives typed access to the title, content and next-button text views of dialog_start_live_tip,
 * with static factories for the binding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() onward. The deprecated ones inflate
 * R.layout.dialog_start_live_tip via inflateInternal, or look up and cast the binding of a view
 * that already exists.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_start_live_tip. The Impl subclass finds the views and passes them in.
 */
public abstract class StartLiveTipDialogDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * All three parameters have the TextView type, so their order alone decides which view lands in
   * contentTv, nextBtn and titleTv.
   */
  protected StartLiveTipDialogDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentTv, TextView nextBtn, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.nextBtn = nextBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public static StartLiveTipDialogDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StartLiveTipDialogDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StartLiveTipDialogDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartLiveTipDialogDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StartLiveTipDialogDataBinding>inflateInternal(inflater, R.layout.dialog_start_live_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StartLiveTipDialogDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the result is a detached view that the caller must place
    // itself.
    return ViewDataBinding.<StartLiveTipDialogDataBinding>inflateInternal(inflater, R.layout.dialog_start_live_tip, null, false, component);
  }

  @NonNull
  @Deprecated
  public static StartLiveTipDialogDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (StartLiveTipDialogDataBinding) bind(component, view, R.layout.dialog_start_live_tip);
  }
}
