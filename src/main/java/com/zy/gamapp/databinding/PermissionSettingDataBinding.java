/*
 * Declares typed fields for the views of the activity_permission_setting layout, plus the included
 * tool bar as a ToolBarBinding, and offers static factories to inflate or bind it with the data
 * binding runtime. The non-deprecated factories pass DataBindingUtil's default component to
 * deprecated overloads, which give ViewDataBinding the layout id. Fields come in groups that share
 * a prefix: a RelativeLayout (Rl), a TextView (Tv) and a button TextView (Btn), and five groups
 * add a description TextView (DesTv). Six more button TextViews end in MobileBtn.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public abstract class PermissionSettingDataBinding extends ViewDataBinding {
  /**
   * The battery, float and white groups have only Btn, Rl and Tv, with no description field.
   */
  public final TextView batterySettingBtn;

  public final RelativeLayout batterySettingRl;

  public final TextView batterySettingTv;

  public final TextView floatSettingBtn;

  public final RelativeLayout floatSettingRl;

  public final TextView floatSettingTv;

  /**
   * Like every field ending in Btn here, this is a TextView, not a Button.
   */
  public final TextView huaweiMobileBtn;

  public final TextView installSettingBtn;

  /**
   * The install, location, notify, phone and storage groups each add a DesTv.
   */
  public final TextView installSettingDesTv;

  public final RelativeLayout installSettingRl;

  public final TextView installSettingTv;

  public final TextView locationSettingBtn;

  public final TextView locationSettingDesTv;

  public final RelativeLayout locationSettingRl;

  public final TextView locationSettingTv;

  public final TextView meizuMobileBtn;

  public final TextView notifySettingBtn;

  public final TextView notifySettingDesTv;

  public final RelativeLayout notifySettingRl;

  public final TextView notifySettingTv;

  public final TextView oppoMobileBtn;

  public final TextView otherMobileBtn;

  public final TextView phoneSettingBtn;

  public final TextView phoneSettingDesTv;

  public final RelativeLayout phoneSettingRl;

  public final TextView phoneSettingTv;

  public final TextView storageSettingBtn;

  public final TextView storageSettingDesTv;

  public final RelativeLayout storageSettingRl;

  public final TextView storageSettingTv;

  /**
   * A binding for the included tool bar layout; its views are reached through it, not through this
   * class.
   */
  public final ToolBarBinding toolBar;

  public final TextView vivoMobileBtn;

  public final TextView whiteSettingBtn;

  public final RelativeLayout whiteSettingRl;

  public final TextView whiteSettingTv;

  public final TextView xiaomiMobileBtn;

  /**
   * Thirty-six view arguments follow _localFieldCount in alphabetical order. Twenty-seven of them
   * are TextView, so swapping two still compiles but binds the wrong views.
   */
  public PermissionSettingDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView batterySettingBtn, RelativeLayout batterySettingRl,
      TextView batterySettingTv, TextView floatSettingBtn, RelativeLayout floatSettingRl,
      TextView floatSettingTv, TextView huaweiMobileBtn, TextView installSettingBtn,
      TextView installSettingDesTv, RelativeLayout installSettingRl, TextView installSettingTv,
      TextView locationSettingBtn, TextView locationSettingDesTv,
      RelativeLayout locationSettingRl, TextView locationSettingTv, TextView meizuMobileBtn,
      TextView notifySettingBtn, TextView notifySettingDesTv,
      RelativeLayout notifySettingRl, TextView notifySettingTv, TextView oppoMobileBtn,
      TextView otherMobileBtn, TextView phoneSettingBtn, TextView phoneSettingDesTv,
      RelativeLayout phoneSettingRl, TextView phoneSettingTv, TextView storageSettingBtn,
      TextView storageSettingDesTv, RelativeLayout storageSettingRl, TextView storageSettingTv,
      ToolBarBinding toolBar, TextView vivoMobileBtn, TextView whiteSettingBtn,
      RelativeLayout whiteSettingRl, TextView whiteSettingTv, TextView xiaomiMobileBtn) {
    // The base constructor runs first. Each final field below is assigned once, as given, with no
    // null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.batterySettingBtn = batterySettingBtn;
    this.batterySettingRl = batterySettingRl;
    this.batterySettingTv = batterySettingTv;
    this.floatSettingBtn = floatSettingBtn;
    this.floatSettingRl = floatSettingRl;
    this.floatSettingTv = floatSettingTv;
    this.huaweiMobileBtn = huaweiMobileBtn;
    this.installSettingBtn = installSettingBtn;
    this.installSettingDesTv = installSettingDesTv;
    this.installSettingRl = installSettingRl;
    this.installSettingTv = installSettingTv;
    this.locationSettingBtn = locationSettingBtn;
    this.locationSettingDesTv = locationSettingDesTv;
    this.locationSettingRl = locationSettingRl;
    this.locationSettingTv = locationSettingTv;
    this.meizuMobileBtn = meizuMobileBtn;
    this.notifySettingBtn = notifySettingBtn;
    this.notifySettingDesTv = notifySettingDesTv;
    this.notifySettingRl = notifySettingRl;
    this.notifySettingTv = notifySettingTv;
    this.oppoMobileBtn = oppoMobileBtn;
    this.otherMobileBtn = otherMobileBtn;
    this.phoneSettingBtn = phoneSettingBtn;
    this.phoneSettingDesTv = phoneSettingDesTv;
    this.phoneSettingRl = phoneSettingRl;
    this.phoneSettingTv = phoneSettingTv;
    this.storageSettingBtn = storageSettingBtn;
    this.storageSettingDesTv = storageSettingDesTv;
    this.storageSettingRl = storageSettingRl;
    this.storageSettingTv = storageSettingTv;
    this.toolBar = toolBar;
    this.vivoMobileBtn = vivoMobileBtn;
    this.whiteSettingBtn = whiteSettingBtn;
    this.whiteSettingRl = whiteSettingRl;
    this.whiteSettingTv = whiteSettingTv;
    this.xiaomiMobileBtn = xiaomiMobileBtn;
  }

  /**
   * Inflates under root and attaches only if attachToRoot is true, following LayoutInflater.
   */
  public static PermissionSettingDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout params apply.
   */
  public static PermissionSettingDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that already holds this layout's hierarchy, using the default component.
   */
  public static PermissionSettingDataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionSettingDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Creates the concrete binding for this layout id with the given component.
    return ViewDataBinding.<PermissionSettingDataBinding>inflateInternal(inflater, R.layout.activity_permission_setting, root, attachToRoot, component);
  }

  @Deprecated
  public static PermissionSettingDataBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<PermissionSettingDataBinding>inflateInternal(inflater, R.layout.activity_permission_setting, null, false, component);
  }

  @Deprecated
  public static PermissionSettingDataBinding bind(View view, Object component) {
    // The runtime looks up the binding for this layout id and view, and the result is narrowed to
    // this type.
    return (PermissionSettingDataBinding)bind(component, view, R.layout.activity_permission_setting);
  }
}
