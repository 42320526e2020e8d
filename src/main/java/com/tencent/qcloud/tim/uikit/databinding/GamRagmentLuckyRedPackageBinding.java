/*
 * Binds the views of the layout gam_ragment_lucky_red_package to typed public fields, so callers
 * reach each child directly instead of searching for it by id. A caller either inflates the layout
 * with one of the two inflate methods, both of which end in bind, or passes an already inflated
 * root straight to bind. bind looks up 27 child views by id in a fixed order and builds the object
 * only when every one is found. The first missing id stops the lookup and is named in a
 * NullPointerException. The root itself must be a ConstraintLayout, because bind casts it to one.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;

public final class GamRagmentLuckyRedPackageBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * found when bind ran.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayoutCompat amountContainer;

  @NonNull
  public final AppCompatImageView diamondIcon;

  @NonNull
  public final AppCompatEditText etMoney;

  @NonNull
  public final AppCompatEditText etRedPackage;

  /**
   * Typed as plain View, so bind applies no cast here and a view of any class carrying this id
   * will do.
   */
  @NonNull
  public final View header;

  @NonNull
  public final TextView payUnit;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final AppCompatImageView redPacketIcon;

  @NonNull
  public final AppCompatTextView rightArrow;

  @NonNull
  public final TextView rlBalance;

  @NonNull
  public final LinearLayoutCompat rlBalanceContainer;

  @NonNull
  public final AppCompatTextView rlBtnSend;

  @NonNull
  public final ConstraintLayout rlContainerTwo;

  /**
   * A plain EditText field also accepts an AppCompatEditText or any other subclass, because the
   * cast in bind only needs the view to be an EditText.
   */
  @NonNull
  public final EditText rlEtContent;

  @NonNull
  public final RelativeLayout rlRlOne;

  @NonNull
  public final RelativeLayout rlRlThree;

  @NonNull
  public final RelativeLayout rlRlTwo;

  @NonNull
  public final AppCompatTextView rlTvConverNum;

  @NonNull
  public final TextView rlTvGe;

  @NonNull
  public final TextView rlTvInputLeft;

  @NonNull
  public final TextView rlTvLeftMoney;

  @NonNull
  public final AppCompatTextView rlTvRedPacketNum;

  @NonNull
  public final TextView rlTvSendNum;

  @NonNull
  public final TextView rlTvSign;

  @NonNull
  public final TextView rlTvWarning;

  @NonNull
  public final Toolbar toolbar;

  private GamRagmentLuckyRedPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull LinearLayoutCompat amountContainer,
      @NonNull AppCompatImageView diamondIcon, @NonNull AppCompatEditText etMoney,
      @NonNull AppCompatEditText etRedPackage, @NonNull View header, @NonNull TextView payUnit,
      @NonNull TextView recharge, @NonNull AppCompatImageView redPacketIcon,
      @NonNull AppCompatTextView rightArrow, @NonNull TextView rlBalance,
      @NonNull LinearLayoutCompat rlBalanceContainer, @NonNull AppCompatTextView rlBtnSend,
      @NonNull ConstraintLayout rlContainerTwo, @NonNull EditText rlEtContent,
      @NonNull RelativeLayout rlRlOne, @NonNull RelativeLayout rlRlThree,
      @NonNull RelativeLayout rlRlTwo, @NonNull AppCompatTextView rlTvConverNum,
      @NonNull TextView rlTvGe, @NonNull TextView rlTvInputLeft, @NonNull TextView rlTvLeftMoney,
      @NonNull AppCompatTextView rlTvRedPacketNum, @NonNull TextView rlTvSendNum,
      @NonNull TextView rlTvSign, @NonNull TextView rlTvWarning, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.diamondIcon = diamondIcon;
    this.etMoney = etMoney;
    this.etRedPackage = etRedPackage;
    this.header = header;
    this.payUnit = payUnit;
    this.recharge = recharge;
    this.redPacketIcon = redPacketIcon;
    this.rightArrow = rightArrow;
    this.rlBalance = rlBalance;
    this.rlBalanceContainer = rlBalanceContainer;
    this.rlBtnSend = rlBtnSend;
    this.rlContainerTwo = rlContainerTwo;
    this.rlEtContent = rlEtContent;
    this.rlRlOne = rlRlOne;
    this.rlRlThree = rlRlThree;
    this.rlRlTwo = rlRlTwo;
    this.rlTvConverNum = rlTvConverNum;
    this.rlTvGe = rlTvGe;
    this.rlTvInputLeft = rlTvInputLeft;
    this.rlTvLeftMoney = rlTvLeftMoney;
    this.rlTvRedPacketNum = rlTvRedPacketNum;
    this.rlTvSendNum = rlTvSendNum;
    this.rlTvSign = rlTvSign;
    this.rlTvWarning = rlTvWarning;
    this.toolbar = toolbar;
  }

  /**
   * Narrowed from View to ConstraintLayout; this root is the view the caller puts on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent, LayoutInflater ignores the root's
   * layout_ attributes because no parent exists to build layout params from.
   */
  @NonNull
  public static GamRagmentLuckyRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamRagmentLuckyRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. The parent is still used to build the root's
    // layout params, and the addView below does the single attach. Passing true would make inflate
    // return the parent rather than the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.gam_ragment_lucky_red_package, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding both happen before the method returns, so a missing view fails at
    // inflate time rather than on first use of a field.
    return bind(root);
  }

  /**
   * Searches beneath rootView, one id at a time, in the same order as the constructor's
   * parameters. Finding the view and checking its type are separate steps: a view with the right
   * id but the wrong class makes the cast throw ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static GamRagmentLuckyRedPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that it still holds the failing id when a check
      // breaks out. For example, if amount and amountContainer are found but diamondIcon is not,
      // the block exits with id equal to R.id.diamondIcon, and only that name is reported.
      id = R.id.amount;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      LinearLayoutCompat amountContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.diamondIcon;
      AppCompatImageView diamondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.etMoney;
      AppCompatEditText etMoney = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.etRedPackage;
      AppCompatEditText etRedPackage = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etRedPackage == null) {
        break missingId;
      }

      id = R.id.header;
      // No cast, matching the View type of the header field.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.payUnit;
      TextView payUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payUnit == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.redPacketIcon;
      AppCompatImageView redPacketIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPacketIcon == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      AppCompatTextView rightArrow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rlBalance;
      TextView rlBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rlBalanceContainer;
      LinearLayoutCompat rlBalanceContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceContainer == null) {
        break missingId;
      }

      id = R.id.rlBtnSend;
      AppCompatTextView rlBtnSend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rlBtnSend == null) {
        break missingId;
      }

      id = R.id.rlContainerTwo;
      ConstraintLayout rlContainerTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainerTwo == null) {
        break missingId;
      }

      id = R.id.rlEtContent;
      // The cast to EditText succeeds for AppCompatEditText too, unlike etMoney and etRedPackage,
      // which require the AppCompat class.
      EditText rlEtContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (rlEtContent == null) {
        break missingId;
      }

      id = R.id.rlRlOne;
      RelativeLayout rlRlOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRlOne == null) {
        break missingId;
      }

      id = R.id.rlRlThree;
      RelativeLayout rlRlThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRlThree == null) {
        break missingId;
      }

      id = R.id.rlRlTwo;
      RelativeLayout rlRlTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRlTwo == null) {
        break missingId;
      }

      id = R.id.rlTvConverNum;
      AppCompatTextView rlTvConverNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rlTvConverNum == null) {
        break missingId;
      }

      id = R.id.rlTvGe;
      TextView rlTvGe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rlTvGe == null) {
        break missingId;
      }

      id = R.id.rlTvInputLeft;
      TextView rlTvInputLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rlTvInputLeft == null) {
        break missingId;
      }

      id = R.id.rlTvLeftMoney;
      TextView rlTvLeftMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rlTvLeftMoney == null) {
        break missingId;
      }

      id = R.id.rlTvRedPacketNum;
      AppCompatTextView rlTvRedPacketNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rlTvRedPacketNum == null) {
        break missingId;
      }

      id = R.id.rlTvSendNum;
      TextView rlTvSendNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rlTvSendNum == null) {
        break missingId;
      }

      id = R.id.rlTvSign;
      TextView rlTvSign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rlTvSign == null) {
        break missingId;
      }

      id = R.id.rlTvWarning;
      TextView rlTvWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rlTvWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last of the 27 checks; passing it is the only way to reach the constructor
      // call.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast here, after all children are found. A root of any class other than
      // ConstraintLayout therefore fails with ClassCastException, and only once every child check
      // has passed.
      return new GamRagmentLuckyRedPackageBinding((ConstraintLayout) rootView, amount,
          amountContainer, diamondIcon, etMoney, etRedPackage, header, payUnit, recharge,
          redPacketIcon, rightArrow, rlBalance, rlBalanceContainer, rlBtnSend, rlContainerTwo,
          rlEtContent, rlRlOne, rlRlThree, rlRlTwo, rlTvConverNum, rlTvGe, rlTvInputLeft,
          rlTvLeftMoney, rlTvRedPacketNum, rlTvSendNum, rlTvSign, rlTvWarning, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
