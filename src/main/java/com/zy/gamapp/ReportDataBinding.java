/*
 * Gives typed access to the eight views of activity_report, including two RecyclerViews and a
 * LinearLayout, plus the factories that produce the binding. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those either
 * inflate R.layout.activity_report via inflateInternal or resolve the binding already attached to
 * a view.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_report. The Impl subclass finds the views and passes them in.
 */
public abstract class ReportDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final TextView reasonEt;

  /**
   * reportPhotos and reportRcv are separate RecyclerViews. Each needs its own adapter and layout
   * manager before it shows any rows.
   */
  @NonNull
  public final RecyclerView reportPhotos;

  @NonNull
  public final RecyclerView reportRcv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final LinearLayout toolbarBackAll;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Assigns the eight views in parameter order. The Impl subclass passes slot 1 for ivDelete
   * through slot 8 for toolbarTitle, so the two orders must agree.
   */
  protected ReportDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, ImageView photoImg, TextView reasonEt, RecyclerView reportPhotos, RecyclerView reportRcv, TextView submitBtn, LinearLayout toolbarBackAll, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.photoImg = photoImg;
    this.reasonEt = reasonEt;
    this.reportPhotos = reportPhotos;
    this.reportRcv = reportRcv;
    this.submitBtn = submitBtn;
    this.toolbarBackAll = toolbarBackAll;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ReportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportDataBinding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from activity_report, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportDataBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReportDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReportDataBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ReportDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view's binding is of a different type.
    return (ReportDataBinding) bind(component, view, R.layout.activity_report);
  }
}
