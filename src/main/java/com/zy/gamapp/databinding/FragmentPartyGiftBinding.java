/*
 * Wraps the fragment_party_gift view tree in a view binding. inflate builds the views from the
 * layout and passes the root to bind, which looks up twelve child views by id and stores them,
 * together with the root, in one instance whose fields never change. bind checks the ids in a
 * fixed order and stops at the first one it cannot find, turning that id into its resource name
 * for the exception. The root must be a LinearLayout, because bind casts it to one and getRoot
 * returns it as one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cy.yuetian.R;

/**
 * View binding for fragment_party_gift.
 */
public final class FragmentPartyGiftBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView giftIndicator;

  @NonNull
  public final ViewPager giftViewPager;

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
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvSendGift;

  /**
   * Private, so the only way to get an instance is bind, and only after every one of the twelve
   * views has been found.
   */
  private FragmentPartyGiftBinding(@NonNull LinearLayout rootView,
      @NonNull com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView giftIndicator,
      @NonNull ViewPager giftViewPager,
      @NonNull LinearLayout llSelect,
      @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlError,
      @NonNull TextView tvBalance,
      @NonNull TextView tvGift,
      @NonNull TextView tvGiftNum,
      @NonNull TextView tvRecharge,
      @NonNull TextView tvRequest,
      @NonNull TextView tvSendGift) {
    this.rootView = rootView;
    this.giftIndicator = giftIndicator;
    this.giftViewPager = giftViewPager;
    this.llSelect = llSelect;
    this.progressBar = progressBar;
    this.rlBottom = rlBottom;
    this.rlError = rlError;
    this.tvBalance = tvBalance;
    this.tvGift = tvGift;
    this.tvGiftNum = tvGiftNum;
    this.tvRecharge = tvRecharge;
    this.tvRequest = tvRequest;
    this.tvSendGift = tvSendGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_ attributes and leaves the
    // view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the inflater build layout params that suit
    // parent while the view stays detached. parent must be non-null whenever attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_party_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child view throws only once the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPartyGiftBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Each break leaves this labeled block and falls through to the exception below; only the
    // return at its end skips that. For example, if tv_gift_num is absent, id still equals
    // R.id.tv_gift_num when control breaks out, and the message names that resource.
    missingId: {
      id = R.id.giftIndicator;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its generic result is cast to the local's type, so a view of another class under this id
      // throws ClassCastException.
      com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView giftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (giftIndicator == null) {
        break missingId;
      }

      id = R.id.giftViewPager;
      ViewPager giftViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlError;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_request;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentPartyGiftBinding((LinearLayout) rootView, giftIndicator, giftViewPager, llSelect, progressBar, rlBottom, rlError, tvBalance, tvGift, tvGiftNum, tvRecharge, tvRequest, tvSendGift);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know,
    // which then replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
