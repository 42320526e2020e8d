/*
 * Abstract data-binding class for the next-page layout, which exposes one LinearLayout. The static
 * inflate and bind overloads resolve a binding component and hand off to ViewDataBinding, which
 * creates the concrete subclass for R.layout.layout_next_page. The overloads without a component
 * use DataBindingUtil.getDefaultComponent(); the deprecated overloads take the component
 * explicitly.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public abstract class LayoutNextPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout nextPage;

  /**
   * _localFieldCount is passed on to ViewDataBinding unchanged. nextPage is the layout's
   * LinearLayout, supplied by the subclass.
   */
  public LayoutNextPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nextPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextPage = nextPage;
  }

  @NonNull
  public static LayoutNextPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns a binding of the class registered for this
    // layout id. Here that is cast to this abstract type.
    return ViewDataBinding.<LayoutNextPageBinding>inflateInternal(inflater, R.layout.layout_next_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutNextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNextPageBinding>inflateInternal(inflater, R.layout.layout_next_page, null, false, component);
  }

  public static LayoutNextPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNextPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // layout_next_page.
    return (LayoutNextPageBinding)bind(component, view, R.layout.layout_next_page);
  }
}
