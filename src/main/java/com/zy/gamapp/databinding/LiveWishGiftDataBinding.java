/*
 * Declares the abstract data-binding type for fragment_live_wish_gift_list, exposing thirteen
 * views as final fields. These include a gift indicator, a RecyclerView, a ViewPager, a progress
 * bar, an error container, and several text views. The static inflate and bind methods hand
 * R.layout.fragment_live_wish_gift_list to the ViewDataBinding machinery. That machinery returns
 * the concrete binding, which finds the views and passes them to the protected constructor in the
 * declared order. The overloads without a component argument use DataBindingUtil's default
 * component.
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
 * Data binding base for fragment_live_wish_gift_list. The Impl subclass finds the views and passes them in.
 */
public abstract class LiveWishGiftDataBinding extends ViewDataBinding {
  /**
   * A custom indicator view from the UI kit library; the concrete binding casts its mapped slot to
   * this exact class.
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
  public final TextView tvGift;

  /**
   * tvNumber10, tvNumber100, tvNumber20 and tvNumberCustomize are declared in alphabetical order,
   * not numeric order; the subclass supplies the views in this same order, so reordering
   * parameters must be done in both places.
   */
  @NonNull
  public final TextView tvNumber10;

  @NonNull
  public final TextView tvNumber100;

  @NonNull
  public final TextView tvNumber20;

  @NonNull
  public final TextView tvNumberCustomize;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvSave;

  /**
   * Receives the views already found and cast by the subclass; it performs no lookup or null check
   * of its own.
   */
  protected LiveWishGiftDataBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView giftIndicator, RecyclerView giftRecyclerView, ViewPager giftViewPager, LinearLayout llSelect, ProgressBar progressBar, RelativeLayout rlError, TextView tvGift, TextView tvNumber10, TextView tvNumber100, TextView tvNumber20, TextView tvNumberCustomize, TextView tvRequest, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftIndicator = giftIndicator;
    this.giftRecyclerView = giftRecyclerView;
    this.giftViewPager = giftViewPager;
    this.llSelect = llSelect;
    this.progressBar = progressBar;
    this.rlError = rlError;
    this.tvGift = tvGift;
    this.tvNumber10 = tvNumber10;
    this.tvNumber100 = tvNumber100;
    this.tvNumber20 = tvNumber20;
    this.tvNumberCustomize = tvNumberCustomize;
    this.tvRequest = tvRequest;
    this.tvSave = tvSave;
  }

  @NonNull
  public static LiveWishGiftDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveWishGiftDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored until it is placed in
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveWishGiftDataBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveWishGiftDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, typed here as
    // LiveWishGiftDataBinding.
    return ViewDataBinding.<LiveWishGiftDataBinding>inflateInternal(inflater, R.layout.fragment_live_wish_gift_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveWishGiftDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with a null parent and no attaching.
    return ViewDataBinding.<LiveWishGiftDataBinding>inflateInternal(inflater, R.layout.fragment_live_wish_gift_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LiveWishGiftDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_live_wish_gift_list, because the
    // binding class is resolved from that layout id.
    return (LiveWishGiftDataBinding) bind(component, view, R.layout.fragment_live_wish_gift_list);
  }
}
