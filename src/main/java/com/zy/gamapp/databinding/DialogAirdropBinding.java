/*
 * Holds the fifteen views of the dialog_airdrop layout as public final fields and offers static
 * inflate and bind entry points. The factories without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. Those delegate to ViewDataBinding's
 * inflateInternal or bind, which create the concrete binding registered for
 * R.layout.dialog_airdrop. That subclass fills every field through the protected constructor, and
 * the fields never change afterwards.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_airdrop. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogAirdropBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupAll;

  @NonNull
  public final TextView groupLeft;

  @NonNull
  public final TextView groupRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelaySel;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final ImageView ivNowSel;

  @NonNull
  public final ImageView ivSendAirdrop;

  @NonNull
  public final RecyclerView rcvAirdrop;

  @NonNull
  public final RecyclerView rcvRecords;

  /**
   * This public field is distinct from ViewDataBinding's getRoot(); it holds whatever view the
   * subclass passes at this constructor position.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvDelaySend;

  @NonNull
  public final TextView tvNowSend;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * _localFieldCount sizes the base class's table of observable fields, and the view references
   * follow in the same order as the field declarations.
   */
  protected DialogAirdropBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout groupAll, TextView groupLeft, TextView groupRight, ImageView ivClose, ImageView ivDelaySel, ImageView ivDoubt, ImageView ivNowSel, ImageView ivSendAirdrop, RecyclerView rcvAirdrop, RecyclerView rcvRecords, View rootView, TextView tvDelaySend, TextView tvNowSend, TextView tvTitle1, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAll = groupAll;
    this.groupLeft = groupLeft;
    this.groupRight = groupRight;
    this.ivClose = ivClose;
    this.ivDelaySel = ivDelaySel;
    this.ivDoubt = ivDoubt;
    this.ivNowSel = ivNowSel;
    this.ivSendAirdrop = ivSendAirdrop;
    this.rcvAirdrop = rcvAirdrop;
    this.rcvRecords = rcvRecords;
    this.rootView = rootView;
    this.tvDelaySend = tvDelaySend;
    this.tvNowSend = tvNowSend;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static DialogAirdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAirdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAirdropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAirdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_airdrop into root, attaches it only when
    // attachToRoot is true, and returns the binding created for the inflated view.
    return ViewDataBinding.<DialogAirdropBinding>inflateInternal(inflater, R.layout.dialog_airdrop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAirdropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag mirror the view-binding style single-argument inflate: the
    // view is left detached.
    return ViewDataBinding.<DialogAirdropBinding>inflateInternal(inflater, R.layout.dialog_airdrop, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogAirdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_airdrop, since ViewDataBinding.bind builds the
    // binding for that layout id.
    return (DialogAirdropBinding) bind(component, view, R.layout.dialog_airdrop);
  }
}
