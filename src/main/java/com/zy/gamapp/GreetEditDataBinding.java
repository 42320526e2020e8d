/*
 * Keeps typed references to the views of the activity_greet_edit layout, plus a ToolBarBinding
 * built from its toolBar view, and offers static ways to inflate that layout or bind an existing
 * view of it. Each field is set once in the protected constructor, in parameter order. The short
 * overloads add DataBindingUtil's default component and delegate to the deprecated ones. Those
 * pass this layout's resource id to ViewDataBinding.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;
import com.zy.gamapp.databinding.ToolBarBinding;

/**
 * Data binding base for activity_greet_edit. The Impl subclass finds the views and passes them in.
 */
public abstract class GreetEditDataBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout audioItemRl;

  @NonNull
  public final TextView audioLastNumberTv;

  @NonNull
  public final TextView audioNumberTv;

  /**
   * This is an ImageView, unlike the RelativeLayout word and audio items.
   */
  @NonNull
  public final ImageView pictureItemRl;

  @NonNull
  public final TextView pictureLastNumberTv;

  @NonNull
  public final TextView pictureNumberTv;

  /**
   * This is a binding built from the toolBar view, not a view itself.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final ImageView toolbarBackAll;

  @NonNull
  public final ImageView toolbarIvMenu;

  @NonNull
  public final RelativeLayout wordItemRl;

  @NonNull
  public final TextView wordLastNumberTv;

  @NonNull
  public final TextView wordNumberTv;

  /**
   * Eleven views and one child binding follow _localFieldCount. Several of them share a type, so a
   * swapped argument compiles but wires the wrong view.
   */
  protected GreetEditDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout audioItemRl, TextView audioLastNumberTv, TextView audioNumberTv, ImageView pictureItemRl, TextView pictureLastNumberTv, TextView pictureNumberTv, ToolBarBinding toolBar, ImageView toolbarBackAll, ImageView toolbarIvMenu, RelativeLayout wordItemRl, TextView wordLastNumberTv, TextView wordNumberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioItemRl = audioItemRl;
    this.audioLastNumberTv = audioLastNumberTv;
    this.audioNumberTv = audioNumberTv;
    this.pictureItemRl = pictureItemRl;
    this.pictureLastNumberTv = pictureLastNumberTv;
    this.pictureNumberTv = pictureNumberTv;
    this.toolBar = toolBar;
    this.toolbarBackAll = toolbarBackAll;
    this.toolbarIvMenu = toolbarIvMenu;
    this.wordItemRl = wordItemRl;
    this.wordLastNumberTv = wordLastNumberTv;
    this.wordNumberTv = wordNumberTv;
  }

  @NonNull
  public static GreetEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreetEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreetEditDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_greet_edit through DataBindingUtil and returns the
    // binding, typed by the explicit generic.
    return ViewDataBinding.<GreetEditDataBinding>inflateInternal(inflater, R.layout.activity_greet_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GreetEditDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view comes back detached.
    return ViewDataBinding.<GreetEditDataBinding>inflateInternal(inflater, R.layout.activity_greet_edit, null, false, component);
  }

  @NonNull
  @Deprecated
  public static GreetEditDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_greet_edit.
    return (GreetEditDataBinding) bind(component, view, R.layout.activity_greet_edit);
  }
}
