/*
 * Holds the views of the fragment_gift_list layout for data binding. A subclass finds the thirteen
 * views and passes them to the protected constructor, which stores each in a public final field.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, with R.layout.fragment_gift_list fixed. The overloads without a component
 * argument take it from DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Data binding base for fragment_gift_list. The Impl subclass finds the views and passes them in.
 */
public abstract class GiftDataViewBinding extends ViewDataBinding {
  /**
   * A view type from the tim uikit gift component, so this class depends on that library being on
   * the class path.
   */
  @NonNull
  public final com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView giftIndicator;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvRequestGift;

  @NonNull
  public final TextView tvSendGift;

  /**
   * The first three arguments go to ViewDataBinding, where _localFieldCount sizes the
   * observed-field table. The thirteen views are matched by position, so a subclass must pass them
   * in exactly this parameter order; two TextViews swapped would still compile but land in the
   * wrong fields.
   */
  protected GiftDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView giftIndicator, RecyclerView giftRecyclerView, ViewPager giftViewPager, LinearLayout llSelect, ProgressBar progressBar, RelativeLayout rlError, TextView tvBalance, TextView tvGift, TextView tvGiftNum, TextView tvRecharge, TextView tvRequest, TextView tvRequestGift, TextView tvSendGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftIndicator = giftIndicator;
    this.giftRecyclerView = giftRecyclerView;
    this.giftViewPager = giftViewPager;
    this.llSelect = llSelect;
    this.progressBar = progressBar;
    this.rlError = rlError;
    this.tvBalance = tvBalance;
    this.tvGift = tvGift;
    this.tvGiftNum = tvGiftNum;
    this.tvRecharge = tvRecharge;
    this.tvRequest = tvRequest;
    this.tvRequestGift = tvRequestGift;
    this.tvSendGift = tvSendGift;
  }

  @NonNull
  public static GiftDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, null if none was set, and passes root
    // and attachToRoot on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add getRoot() to a
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftDataViewBinding bind(@NonNull View view) {
    // Binds an existing view; the layout id passed on is always fragment_gift_list, so the view
    // should come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any attaching to root happens inside inflateInternal while the layout is inflated.
    return ViewDataBinding.<GiftDataViewBinding>inflateInternal(inflater, R.layout.fragment_gift_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with a null root and no attaching.
    return ViewDataBinding.<GiftDataViewBinding>inflateInternal(inflater, R.layout.fragment_gift_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static GiftDataViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding the library creates for fragment_gift_list is a
    // GiftDataViewBinding.
    return (GiftDataViewBinding) bind(component, view, R.layout.fragment_gift_list);
  }
}
