/*
 * Abstract base for the recharge-diamond screen binding, holding final references to twenty-three
 * views of activity_recharge_diamond plus the included tool bar's own binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind casts what
 * ViewDataBinding.bind returns. A concrete subclass such as RechargeDiamondDataBindingImpl
 * supplies the views through the constructor. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.BannerView;

public abstract class RechargeDiamondDataBinding extends ViewDataBinding {
  public final TextView agreementText1;

  public final TextView agreementText2;

  public final BannerView bannerView;

  public final TextView diamondBalance;

  public final TextView diamondBalanceTv;

  public final ImageView ivFaq;

  public final ImageView ivVoucher;

  public final LinearLayout llVoucher;

  public final ImageView lotteryIv;

  public final CheckBox neverRemindCb;

  public final TextView rechargeBtn;

  public final RecyclerView rechargeListRv;

  public final RecyclerView rechargeTypeRcv;

  public final ConstraintLayout rlMoneyBg;

  public final TextView textView;

  /**
   * A binding object rather than a view; the included tool bar's own views are reached through it.
   */
  public final ToolBarBinding toolBar;

  /**
   * Typed only as View, so only the generic View API is available on it.
   */
  public final View topView;

  public final TextView tvChatCardNum;

  public final TextView tvDiscountsInfo;

  public final TextView tvPropTip;

  public final TextView tvRollNum;

  public final TextView tvVoucherName;

  public final TextView tvVoucherTime;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observed slots to track. The view
   * arguments follow the field order and are stored as given.
   */
  public RechargeDiamondDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText1, TextView agreementText2, BannerView bannerView,
      TextView diamondBalance, TextView diamondBalanceTv, ImageView ivFaq, ImageView ivVoucher,
      LinearLayout llVoucher, ImageView lotteryIv, CheckBox neverRemindCb, TextView rechargeBtn,
      RecyclerView rechargeListRv, RecyclerView rechargeTypeRcv, ConstraintLayout rlMoneyBg,
      TextView textView, ToolBarBinding toolBar, View topView, TextView tvChatCardNum,
      TextView tvDiscountsInfo, TextView tvPropTip, TextView tvRollNum, TextView tvVoucherName,
      TextView tvVoucherTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText1 = agreementText1;
    this.agreementText2 = agreementText2;
    this.bannerView = bannerView;
    this.diamondBalance = diamondBalance;
    this.diamondBalanceTv = diamondBalanceTv;
    this.ivFaq = ivFaq;
    this.ivVoucher = ivVoucher;
    this.llVoucher = llVoucher;
    this.lotteryIv = lotteryIv;
    this.neverRemindCb = neverRemindCb;
    this.rechargeBtn = rechargeBtn;
    this.rechargeListRv = rechargeListRv;
    this.rechargeTypeRcv = rechargeTypeRcv;
    this.rlMoneyBg = rlMoneyBg;
    this.textView = textView;
    this.toolBar = toolBar;
    this.topView = topView;
    this.tvChatCardNum = tvChatCardNum;
    this.tvDiscountsInfo = tvDiscountsInfo;
    this.tvPropTip = tvPropTip;
    this.tvRollNum = tvRollNum;
    this.tvVoucherName = tvVoucherName;
    this.tvVoucherTime = tvVoucherTime;
  }

  /**
   * Uses the default component and no parent, so the inflated root is detached and lacks parent
   * layout params.
   */
  public static RechargeDiamondDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass a specific binding component. The cast holds only if inflateInternal
   * produced a binding of this type for activity_recharge_diamond.
   */
  @Deprecated
  public static RechargeDiamondDataBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (RechargeDiamondDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge_diamond, null, false, bindingComponent);
  }

  /**
   * root supplies layout params in either case; attachToRoot decides whether the inflated view is
   * also added to it.
   */
  public static RechargeDiamondDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeDiamondDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (RechargeDiamondDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge_diamond, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an already inflated activity_recharge_diamond view instead of inflating a new one.
   */
  public static RechargeDiamondDataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base bind which binding to produce, so a view from another layout
   * would not yield this type and the cast would fail.
   */
  @Deprecated
  public static RechargeDiamondDataBinding bind(View view,
      Object bindingComponent) {
    return (RechargeDiamondDataBinding)bind(bindingComponent, view, R.layout.activity_recharge_diamond);
  }
}
