/*
 * Holds the four views of the activity_system_messege layout as public final fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The short overloads fill in DataBindingUtil's default component and forward to the deprecated
 * forms. Those pass the layout id to ViewDataBinding.inflateInternal or to bind. All of them
 * return this abstract type, and the concrete object comes from the library's lookup for that
 * layout id.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.zy.gamapp.databinding.ToolBarBinding;

/**
 * Data binding base for activity_system_messege. The Impl subclass finds the views and passes them in.
 */
public abstract class SystemMessageDataBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarBinding include;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout noChatView;

  @NonNull
  public final MessageLayout systemMessageRv;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and the fields are set in parameter
   * order, so a subclass must pass the views in that same order.
   */
  protected SystemMessageDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolBarBinding include, LinearLayout llService, LinearLayout noChatView, MessageLayout systemMessageRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.llService = llService;
    this.noChatView = noChatView;
    this.systemMessageRv = systemMessageRv;
  }

  @NonNull
  public static SystemMessageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SystemMessageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SystemMessageDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemMessageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemMessageDataBinding>inflateInternal(inflater, R.layout.activity_system_messege, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SystemMessageDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SystemMessageDataBinding>inflateInternal(inflater, R.layout.activity_system_messege, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SystemMessageDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (SystemMessageDataBinding) bind(component, view, R.layout.activity_system_messege);
  }
}
