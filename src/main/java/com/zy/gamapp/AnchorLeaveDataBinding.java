/*
 * Typed holder for the views of the activity_anchor_leave layout, on the data binding runtime.
 * Every static inflate and bind ends in ViewDataBinding's inflateInternal or bind with this layout
 * id. These return the layout's concrete binding, which passes its found views to the protected
 * constructor. The shorter overloads only add the default binding component.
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
import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.AnchorLiveView;

/**
 * Data binding base for activity_anchor_leave. The Impl subclass finds the views and passes them in.
 */
public abstract class AnchorLeaveDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView goBackBtn;

  @NonNull
  public final TextView goRoomCenterBtn;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final AnchorLiveView levelTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * _localFieldCount goes straight to the runtime. The eight views arrive already found and cast,
   * and are stored as given.
   */
  protected AnchorLeaveDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ageTv, ImageView bgIv, TextView followBtn, TextView goBackBtn, TextView goRoomCenterBtn, ImageView headIv, AnchorLiveView levelTv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = ageTv;
    this.bgIv = bgIv;
    this.followBtn = followBtn;
    this.goBackBtn = goBackBtn;
    this.goRoomCenterBtn = goRoomCenterBtn;
    this.headIv = headIv;
    this.levelTv = levelTv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static AnchorLeaveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnchorLeaveDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnchorLeaveDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnchorLeaveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_anchor_leave and binds it in one step. attachToRoot is passed through, so
    // with true the new view is added to root.
    return ViewDataBinding.<AnchorLeaveDataBinding>inflateInternal(inflater, R.layout.activity_anchor_leave, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AnchorLeaveDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same as the four-argument form, but never attached: root is null and attachToRoot is
    // false.
    return ViewDataBinding.<AnchorLeaveDataBinding>inflateInternal(inflater, R.layout.activity_anchor_leave, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AnchorLeaveDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated against activity_anchor_leave and casts the result to
    // this type.
    return (AnchorLeaveDataBinding) bind(component, view, R.layout.activity_anchor_leave);
  }
}
