/*
 * Declares the fourteen typed view fields of the backpack gift screen on top of ViewDataBinding
 * and offers static factories that inflate R.layout.fragment_backpack or bind an existing view.
 * The three short factories pass DataBindingUtil.getDefaultComponent() to the deprecated component
 * overloads, which call ViewDataBinding's inflateInternal or bind with this layout id and return
 * the binding the data binding library makes for that layout. Fields are final and set once in the
 * constructor, so a binding's views never change after creation.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cy.yuetian.R;

/**
 * Data binding base for fragment_backpack. The Impl subclass finds the views and passes them in.
 */
public abstract class BackpackDataBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyRl;

  @NonNull
  public final com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView giftIndicator;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final ImageView ivPropsIcon;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvSendGift;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding; the remaining arguments fill the view fields in declaration order.
   */
  protected BackpackDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout emptyRl, com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView giftIndicator, RecyclerView giftRecyclerView, ViewPager giftViewPager, ImageView ivPropsIcon, LinearLayout llSelect, ProgressBar progressBar, RelativeLayout rlBottom, RelativeLayout rlError, TextView tvBalance, TextView tvGiftNum, TextView tvRecharge, TextView tvRequest, TextView tvSendGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRl = emptyRl;
    this.giftIndicator = giftIndicator;
    this.giftRecyclerView = giftRecyclerView;
    this.giftViewPager = giftViewPager;
    this.ivPropsIcon = ivPropsIcon;
    this.llSelect = llSelect;
    this.progressBar = progressBar;
    this.rlBottom = rlBottom;
    this.rlError = rlError;
    this.tvBalance = tvBalance;
    this.tvGiftNum = tvGiftNum;
    this.tvRecharge = tvRecharge;
    this.tvRequest = tvRequest;
    this.tvSendGift = tvSendGift;
  }

  @NonNull
  public static BackpackDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one; a true attachToRoot
    // attaches the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackpackDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackpackDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackpackDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and types the result by the generic
    // argument, so this class and R.layout.fragment_backpack must stay paired.
    return ViewDataBinding.<BackpackDataBinding>inflateInternal(inflater, R.layout.fragment_backpack, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BackpackDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // view tree itself.
    return ViewDataBinding.<BackpackDataBinding>inflateInternal(inflater, R.layout.fragment_backpack, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BackpackDataBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind uses the layout id to pick the binding for the view; the cast
    // holds only when the view was inflated from fragment_backpack.
    return (BackpackDataBinding) bind(component, view, R.layout.fragment_backpack);
  }
}
