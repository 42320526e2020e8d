/*
 * Exposes the list and the use button of the fragment_dress_up_owned layout as typed, final view
 * references. Static factories either inflate that layout or attach to a view inflated from it.
 * Every path passes R.layout.fragment_dress_up_owned to the data binding library, which builds the
 * implementation class and returns it as this abstract type. The non-deprecated overloads only add
 * DataBindingUtil's default component.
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

public abstract class DressUpOwnedViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dressUpRcv;

  @NonNull
  public final TextView useBtn;

  /**
   * Filled by the implementation class from views it already looked up; the references are final
   * and never reassigned.
   */
  public DressUpOwnedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dressUpRcv, TextView useBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dressUpRcv = dressUpRcv;
    this.useBtn = useBtn;
  }

  @NonNull
  public static DressUpOwnedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DressUpOwnedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DressUpOwnedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; when attachToRoot is false, root contributes layout parameters only and
    // the view is not added to it.
    return ViewDataBinding.<DressUpOwnedViewBinding>inflateInternal(inflater, R.layout.fragment_dress_up_owned, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DressUpOwnedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view comes back detached with no parent layout parameters.
    return ViewDataBinding.<DressUpOwnedViewBinding>inflateInternal(inflater, R.layout.fragment_dress_up_owned, null, false, component);
  }

  public static DressUpOwnedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DressUpOwnedViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding class registered for
    // fragment_dress_up_owned, so the view should come from that layout.
    return (DressUpOwnedViewBinding)bind(component, view, R.layout.fragment_dress_up_owned);
  }
}
