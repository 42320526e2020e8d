/*
 * Declares the data binding base class for the detail record item layout, exposing five child
 * views. Instances come from the data binding library. inflate routes to
 * ViewDataBinding.inflateInternal with this layout's id, and bind routes to the static
 * ViewDataBinding.bind. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and ends in one of the deprecated methods that take a
 * component.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

/**
 * 详细记录项数据绑定类
 *
 * 功能说明：
 * 1. 管理详细记录项布局的视图绑定
 * 2. 为列表中的单个记录项提供数据绑定功能
 * 3. 处理记录项的UI元素与数据的连接
 */
public abstract class ItemDetailRecordBinding extends ViewDataBinding {
  /**
   * 底部分隔线
   */
  @NonNull
  public final View bottomLine;

  /**
   * 记录描述文本
   */
  @NonNull
  public final TextView descriptionTv;

  /**
   * 水晶数量文本
   */
  @NonNull
  public final TextView numberOfCrystalsTv;

  /**
   * 时间文本
   */
  @NonNull
  public final TextView timeTv;

  /**
   * 提现状态文本
   */
  @NonNull
  public final TextView withdrawStatusTv;

  /**
   * The class is abstract but has a public constructor: a concrete subclass passes the five views
   * it found. The component, root and _localFieldCount go unchanged to ViewDataBinding.
   */
  public ItemDetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View bottomLine, @NonNull TextView descriptionTv,
      @NonNull TextView numberOfCrystalsTv, @NonNull TextView timeTv,
      @NonNull TextView withdrawStatusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.descriptionTv = descriptionTv;
    this.numberOfCrystalsTv = numberOfCrystalsTv;
    this.timeTv = timeTv;
    this.withdrawStatusTv = withdrawStatusTv;
  }

  @NonNull
  public static ItemDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 创建并返回一个新的ItemDetailRecordBinding实例
   *
   * 功能说明：
   * 1. 从布局文件中加载视图
   * 2. 创建ItemDetailRecordBinding实例
   * 3. 返回实例，不将其添加到父容器中
   *
   * @param inflater LayoutInflater实例，用于加载布局
   * @param component 绑定组件
   * @return 新创建的ItemDetailRecordBinding实例
   */
  @Deprecated
  @NonNull
  public static ItemDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is unattached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<ItemDetailRecordBinding>inflateInternal(inflater, R.layout.item_detail_record, null, false, component);
  }

  @NonNull
  public static ItemDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 创建并返回一个新的ItemDetailRecordBinding实例
   *
   * 功能说明：
   * 1. 从布局文件中加载视图
   * 2. 创建ItemDetailRecordBinding实例
   * 3. 根据attachToRoot参数决定是否将布局添加到父容器中
   *
   * @param inflater LayoutInflater实例，用于加载布局
   * @param root 父容器，当attachToRoot为true时使用
   * @param attachToRoot 是否将布局附加到父容器，true表示附加，false表示不附加
   * @param component 绑定组件
   * @return 新创建的ItemDetailRecordBinding实例
   */
  @Deprecated
  @NonNull
  public static ItemDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the library unchanged. Unlike the view binding classes,
    // attaching therefore happens during inflation rather than through a separate addView.
    return ViewDataBinding.<ItemDetailRecordBinding>inflateInternal(inflater, R.layout.item_detail_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailRecordBinding bind(@NonNull View view) {
    // Fills in the default component before binding a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 根据传入的视图创建并返回一个新的ItemDetailRecordBinding实例
   *
   * @param view 根视图
   * @param component 绑定组件
   * @return 新创建的ItemDetailRecordBinding实例
   */
  @Deprecated
  @NonNull
  public static ItemDetailRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind with this layout's id and casts its result to this
    // abstract type.
    return (ItemDetailRecordBinding)bind(component, view, R.layout.item_detail_record);
  }
}
