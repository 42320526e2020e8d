/*
 * Gives typed access to the four id-bearing views of fragment_call_record: two text views, a
 * RecyclerView and the SmartRefreshLayout around it. A caller gets an instance from a static
 * inflate or bind method. Each one without a component argument adds DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload has ViewDataBinding inflate or
 * bind this layout and casts the result to this type. The final fields are set once by the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding base for fragment_call_record. The Impl subclass finds the views and passes them in.
 */
public abstract class CallRecordDataViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNull;

  @NonNull
  public final RecyclerView callRcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNull;

  /**
   * Only subclasses call this. The Impl passes 0 for _localFieldCount because nothing observable
   * is watched.
   */
  protected CallRecordDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNull, RecyclerView callRcv, SmartRefreshLayout refreshLayout, TextView tvNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNull = btnNull;
    this.callRcv = callRcv;
    this.refreshLayout = refreshLayout;
    this.tvNull = tvNull;
  }

  /**
   * With attachToRoot false, a non-null root only gives the inflated view its layout params.
   */
  @NonNull
  public static CallRecordDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CallRecordDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of an already inflated fragment_call_record layout.
   */
  @NonNull
  public static CallRecordDataViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallRecordDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_call_record tells inflateInternal which layout to load and so which
    // binding to build.
    return ViewDataBinding.<CallRecordDataViewBinding>inflateInternal(inflater, R.layout.fragment_call_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CallRecordDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CallRecordDataViewBinding>inflateInternal(inflater, R.layout.fragment_call_record, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CallRecordDataViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's ViewDataBinding result.
    return (CallRecordDataViewBinding) bind(component, view, R.layout.fragment_call_record);
  }
}
