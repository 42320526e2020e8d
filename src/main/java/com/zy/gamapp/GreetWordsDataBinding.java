/*
 * Declares typed references to seven views of R.layout.activity_common_word, one of which is a
 * nested ToolBarBinding for an included toolbar. The protected constructor assigns each reference
 * once. The static factories pass the layout id either to ViewDataBinding.inflateInternal or to
 * the base bind, which then produce the concrete binding object. Overloads without a component
 * argument add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;
import com.zy.gamapp.databinding.ToolBarBinding;

/**
 * Data binding base for activity_common_word. The Impl subclass finds the views and passes them in.
 */
public abstract class GreetWordsDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView addWordBtn;

  @NonNull
  public final TextView deleteTipTv;

  @NonNull
  public final LinearLayout noWordTipLl;

  @NonNull
  public final RecyclerView rcvCommonWord;

  /**
   * Holds the included toolbar layout's own binding rather than a view, so that layout's children
   * are reached through this object's fields.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final LinearLayout toolbarBackAll;

  @NonNull
  public final TextView wordWarnningTv;

  /**
   * The parameter order must match the subclass's argument order. Swapping two parameters of the
   * same type, such as addWordBtn and deleteTipTv, would still compile but would store each view
   * in the other's field. Values are stored exactly as passed, with no null check.
   */
  protected GreetWordsDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addWordBtn, TextView deleteTipTv, LinearLayout noWordTipLl, RecyclerView rcvCommonWord, ToolBarBinding toolBar, LinearLayout toolbarBackAll, TextView wordWarnningTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWordBtn = addWordBtn;
    this.deleteTipTv = deleteTipTv;
    this.noWordTipLl = noWordTipLl;
    this.rcvCommonWord = rcvCommonWord;
    this.toolBar = toolBar;
    this.toolbarBackAll = toolbarBackAll;
    this.wordWarnningTv = wordWarnningTv;
  }

  @NonNull
  public static GreetWordsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload. When attachToRoot is true the inflated view is added
    // to root, and when it is false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreetWordsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreetWordsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetWordsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_common_word through the base class and returns its binding, typed by the
    // generic argument.
    return ViewDataBinding.<GreetWordsDataBinding>inflateInternal(inflater, R.layout.activity_common_word, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GreetWordsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<GreetWordsDataBinding>inflateInternal(inflater, R.layout.activity_common_word, null, false, component);
  }

  @NonNull
  @Deprecated
  public static GreetWordsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that has already been inflated. The cast holds only when the view came from
    // activity_common_word.
    return (GreetWordsDataBinding) bind(component, view, R.layout.activity_common_word);
  }
}
