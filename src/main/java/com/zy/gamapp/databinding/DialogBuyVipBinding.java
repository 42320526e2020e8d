/*
 * Binds the views of the dialog_buy_vip layout to typed final fields. Either inflate overload
 * produces the view tree and forwards its root to bind, which resolves twelve required descendants
 * by id, from ali_pay_ll through wx_pay_tv. Several fields use types from outside the platform, a
 * Banner, a CircleIndicator and two CustomRelativeLayout views, so the layout must declare those
 * classes or subclasses of them for these ids. The binding exists only if every lookup succeeds;
 * the first failure aborts with a NullPointerException.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.widgets.CustomRelativeLayout;

public final class DialogBuyVipBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match getRoot; it is a different view from cl, which is a
   * separate ConstraintLayout found by id inside the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRelativeLayout aliPayLl;

  @NonNull
  public final TextView aliPayTv;

  @NonNull
  public final TextView buyVipBtn;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Banner guideBanner;

  @NonNull
  public final CircleIndicator guideIndicator;

  @NonNull
  public final RecyclerView priceRcv;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final CustomRelativeLayout wxPayLl;

  @NonNull
  public final TextView wxPayTv;

  /**
   * Private; bind is the sole caller and hands over only views that passed their null checks.
   */
  private DialogBuyVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRelativeLayout aliPayLl, @NonNull TextView aliPayTv,
      @NonNull TextView buyVipBtn, @NonNull ConstraintLayout cl, @NonNull ImageView closeIv,
      @NonNull Banner guideBanner, @NonNull CircleIndicator guideIndicator,
      @NonNull RecyclerView priceRcv, @NonNull TextView protocolTv, @NonNull TextView tvTips,
      @NonNull CustomRelativeLayout wxPayLl, @NonNull TextView wxPayTv) {
    this.rootView = rootView;
    this.aliPayLl = aliPayLl;
    this.aliPayTv = aliPayTv;
    this.buyVipBtn = buyVipBtn;
    this.cl = cl;
    this.closeIv = closeIv;
    this.guideBanner = guideBanner;
    this.guideIndicator = guideIndicator;
    this.priceRcv = priceRcv;
    this.protocolTv = protocolTv;
    this.tvTips = tvTips;
    this.wxPayLl = wxPayLl;
    this.wxPayTv = wxPayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no LayoutParams to land in
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view the layout root
    // rather than the parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking up its view, so a break carries the failing id out of the
    // block; with guide_banner and price_rcv both absent, the message names guide_banner because
    // it is checked first.
    missingId: {
      id = R.id.ali_pay_ll;
      CustomRelativeLayout aliPayLl = (CustomRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (aliPayLl == null) {
        break missingId;
      }

      id = R.id.ali_pay_tv;
      TextView aliPayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aliPayTv == null) {
        break missingId;
      }

      id = R.id.buy_vip_btn;
      TextView buyVipBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyVipBtn == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.guide_banner;
      // A view found under this id but of a different class makes the cast throw
      // ClassCastException before the null check is reached.
      Banner guideBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (guideBanner == null) {
        break missingId;
      }

      id = R.id.guide_indicator;
      CircleIndicator guideIndicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.price_rcv;
      RecyclerView priceRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (priceRcv == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.wx_pay_ll;
      CustomRelativeLayout wxPayLl = (CustomRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (wxPayLl == null) {
        break missingId;
      }

      id = R.id.wx_pay_tv;
      TextView wxPayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wxPayTv == null) {
        break missingId;
      }

      return new DialogBuyVipBinding((ConstraintLayout) rootView, aliPayLl, aliPayTv, buyVipBtn, cl,
          closeIv, guideBanner, guideIndicator, priceRcv, protocolTv, tvTips, wxPayLl, wxPayTv);
    }
    // Only reached via break; getResourceName renders the int id in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
