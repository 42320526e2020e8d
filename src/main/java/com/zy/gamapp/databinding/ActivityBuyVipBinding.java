/*
 * Collects the twelve views of the VIP purchase screen, from the back and buy buttons through the
 * two privilege lists and expiry texts to the ViewPager2, into one object with final fields.
 * inflate creates the layout and optionally adds it to a parent before bind runs. bind resolves
 * the ids in a fixed order and either returns a complete binding or throws, so no partly filled
 * instance exists. Callers then read the fields directly, and nothing here holds other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cy.yuetian.R;

/**
 * View binding for activity_buy_vip.
 */
public final class ActivityBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView buyVipBtn;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView nicknameTv;

  /**
   * One of two RecyclerViews; privilegeRcv and rvPrivilegeItem map to different ids and are looked
   * up separately.
   */
  @NonNull
  public final RecyclerView privilegeRcv;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final RecyclerView rvPrivilegeItem;

  /**
   * Typed as plain View, so without a cast only View methods such as sizing or visibility are
   * available on it.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvExpire1;

  @NonNull
  public final TextView tvExpire2;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private ActivityBuyVipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv,
      @NonNull TextView buyVipBtn,
      @NonNull ImageView headIv,
      @NonNull TextView nicknameTv,
      @NonNull RecyclerView privilegeRcv,
      @NonNull TextView protocolTv,
      @NonNull RecyclerView rvPrivilegeItem,
      @NonNull View statusBarView,
      @NonNull TextView tvExpire1,
      @NonNull TextView tvExpire2,
      @NonNull TextView tvVip,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.buyVipBtn = buyVipBtn;
    this.headIv = headIv;
    this.nicknameTv = nicknameTv;
    this.privilegeRcv = privilegeRcv;
    this.protocolTv = protocolTv;
    this.rvPrivilegeItem = rvPrivilegeItem;
    this.statusBarView = statusBarView;
    this.tvExpire1 = tvExpire1;
    this.tvExpire2 = tvExpire2;
    this.tvVip = tvVip;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; the view is added below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, so if both back_iv and vp2 were
    // absent, only back_iv would be reported.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.buy_vip_btn;
      TextView buyVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyVipBtn == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.privilegeRcv;
      RecyclerView privilegeRcv = ViewBindings.findChildViewById(rootView, id);
      if (privilegeRcv == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.rvPrivilegeItem;
      RecyclerView rvPrivilegeItem = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilegeItem == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvExpire1;
      TextView tvExpire1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire1 == null) {
        break missingId;
      }

      id = R.id.tvExpire2;
      TextView tvExpire2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire2 == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityBuyVipBinding((LinearLayout) rootView, backIv, buyVipBtn, headIv, nicknameTv, privilegeRcv, protocolTv, rvPrivilegeItem, statusBarView, tvExpire1, tvExpire2, tvVip, vp2);
    }
    // getResourceName turns the int id into its package:type/entry name, so the
    // NullPointerException message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
