/*
 * Exposes the list and the get button of the fragment_dress_up_not_acquired layout as typed, final
 * view references. Static factories either inflate that layout or attach to a view inflated from
 * it. All of them reach the data binding library with R.layout.fragment_dress_up_not_acquired,
 * which creates the implementation class and hands it back as this abstract type. The
 * non-deprecated overloads only supply DataBindingUtil's default component.
 */
package com.zy.gamapp.databinding;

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

public abstract class DressUpNotAcquiredViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dressUpRcv;

  @NonNull
  public final TextView getBtn;

  /**
   * The implementation class passes in views it already found by id; once assigned here, they
   * cannot change.
   */
  public DressUpNotAcquiredViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dressUpRcv, TextView getBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dressUpRcv = dressUpRcv;
    this.getBtn = getBtn;
  }

  @NonNull
  public static DressUpNotAcquiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DressUpNotAcquiredViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DressUpNotAcquiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; with attachToRoot false, root only lends layout parameters and the
    // returned view stays unattached.
    return ViewDataBinding.<DressUpNotAcquiredViewBinding>inflateInternal(inflater, R.layout.fragment_dress_up_not_acquired, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DressUpNotAcquiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<DressUpNotAcquiredViewBinding>inflateInternal(inflater, R.layout.fragment_dress_up_not_acquired, null, false, component);
  }

  public static DressUpNotAcquiredViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DressUpNotAcquiredViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating the binding class registered for
    // fragment_dress_up_not_acquired, so the view should come from that layout.
    return (DressUpNotAcquiredViewBinding)bind(component, view, R.layout.fragment_dress_up_not_acquired);
  }
}
