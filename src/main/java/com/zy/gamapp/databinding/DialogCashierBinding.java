/*
 * Binds the views of the dialog_cashier layout, whose root is a LinearLayout, to typed final
 * fields. The inflate overloads produce the tree and pass its root to bind, which looks up
 * eighteen descendants by id in a fixed order and fills a nineteenth field, container, with the
 * root itself. The private constructor runs only after every lookup succeeds, so all fields are
 * non-null. The first missing id aborts binding with a NullPointerException that names it.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.CustomRelativeLayout;

public final class DialogCashierBinding implements ViewBinding {
  /**
   * The same object as container; getRoot exposes it with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final CustomRelativeLayout aliPayLl;

  @NonNull
  public final TextView aliPayTv;

  @NonNull
  public final FrameLayout bagLayout;

  @NonNull
  public final ImageView closeIv;

  /**
   * Not looked up by id: bind assigns the root view itself, so container and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView couponDiscountTv;

  @NonNull
  public final LinearLayout couponInfoLayout;

  @NonNull
  public final RecyclerView giftBagRcv;

  @NonNull
  public final TextView payBtn;

  /**
   * Declared as CheckBox, so the layout must use CheckBox or a subclass for this id or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox protocolCb;

  @NonNull
  public final LinearLayout protocolLl;

  @NonNull
  public final TextView rechargeAmountTv;

  @NonNull
  public final LinearLayout rechargeInfoLayout;

  @NonNull
  public final TextView rechargePriceTv;

  @NonNull
  public final TextView rechargeRewardTv;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final CustomRelativeLayout wxPayLl;

  @NonNull
  public final TextView wxPayTv;

  /**
   * Private and called only from bind, after each of the eighteen looked-up views has passed its
   * null check.
   */
  private DialogCashierBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementText,
      @NonNull CustomRelativeLayout aliPayLl, @NonNull TextView aliPayTv,
      @NonNull FrameLayout bagLayout, @NonNull ImageView closeIv, @NonNull LinearLayout container,
      @NonNull TextView couponDiscountTv, @NonNull LinearLayout couponInfoLayout,
      @NonNull RecyclerView giftBagRcv, @NonNull TextView payBtn, @NonNull CheckBox protocolCb,
      @NonNull LinearLayout protocolLl, @NonNull TextView rechargeAmountTv,
      @NonNull LinearLayout rechargeInfoLayout, @NonNull TextView rechargePriceTv,
      @NonNull TextView rechargeRewardTv, @NonNull TextView textView1,
      @NonNull CustomRelativeLayout wxPayLl, @NonNull TextView wxPayTv) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.aliPayLl = aliPayLl;
    this.aliPayTv = aliPayTv;
    this.bagLayout = bagLayout;
    this.closeIv = closeIv;
    this.container = container;
    this.couponDiscountTv = couponDiscountTv;
    this.couponInfoLayout = couponInfoLayout;
    this.giftBagRcv = giftBagRcv;
    this.payBtn = payBtn;
    this.protocolCb = protocolCb;
    this.protocolLl = protocolLl;
    this.rechargeAmountTv = rechargeAmountTv;
    this.rechargeInfoLayout = rechargeInfoLayout;
    this.rechargePriceTv = rechargePriceTv;
    this.rechargeRewardTv = rechargeRewardTv;
    this.textView1 = textView1;
    this.wxPayLl = wxPayLl;
    this.wxPayTv = wxPayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so LayoutParams for the root's layout_* attributes are not created
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the inflater returns the layout root that bind expects rather than the
    // parent; addView below does the attaching, and it throws if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashierBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the failing one for the message;
    // with agreement_text present and ali_pay_ll missing, the exception names ali_pay_ll and
    // nothing after it is checked.
    missingId: {
      id = R.id.agreement_text;
      TextView agreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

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

      id = R.id.bag_layout;
      FrameLayout bagLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bagLayout == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Casts the root directly rather than searching for it, and leaves id unchanged; a root that
      // is not a LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.coupon_discount_tv;
      TextView couponDiscountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountTv == null) {
        break missingId;
      }

      id = R.id.coupon_info_layout;
      LinearLayout couponInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (couponInfoLayout == null) {
        break missingId;
      }

      id = R.id.giftBagRcv;
      RecyclerView giftBagRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (giftBagRcv == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.protocol_cb;
      CheckBox protocolCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (protocolCb == null) {
        break missingId;
      }

      id = R.id.protocol_ll;
      LinearLayout protocolLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (protocolLl == null) {
        break missingId;
      }

      id = R.id.recharge_amount_tv;
      TextView rechargeAmountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountTv == null) {
        break missingId;
      }

      id = R.id.recharge_info_layout;
      LinearLayout rechargeInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rechargeInfoLayout == null) {
        break missingId;
      }

      id = R.id.recharge_price_tv;
      TextView rechargePriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargePriceTv == null) {
        break missingId;
      }

      id = R.id.recharge_reward_tv;
      TextView rechargeRewardTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeRewardTv == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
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

      // rootView was already cast successfully for container above, so this second cast cannot
      // fail at this point.
      return new DialogCashierBinding((LinearLayout) rootView, agreementText, aliPayLl, aliPayTv,
          bagLayout, closeIv, container, couponDiscountTv, couponInfoLayout, giftBagRcv, payBtn,
          protocolCb, protocolLl, rechargeAmountTv, rechargeInfoLayout, rechargePriceTv,
          rechargeRewardTv, textView1, wxPayLl, wxPayTv);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
