/*
 * Typed view holder for the dialog_airdrop_details layout, built on the androidx data binding base
 * class. The inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an already inflated view. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The protected
 * constructor stores the five views it receives in final public fields.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_airdrop_details. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogAirdropDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rcvAirdrop;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNickName;

  /**
   * The two ImageViews and the two TextViews are passed by position, so the order here must match
   * the caller's or the fields get the wrong views.
   */
  protected DialogAirdropDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivHead, RecyclerView rcvAirdrop, TextView tvDes, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.rcvAirdrop = rcvAirdrop;
    this.tvDes = tvDes;
    this.tvNickName = tvNickName;
  }

  /**
   * If attachToRoot is true the inflated layout is added to root; if false, root only lends its
   * layout parameters.
   */
  @NonNull
  public static DialogAirdropDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAirdropDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAirdropDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAirdropDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAirdropDetailsBinding>inflateInternal(inflater, R.layout.dialog_airdrop_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAirdropDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAirdropDetailsBinding>inflateInternal(inflater, R.layout.dialog_airdrop_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogAirdropDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the library's static bind(Object, View, int) rather than this class's overloads; the
    // cast narrows its ViewDataBinding result.
    return (DialogAirdropDetailsBinding) bind(component, view, R.layout.dialog_airdrop_details);
  }
}
