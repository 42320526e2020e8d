/*
 * Declares the typed view references for the delete account screen layout, together with the
 * static entry points that create a binding for it. Every inflate and bind overload funnels into
 * the deprecated variants, which pass the layout resource to the data binding runtime; that
 * runtime selects the concrete subclass and fills these fields through the constructor. Overloads
 * without a component argument pass the app-wide default component.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

/**
 * Abstract because view mapping and rebind logic live in DeleteAccountViewDataBindingImpl; this
 * type only fixes the field set that callers depend on.
 */
public abstract class DeleteAccountViewDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final TextView contentDes;

  @NonNull
  public final TextView contentDes2;

  @NonNull
  public final TextView contentDes3;

  @NonNull
  public final TextView contentDes4;

  @NonNull
  public final TextView contentDes5;

  @NonNull
  public final Button deleteAccountBtn;

  @NonNull
  public final TextView titleDes;

  /**
   * Binding for the included toolbar layout rather than a plain view, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  /**
   * _localFieldCount is the number of observed field slots the subclass tracks;
   * DeleteAccountViewDataBindingImpl passes one, used for the toolbar.
   */
  public DeleteAccountViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCb, TextView contentDes, TextView contentDes2, TextView contentDes3,
      TextView contentDes4, TextView contentDes5, Button deleteAccountBtn, TextView titleDes,
      ToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCb = agreeCb;
    this.contentDes = contentDes;
    this.contentDes2 = contentDes2;
    this.contentDes3 = contentDes3;
    this.contentDes4 = contentDes4;
    this.contentDes5 = contentDes5;
    this.deleteAccountBtn = deleteAccountBtn;
    this.titleDes = titleDes;
    this.toolBar = toolBar;
  }

  @NonNull
  public static DeleteAccountViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteAccountViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteAccountViewDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_delete_account and binds it; the view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DeleteAccountViewDataBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeleteAccountViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountViewDataBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DeleteAccountViewDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_delete_account; the layout ID
    // tells the runtime which binding class to build.
    return (DeleteAccountViewDataBinding) bind(component, view, R.layout.activity_delete_account);
  }
}
