/*
 * Fixes the six view references of the add label dialog layout and the static ways to create a
 * binding for it. The plain overloads use the default data binding component; the deprecated ones
 * pass dialog_add_label to the runtime, which builds the concrete subclass and supplies the views.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

/**
 * Abstract so the runtime can return DialogAddLabelBindingImpl while callers depend only on these
 * fields.
 */
public abstract class DialogAddLabelBinding extends ViewDataBinding {
  @NonNull
  public final EditText edLabel;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEditInfoTitle;

  @NonNull
  public final TextView tvEditInfoTitle2;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameters arrive in field order, while the subclass supplies them from mapped slots in a
   * different order, so the two must stay aligned by type and role.
   */
  public DialogAddLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edLabel, TextView tvAdd, TextView tvCancel, TextView tvEditInfoTitle,
      TextView tvEditInfoTitle2, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edLabel = edLabel;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvEditInfoTitle = tvEditInfoTitle;
    this.tvEditInfoTitle2 = tvEditInfoTitle2;
    this.tvNum = tvNum;
  }

  @NonNull
  public static DialogAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_add_label and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<DialogAddLabelBinding>inflateInternal(inflater, R.layout.dialog_add_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the dialog root is inflated standalone and must be attached by the caller.
    return ViewDataBinding.<DialogAddLabelBinding>inflateInternal(inflater, R.layout.dialog_add_label, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogAddLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_add_label.
    return (DialogAddLabelBinding) bind(component, view, R.layout.dialog_add_label);
  }
}
