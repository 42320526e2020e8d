/*
 * Gives typed access to the thirty-two child views of the dialog_recharge_bottom layout, whose
 * root is a ConstraintLayout. Callers get an instance from one of the inflate overloads, which
 * create the view tree, or from bind on a tree that already exists. Both paths end in bind, the
 * only caller of the private constructor. bind resolves every ID in a fixed order and either
 * returns a binding whose public final fields all hold non-null views or throws
 * NullPointerException naming the first ID it could not find. The fields are never reassigned, so
 * a binding stays tied to the one tree it was built from.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.BannerView;

public final class DialogRechargeBottomBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind obtains it by casting the passed view,
   * so it is the same object the caller supplied.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once in the constructor from a lookup that bind
   * has already checked against null, so callers can use them without null checks.
   */
  public final TextView agreementText1;

  public final TextView agreementText2;

  /**
   * BannerView is a class of this app, so the layout's element with this ID must be that class or
   * a subclass for the typed lookup in bind to succeed.
   */
  public final BannerView bannerView;

  public final ConstraintLayout chargeCl;

  public final ConstraintLayout chargeGiftCl;

  public final ImageView close3Iv;

  public final ImageView faqIv;

  public final ConstraintLayout firstRechardPanel;

  public final RecyclerView firstRechargeRecyclerview;

  public final TextView goMoreRechargeBtn;

  public final ImageView ivFirstRechargeBg;

  public final ImageView ivGoRight;

  public final ImageView ivVoucher;

  public final ConstraintLayout llVoucher;

  public final CheckBox neverRemindCb;

  public final AppCompatTextView originPriceBtn;

  public final RecyclerView priceRcv;

  public final ProgressBar progressBar;

  public final TextView rechargeBtn;

  public final RecyclerView rechargeTypeRcv;

  public final RecyclerView recyclerView;

  public final AppCompatTextView rightNowRecharge;

  public final LinearLayoutCompat rightNowRechargeContainer;

  public final AppCompatTextView title;

  public final TextView tvBalance;

  public final TextView tvLack;

  public final TextView tvPresented;

  public final TextView tvRequest;

  public final TextView tvTitle;

  public final TextView tvVoucherName;

  public final TextView tvVoucherTime;

  /**
   * Declared as plain View, so any view type carrying the v_empty ID satisfies the lookup.
   */
  public final View vEmpty;

  /**
   * Private so that instances come only from bind, which guarantees that no argument is null;
   * arguments follow the same order as the fields.
   */
  private DialogRechargeBottomBinding(ConstraintLayout rootView,
      TextView agreementText1, TextView agreementText2,
      BannerView bannerView, ConstraintLayout chargeCl,
      ConstraintLayout chargeGiftCl, ImageView close3Iv, ImageView faqIv,
      ConstraintLayout firstRechardPanel,
      RecyclerView firstRechargeRecyclerview, TextView goMoreRechargeBtn,
      ImageView ivFirstRechargeBg, ImageView ivGoRight,
      ImageView ivVoucher, ConstraintLayout llVoucher,
      CheckBox neverRemindCb, AppCompatTextView originPriceBtn,
      RecyclerView priceRcv, ProgressBar progressBar,
      TextView rechargeBtn, RecyclerView rechargeTypeRcv,
      RecyclerView recyclerView, AppCompatTextView rightNowRecharge,
      LinearLayoutCompat rightNowRechargeContainer, AppCompatTextView title,
      TextView tvBalance, TextView tvLack, TextView tvPresented,
      TextView tvRequest, TextView tvTitle, TextView tvVoucherName,
      TextView tvVoucherTime, View vEmpty) {
    this.rootView = rootView;
    this.agreementText1 = agreementText1;
    this.agreementText2 = agreementText2;
    this.bannerView = bannerView;
    this.chargeCl = chargeCl;
    this.chargeGiftCl = chargeGiftCl;
    this.close3Iv = close3Iv;
    this.faqIv = faqIv;
    this.firstRechardPanel = firstRechardPanel;
    this.firstRechargeRecyclerview = firstRechargeRecyclerview;
    this.goMoreRechargeBtn = goMoreRechargeBtn;
    this.ivFirstRechargeBg = ivFirstRechargeBg;
    this.ivGoRight = ivGoRight;
    this.ivVoucher = ivVoucher;
    this.llVoucher = llVoucher;
    this.neverRemindCb = neverRemindCb;
    this.originPriceBtn = originPriceBtn;
    this.priceRcv = priceRcv;
    this.progressBar = progressBar;
    this.rechargeBtn = rechargeBtn;
    this.rechargeTypeRcv = rechargeTypeRcv;
    this.recyclerView = recyclerView;
    this.rightNowRecharge = rightNowRecharge;
    this.rightNowRechargeContainer = rightNowRechargeContainer;
    this.title = title;
    this.tvBalance = tvBalance;
    this.tvLack = tvLack;
    this.tvPresented = tvPresented;
    this.tvRequest = tvRequest;
    this.tvTitle = tvTitle;
    this.tvVoucherName = tvVoucherName;
    this.tvVoucherTime = tvVoucherTime;
    this.vEmpty = vEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
   * detached until the caller adds it somewhere.
   */
  public static DialogRechargeBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRechargeBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself while still letting a
    // non-null parent supply layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_recharge_bottom, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must not be null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout containing
   * views with all thirty-two IDs.
   */
  public static DialogRechargeBottomBinding bind(View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // id is declared before the labelled block so that, after a break, it still holds the ID whose
    // lookup returned null. A successful run returns from inside the block and never reaches the
    // lines after it.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.agreement_text1;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but an unrelated type throws ClassCastException here rather than
      // breaking out.
      TextView agreementText1 = ViewBindings.findChildViewById(rootView, id);
      if (agreementText1 == null) {
        break missingId;
      }

      id = R.id.agreement_text2;
      TextView agreementText2 = ViewBindings.findChildViewById(rootView, id);
      if (agreementText2 == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.charge_cl;
      ConstraintLayout chargeCl = ViewBindings.findChildViewById(rootView, id);
      if (chargeCl == null) {
        break missingId;
      }

      id = R.id.charge_gift_cl;
      ConstraintLayout chargeGiftCl = ViewBindings.findChildViewById(rootView, id);
      if (chargeGiftCl == null) {
        break missingId;
      }

      id = R.id.close3_iv;
      ImageView close3Iv = ViewBindings.findChildViewById(rootView, id);
      if (close3Iv == null) {
        break missingId;
      }

      id = R.id.faq_iv;
      ImageView faqIv = ViewBindings.findChildViewById(rootView, id);
      if (faqIv == null) {
        break missingId;
      }

      id = R.id.firstRechardPanel;
      ConstraintLayout firstRechardPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstRechardPanel == null) {
        break missingId;
      }

      id = R.id.firstRechargeRecyclerview;
      RecyclerView firstRechargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.go_more_recharge_btn;
      TextView goMoreRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goMoreRechargeBtn == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge_bg;
      ImageView ivFirstRechargeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRechargeBg == null) {
        break missingId;
      }

      id = R.id.iv_go_right;
      ImageView ivGoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGoRight == null) {
        break missingId;
      }

      id = R.id.iv_voucher;
      ImageView ivVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucher == null) {
        break missingId;
      }

      id = R.id.ll_voucher;
      ConstraintLayout llVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llVoucher == null) {
        break missingId;
      }

      id = R.id.never_remind_cb;
      CheckBox neverRemindCb = ViewBindings.findChildViewById(rootView, id);
      if (neverRemindCb == null) {
        break missingId;
      }

      id = R.id.originPriceBtn;
      AppCompatTextView originPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (originPriceBtn == null) {
        break missingId;
      }

      id = R.id.price_rcv;
      RecyclerView priceRcv = ViewBindings.findChildViewById(rootView, id);
      if (priceRcv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      TextView rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.recharge_type_rcv;
      RecyclerView rechargeTypeRcv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTypeRcv == null) {
        break missingId;
      }

      // The layout uses generic IDs such as recyclerView, title and progressBar. The R class
      // shares ID constants across layouts, and the lookup searches only views under rootView,
      // which keeps each match within this layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightNowRecharge;
      AppCompatTextView rightNowRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rightNowRecharge == null) {
        break missingId;
      }

      id = R.id.rightNowRechargeContainer;
      LinearLayoutCompat rightNowRechargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightNowRechargeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_lack;
      TextView tvLack = ViewBindings.findChildViewById(rootView, id);
      if (tvLack == null) {
        break missingId;
      }

      id = R.id.tv_presented;
      TextView tvPresented = ViewBindings.findChildViewById(rootView, id);
      if (tvPresented == null) {
        break missingId;
      }

      id = R.id.tv_request;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      TextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_time;
      TextView tvVoucherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTime == null) {
        break missingId;
      }

      // Last lookup: once it passes, all thirty-two views have been found and the binding can be
      // built.
      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException even though all child lookups succeeded.
      return new DialogRechargeBottomBinding((ConstraintLayout) rootView, agreementText1,
          agreementText2, bannerView, chargeCl, chargeGiftCl, close3Iv, faqIv, firstRechardPanel,
          firstRechargeRecyclerview, goMoreRechargeBtn, ivFirstRechargeBg, ivGoRight, ivVoucher,
          llVoucher, neverRemindCb, originPriceBtn, priceRcv, progressBar, rechargeBtn,
          rechargeTypeRcv, recyclerView, rightNowRecharge, rightNowRechargeContainer, title,
          tvBalance, tvLack, tvPresented, tvRequest, tvTitle, tvVoucherName, tvVoucherTime, vEmpty);
    }
    // Converts the numeric ID to its full resource name, of the form package:id/entry, so the
    // message names the ID rather than a number. For example, if only charge_cl is absent, the
    // first three lookups pass, id holds R.id.charge_cl, and the message ends in id/charge_cl.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned as null, so callers of bind and inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
