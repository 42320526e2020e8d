/*
 * Declares the abstract data-binding type for activity_new_login. It exposes a CheckBox, two
 * TextViews, and the binding of an included layout as final fields. The static inflate and bind
 * methods pass R.layout.activity_new_login to the ViewDataBinding machinery, which returns the
 * concrete binding, and the overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_new_login. The Impl subclass finds the views and passes them in.
 */
public abstract class LoginActivityDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  /**
   * The included layout's view binding, not a plain View; the concrete binding creates it from the
   * view tagged with the include id.
   */
  @NonNull
  public final IncludeLoginOtherBinding include;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Receives views already resolved by the subclass; no lookup or null check happens here.
   */
  protected LoginActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgree, IncludeLoginOtherBinding include, TextView tvPhone, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.include = include;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static LoginActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding registered for it, typed as
    // LoginActivityDataBinding.
    return ViewDataBinding.<LoginActivityDataBinding>inflateInternal(inflater, R.layout.activity_new_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityDataBinding>inflateInternal(inflater, R.layout.activity_new_login, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding class from the layout id, so the view must come from activity_new_login
    // for the cast to hold.
    return (LoginActivityDataBinding) bind(component, view, R.layout.activity_new_login);
  }
}
