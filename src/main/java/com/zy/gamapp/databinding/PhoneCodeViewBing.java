/*
 * Declares the view fields of the phone-login data-binding layout (two Buttons, two EditTexts, an
 * ImageView, a LinearLayout and a TextView) and the factories that create a binding for it. Calls
 * without a component use DataBindingUtil's default one and forward to the deprecated overloads,
 * which pass R.layout.activity_phone_login to ViewDataBinding so that it builds the concrete
 * subclass. That subclass then fills these fields through the protected constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_phone_login. The Impl subclass finds the views and passes them in.
 */
public abstract class PhoneCodeViewBing extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final LinearLayout toolbarBackAll;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Stores the seven views as passed; _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected PhoneCodeViewBing(Object _bindingComponent, View _root, int _localFieldCount, Button btnGetCode, Button btnLogin, EditText edCode, EditText edPhone, ImageView ivDeletePhone, LinearLayout toolbarBackAll, TextView welcomeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.ivDeletePhone = ivDeletePhone;
    this.toolbarBackAll = toolbarBackAll;
    this.welcomeTv = welcomeTv;
  }

  @NonNull
  public static PhoneCodeViewBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout params; attachToRoot decides whether the new tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneCodeViewBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneCodeViewBing bind(@NonNull View view) {
    // Binds a view that already exists rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneCodeViewBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneCodeViewBing>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PhoneCodeViewBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the returned root stands alone.
    return ViewDataBinding.<PhoneCodeViewBing>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PhoneCodeViewBing bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_phone_login tree.
    return (PhoneCodeViewBing) bind(component, view, R.layout.activity_phone_login);
  }
}
