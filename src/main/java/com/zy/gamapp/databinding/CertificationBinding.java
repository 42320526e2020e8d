/*
 * Exposes the certification screen's views: result texts, action buttons, a certified-state image,
 * a plain top view and an included toolbar binding. A subclass finds these views and passes them
 * to the protected constructor in a fixed parameter order. The static factories fetch the default
 * binding component, then inflate or bind activity_certification through ViewDataBinding.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_certification. The Impl subclass finds the views and passes them in.
 */
public abstract class CertificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView failureReason;

  @NonNull
  public final TextView myselfAuthBtn;

  @NonNull
  public final TextView myselfAuthResultTv;

  /**
   * The only ImageView here; every other view field except toolBar and topView is a TextView.
   */
  @NonNull
  public final ImageView myselfCertifiedIv;

  @NonNull
  public final TextView nameAuthBtn;

  @NonNull
  public final TextView nameAuthResultTv;

  @NonNull
  public final TextView phoneAuthBtn;

  @NonNull
  public final TextView phoneAuthResultTv;

  @NonNull
  public final TextView signOutBtn;

  /**
   * A binding for the included toolbar layout rather than a view; its child views are reached
   * through this object.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvDescription;

  /**
   * Parameter order must match the argument order in CertificationBindingImpl, which passes slots
   * 1 to 13 in sequence; swapping two same-typed neighbours would still compile but bind the wrong
   * views.
   */
  protected CertificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView copyTv, TextView failureReason, TextView myselfAuthBtn, TextView myselfAuthResultTv, ImageView myselfCertifiedIv, TextView nameAuthBtn, TextView nameAuthResultTv, TextView phoneAuthBtn, TextView phoneAuthResultTv, TextView signOutBtn, ToolBarBinding toolBar, View topView, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyTv = copyTv;
    this.failureReason = failureReason;
    this.myselfAuthBtn = myselfAuthBtn;
    this.myselfAuthResultTv = myselfAuthResultTv;
    this.myselfCertifiedIv = myselfCertifiedIv;
    this.nameAuthBtn = nameAuthBtn;
    this.nameAuthResultTv = nameAuthResultTv;
    this.phoneAuthBtn = phoneAuthBtn;
    this.phoneAuthResultTv = phoneAuthResultTv;
    this.signOutBtn = signOutBtn;
    this.toolBar = toolBar;
    this.topView = topView;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static CertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; attachToRoot decides whether
    // the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificationBinding bind(@NonNull View view) {
    // view is expected to be the root of an activity_certification layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the type argument sets the binding type
    // returned.
    return ViewDataBinding.<CertificationBinding>inflateInternal(inflater, R.layout.activity_certification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CertificationBinding>inflateInternal(inflater, R.layout.activity_certification, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (CertificationBinding) bind(component, view, R.layout.activity_certification);
  }
}
