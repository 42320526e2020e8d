/*
 * Keeps typed references to the 14 views of the dialog_man_quick_greet layout and offers static
 * ways to inflate that layout or bind an existing view of it. Each field is set once in the
 * protected constructor, in parameter order. The short inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass this
 * layout's resource id to ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_man_quick_greet. The Impl subclass finds the views and passes them in.
 */
public abstract class GreetManDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clearChooseCl;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ConstraintLayout goAddCl;

  @NonNull
  public final TextView lastSayhiNumTv;

  @NonNull
  public final ConstraintLayout randomChooseCl;

  @NonNull
  public final TextView randomChooseTv;

  @NonNull
  public final ImageView randomWomenIv;

  @NonNull
  public final LinearLayout randomWomenLl;

  @NonNull
  public final RecyclerView rcvBoys;

  @NonNull
  public final RecyclerView rcvWordChoose;

  @NonNull
  public final TextView sayHelloBtn;

  @NonNull
  public final LinearLayout wordLl;

  @NonNull
  public final TextView wordNameTv;

  @NonNull
  public final ImageView wordNextIv;

  /**
   * Fourteen views follow _localFieldCount. Three ConstraintLayouts and four TextViews share
   * types, so a swapped argument compiles but binds the wrong view.
   */
  protected GreetManDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clearChooseCl, ImageView closeImg, ConstraintLayout goAddCl, TextView lastSayhiNumTv, ConstraintLayout randomChooseCl, TextView randomChooseTv, ImageView randomWomenIv, LinearLayout randomWomenLl, RecyclerView rcvBoys, RecyclerView rcvWordChoose, TextView sayHelloBtn, LinearLayout wordLl, TextView wordNameTv, ImageView wordNextIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearChooseCl = clearChooseCl;
    this.closeImg = closeImg;
    this.goAddCl = goAddCl;
    this.lastSayhiNumTv = lastSayhiNumTv;
    this.randomChooseCl = randomChooseCl;
    this.randomChooseTv = randomChooseTv;
    this.randomWomenIv = randomWomenIv;
    this.randomWomenLl = randomWomenLl;
    this.rcvBoys = rcvBoys;
    this.rcvWordChoose = rcvWordChoose;
    this.sayHelloBtn = sayHelloBtn;
    this.wordLl = wordLl;
    this.wordNameTv = wordNameTv;
    this.wordNextIv = wordNextIv;
  }

  @NonNull
  public static GreetManDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreetManDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreetManDataBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_man_quick_greet, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetManDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_man_quick_greet through DataBindingUtil and returns the
    // binding, typed by the explicit generic.
    return ViewDataBinding.<GreetManDataBinding>inflateInternal(inflater, R.layout.dialog_man_quick_greet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GreetManDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach gives a result with no parent layout parameters.
    return ViewDataBinding.<GreetManDataBinding>inflateInternal(inflater, R.layout.dialog_man_quick_greet, null, false, component);
  }

  @NonNull
  @Deprecated
  public static GreetManDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_man_quick_greet.
    return (GreetManDataBinding) bind(component, view, R.layout.dialog_man_quick_greet);
  }
}
