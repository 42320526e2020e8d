/*
 * Abstract data binding type for dialog_lover_open that holds an AnimView and four ImageViews as
 * public final fields. The plain inflate and bind overloads fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take a component. Those overloads hand
 * the layout id to ViewDataBinding's inflateInternal or to its static bind. The library then
 * builds the concrete subclass, whose constructor supplies the views.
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
 * Data binding base for dialog_lover_open. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogLoverOpenBinding extends ViewDataBinding {
  @NonNull
  public final com.tencent.qgame.animplayer.AnimView animView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivTop;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the views are stored as given,
   * with no null checks here.
   */
  protected DialogLoverOpenBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tencent.qgame.animplayer.AnimView animView, ImageView ivBg, ImageView ivBottom, ImageView ivBtn, ImageView ivTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.ivBg = ivBg;
    this.ivBottom = ivBottom;
    this.ivBtn = ivBtn;
    this.ivTop = ivTop;
  }

  @NonNull
  public static DialogLoverOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoverOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoverOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoverOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class the library creates, so it has to stay
    // dialog_lover_open for the result to be this type.
    return ViewDataBinding.<DialogLoverOpenBinding>inflateInternal(inflater, R.layout.dialog_lover_open, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLoverOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoverOpenBinding>inflateInternal(inflater, R.layout.dialog_lover_open, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogLoverOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_lover_open.
    return (DialogLoverOpenBinding) bind(component, view, R.layout.dialog_lover_open);
  }
}
