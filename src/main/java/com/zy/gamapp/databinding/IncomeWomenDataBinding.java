/*
 * Base binding for activity_women_income that stores seventeen views of the income screen: four
 * ImageViews, ten TextViews, two LinearLayouts and one plain View. The non-deprecated factories
 * supply DataBindingUtil's default component and forward to deprecated overloads that pass
 * R.layout.activity_women_income to ViewDataBinding. The library then builds the matching
 * subclass, which fills every field through the protected constructor.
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
import com.cy.yuetian.R;

/**
 * Data binding base for activity_women_income. The Impl subclass finds the views and passes them in.
 */
public abstract class IncomeWomenDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView crystalRedemptionBtn;

  @NonNull
  public final TextView detailBtn;

  @NonNull
  public final TextView egTv;

  @NonNull
  public final ImageView faqIv;

  @NonNull
  public final TextView incomeTv;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivInvite;

  /**
   * Held as a LinearLayout; the Impl casts slot 9 to that type, so the view with id nest_scroll
   * must be one.
   */
  @NonNull
  public final LinearLayout nestScroll;

  @NonNull
  public final TextView nextLevelGoldTv;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView receivedGoldNumberTv;

  @NonNull
  public final TextView recordBtn;

  @NonNull
  public final TextView redeemDiamondsBtn;

  /**
   * A plain View, not a widget subclass; the Impl fills it from slot 15 with no narrower cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView weeklyIncomeCrystalTv;

  /**
   * Parameters arrive in the same order as the Impl's slots 1 to 17, so adding or reordering a
   * view means changing both lists together.
   */
  protected IncomeWomenDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, TextView crystalRedemptionBtn, TextView detailBtn, TextView egTv, ImageView faqIv, TextView incomeTv, ImageView ivActivity, ImageView ivInvite, LinearLayout nestScroll, TextView nextLevelGoldTv, TextView rateTv, TextView receivedGoldNumberTv, TextView recordBtn, TextView redeemDiamondsBtn, View statusBarView, LinearLayout tabLayout, TextView weeklyIncomeCrystalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.crystalRedemptionBtn = crystalRedemptionBtn;
    this.detailBtn = detailBtn;
    this.egTv = egTv;
    this.faqIv = faqIv;
    this.incomeTv = incomeTv;
    this.ivActivity = ivActivity;
    this.ivInvite = ivInvite;
    this.nestScroll = nestScroll;
    this.nextLevelGoldTv = nextLevelGoldTv;
    this.rateTv = rateTv;
    this.receivedGoldNumberTv = receivedGoldNumberTv;
    this.recordBtn = recordBtn;
    this.redeemDiamondsBtn = redeemDiamondsBtn;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.weeklyIncomeCrystalTv = weeklyIncomeCrystalTv;
  }

  @NonNull
  public static IncomeWomenDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncomeWomenDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncomeWomenDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncomeWomenDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed on, so with true the inflated root is added to root directly.
    return ViewDataBinding.<IncomeWomenDataBinding>inflateInternal(inflater, R.layout.activity_women_income, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncomeWomenDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncomeWomenDataBinding>inflateInternal(inflater, R.layout.activity_women_income, null, false, component);
  }

  @NonNull
  @Deprecated
  public static IncomeWomenDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an already inflated view, naming activity_women_income as its
    // layout.
    return (IncomeWomenDataBinding) bind(component, view, R.layout.activity_women_income);
  }
}
