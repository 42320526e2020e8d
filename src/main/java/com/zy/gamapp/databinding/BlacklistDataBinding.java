/*
 * Holds the blacklist screen's recycler view and its included toolbar binding, which a subclass
 * supplies through the protected constructor. The static factories come in pairs. The plain
 * inflate and bind overloads fetch the default binding component and forward to the deprecated
 * overloads. Those overloads do the work with the activity_blacklist layout id through
 * ViewDataBinding's inflateInternal and bind.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_blacklist. The Impl subclass finds the views and passes them in.
 */
public abstract class BlacklistDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView blackListRv;

  /**
   * A binding for the included toolbar layout rather than a view; its child views are reached
   * through this object.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; BlacklistDataBindingImpl passes 0 because
   * nothing is observed.
   */
  protected BlacklistDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView blackListRv, ToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackListRv = blackListRv;
    this.toolBar = toolBar;
  }

  @NonNull
  public static BlacklistDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; attachToRoot decides whether
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BlacklistDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BlacklistDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlacklistDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the type argument sets the binding type
    // returned.
    return ViewDataBinding.<BlacklistDataBinding>inflateInternal(inflater, R.layout.activity_blacklist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BlacklistDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BlacklistDataBinding>inflateInternal(inflater, R.layout.activity_blacklist, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BlacklistDataBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (BlacklistDataBinding) bind(component, view, R.layout.activity_blacklist);
  }
}
