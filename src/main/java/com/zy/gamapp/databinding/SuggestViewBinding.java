/*
 * Holds the views of activity_suggest (three TextViews, three ImageViews and a RecyclerView) as
 * final fields set once in a protected constructor. The static inflate and bind methods without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to deprecated overloads.
 * Those call ViewDataBinding's inflateInternal or bind with R.layout.activity_suggest and cast the
 * result to this type.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_suggest. The Impl subclass finds the views and passes them in.
 */
public abstract class SuggestViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView decDetailsText;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final RecyclerView reportPhotos;

  @NonNull
  public final ImageView toolbarBackAll;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters arrive in the fixed order a subclass supplies them. Reordering them without
   * changing the caller would assign the wrong views.
   */
  protected SuggestViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmit, TextView decDetailsText, ImageView ivDelete, ImageView photoImg, RecyclerView reportPhotos, ImageView toolbarBackAll, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.decDetailsText = decDetailsText;
    this.ivDelete = ivDelete;
    this.photoImg = photoImg;
    this.reportPhotos = reportPhotos;
    this.toolbarBackAll = toolbarBackAll;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static SuggestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any value set through DataBindingUtil.setDefaultComponent
    // also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SuggestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SuggestViewBinding bind(@NonNull View view) {
    // Wraps a view that must already be the root of activity_suggest.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_suggest, adding it to root only when attachToRoot
    // is true, and returns the binding registered for it.
    return ViewDataBinding.<SuggestViewBinding>inflateInternal(inflater, R.layout.activity_suggest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SuggestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SuggestViewBinding>inflateInternal(inflater, R.layout.activity_suggest, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SuggestViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if R.layout.activity_suggest maps to a SuggestViewBinding subclass.
    return (SuggestViewBinding) bind(component, view, R.layout.activity_suggest);
  }
}
