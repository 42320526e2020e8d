/*
 * Holds typed references to the views of the fragment_mine layout, so callers reach them as fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind resolves the required child views by resource id. It builds the object through the private
 * constructor only when every lookup succeeds, so a returned binding never has a null field. If
 * any view is absent, no binding is made and a NullPointerException names the first missing id.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

/**
 * Implementing ViewBinding lets code written against that interface reach the layout's root
 * through getRoot without knowing this concrete layout.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts it to NestedScrollView, so a layout whose root is
   * another type fails with a ClassCastException rather than with the missing-view error.
   */
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and set once by the constructor. Because bind checks each
   * lookup before calling the constructor, the fields stay non-null for the life of the object and
   * hold the views found in the tree passed to bind.
   */
  public final ImageView charmLevelIv;

  public final ConstraintLayout charmLevelLl;

  public final TextView charmLevelTv;

  public final RadiusTextView charmView;

  /**
   * AvatarPanel is a custom view type from an imported UI kit. bind casts the found view to it, so
   * the layout must declare head_img with that class or a subclass of it.
   */
  public final AvatarPanel headImg;

  public final ImageView headStatusIv;

  public final TextView headStatusTv;

  public final ImageView hongbaoImg;

  public final LinearLayout iLikeLayout;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView itemEdit;

  public final ConstraintLayout itemGodness;

  public final RadiusTextView itemReward;

  public final ImageView itemSetting;

  public final RadiusTextView itemWallet;

  public final ImageView ivNickState;

  public final ImageView ivVip;

  public final LinearLayout layout3;

  public final LinearLayout layout4;

  public final RecyclerView menuRcv;

  public final TextView myLikedNumber;

  public final TextView nicknameTv;

  public final ImageView richLevelIv;

  public final ConstraintLayout richLevelLl;

  public final TextView richLevelTv;

  public final RadiusTextView richView;

  public final TextView signBtn;

  public final ConstraintLayout signLayout;

  public final RecyclerView signRcv;

  /**
   * The same object as rootView. bind assigns it from the root cast instead of from a child
   * lookup, so it can never be reported as missing.
   */
  public final NestedScrollView smartRefreshLayout;

  public final TextView textView1;

  public final TextView textView2;

  public final RadiusTextView userId;

  /**
   * A ConstraintLayout Group holds no content of its own. It applies visibility and similar
   * settings to the views it references, so changing it affects several views at once.
   */
  public final Group vipGroup2;

  public final ConstraintLayout vipLayout;

  public final TextView vipRewardDes1;

  public final TextView vipRewardDes2;

  public final ImageView vipRewardIcon1;

  public final ImageView vipRewardIcon2;

  public final TextView vipRewardName1;

  public final TextView vipRewardName2;

  public final RadiusTextView vipSignBtn;

  public final LinearLayout whoLikeMeLayout;

  public final TextView whoLikeMeNumber;

  public final LinearLayout whoLookedMeLayout;

  public final TextView whoLookedMeNumber;

  /**
   * Private, so instances come only from bind, which has already found and cast each argument. The
   * argument order must match the field list exactly: many parameters share a type, so a swapped
   * pair would still compile but would wire the wrong view to a field.
   */
  private FragmentMineBinding(NestedScrollView rootView, ImageView charmLevelIv,
      ConstraintLayout charmLevelLl, TextView charmLevelTv, RadiusTextView charmView,
      AvatarPanel headImg, ImageView headStatusIv, TextView headStatusTv, ImageView hongbaoImg,
      LinearLayout iLikeLayout, ImageView imageView1, ImageView imageView2, ImageView itemEdit,
      ConstraintLayout itemGodness, RadiusTextView itemReward, ImageView itemSetting,
      RadiusTextView itemWallet, ImageView ivNickState, ImageView ivVip, LinearLayout layout3,
      LinearLayout layout4, RecyclerView menuRcv, TextView myLikedNumber, TextView nicknameTv,
      ImageView richLevelIv, ConstraintLayout richLevelLl, TextView richLevelTv,
      RadiusTextView richView, TextView signBtn, ConstraintLayout signLayout, RecyclerView signRcv,
      NestedScrollView smartRefreshLayout, TextView textView1, TextView textView2,
      RadiusTextView userId, Group vipGroup2, ConstraintLayout vipLayout, TextView vipRewardDes1,
      TextView vipRewardDes2, ImageView vipRewardIcon1, ImageView vipRewardIcon2,
      TextView vipRewardName1, TextView vipRewardName2, RadiusTextView vipSignBtn,
      LinearLayout whoLikeMeLayout, TextView whoLikeMeNumber, LinearLayout whoLookedMeLayout,
      TextView whoLookedMeNumber) {
    this.rootView = rootView;
    this.charmLevelIv = charmLevelIv;
    this.charmLevelLl = charmLevelLl;
    this.charmLevelTv = charmLevelTv;
    this.charmView = charmView;
    this.headImg = headImg;
    this.headStatusIv = headStatusIv;
    this.headStatusTv = headStatusTv;
    this.hongbaoImg = hongbaoImg;
    this.iLikeLayout = iLikeLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.itemEdit = itemEdit;
    this.itemGodness = itemGodness;
    this.itemReward = itemReward;
    this.itemSetting = itemSetting;
    this.itemWallet = itemWallet;
    this.ivNickState = ivNickState;
    this.ivVip = ivVip;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.menuRcv = menuRcv;
    this.myLikedNumber = myLikedNumber;
    this.nicknameTv = nicknameTv;
    this.richLevelIv = richLevelIv;
    this.richLevelLl = richLevelLl;
    this.richLevelTv = richLevelTv;
    this.richView = richView;
    this.signBtn = signBtn;
    this.signLayout = signLayout;
    this.signRcv = signRcv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.userId = userId;
    this.vipGroup2 = vipGroup2;
    this.vipLayout = vipLayout;
    this.vipRewardDes1 = vipRewardDes1;
    this.vipRewardDes2 = vipRewardDes2;
    this.vipRewardIcon1 = vipRewardIcon1;
    this.vipRewardIcon2 = vipRewardIcon2;
    this.vipRewardName1 = vipRewardName1;
    this.vipRewardName2 = vipRewardName2;
    this.vipSignBtn = vipSignBtn;
    this.whoLikeMeLayout = whoLikeMeLayout;
    this.whoLikeMeNumber = whoLikeMeNumber;
    this.whoLookedMeLayout = whoLookedMeLayout;
    this.whoLookedMeNumber = whoLookedMeNumber;
  }

  /**
   * Returns the root typed as NestedScrollView, a covariant return narrower than the View the
   * interface declares, so callers get scroll-view methods without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is not attached. The caller must add getRoot to a hierarchy itself.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise addView throws a
   * NullPointerException after inflation has already happened.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params of its own type while still
    // returning the layout's root rather than the parent, which is the view bind needs. Attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the value handed to bind. Because the view is
      // attached before bind runs, a missing-view failure leaves it already inside the parent.
      parent.addView(root);
    }
    // bind runs the same checks whether or not the view was attached, so both inflate paths and a
    // direct bind call fail or succeed alike.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a NestedScrollView with children carrying the listed ids. It
   * inflates nothing, so it can wrap a tree created elsewhere.
   */
  public static FragmentMineBinding bind(View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // below. id always holds the id of the lookup that failed, because it is reassigned just
    // before each search.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the earliest one in this sequence is reported.
      id = R.id.charm_level_iv;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The cast is unchecked, so a view with the right id but an incompatible class throws a
      // ClassCastException here instead of breaking out.
      ImageView charmLevelIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (charmLevelIv == null) {
        break missingId;
      }

      id = R.id.charm_level_ll;
      ConstraintLayout charmLevelLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (charmLevelLl == null) {
        break missingId;
      }

      id = R.id.charm_level_tv;
      TextView charmLevelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (charmLevelTv == null) {
        break missingId;
      }

      id = R.id.charmView;
      RadiusTextView charmView = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (charmView == null) {
        break missingId;
      }

      id = R.id.head_img;
      AvatarPanel headImg = (AvatarPanel) ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_status_iv;
      ImageView headStatusIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headStatusIv == null) {
        break missingId;
      }

      id = R.id.head_status_tv;
      TextView headStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headStatusTv == null) {
        break missingId;
      }

      id = R.id.hongbao_img;
      ImageView hongbaoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hongbaoImg == null) {
        break missingId;
      }

      id = R.id.i_like_layout;
      LinearLayout iLikeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iLikeLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.itemEdit;
      ImageView itemEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.itemGodness;
      ConstraintLayout itemGodness = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemGodness == null) {
        break missingId;
      }

      id = R.id.itemReward;
      RadiusTextView itemReward = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemReward == null) {
        break missingId;
      }

      id = R.id.itemSetting;
      ImageView itemSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.itemWallet;
      RadiusTextView itemWallet = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemWallet == null) {
        break missingId;
      }

      id = R.id.ivNickState;
      ImageView ivNickState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNickState == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.menuRcv;
      RecyclerView menuRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuRcv == null) {
        break missingId;
      }

      id = R.id.my_liked_number;
      TextView myLikedNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myLikedNumber == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.rich_level_iv;
      ImageView richLevelIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (richLevelIv == null) {
        break missingId;
      }

      id = R.id.rich_level_ll;
      ConstraintLayout richLevelLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (richLevelLl == null) {
        break missingId;
      }

      id = R.id.rich_level_tv;
      TextView richLevelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (richLevelTv == null) {
        break missingId;
      }

      id = R.id.richView;
      RadiusTextView richView = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (richView == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      TextView signBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      ConstraintLayout signLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.sign_rcv;
      RecyclerView signRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (signRcv == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so id is left unchanged and the block
      // goes on to the next child.
      NestedScrollView smartRefreshLayout = (NestedScrollView) rootView;

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.user_id;
      RadiusTextView userId = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.vipGroup2;
      // The Group is found like any other view, so removing it from the layout makes bind fail
      // even though it draws nothing itself.
      Group vipGroup2 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (vipGroup2 == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      ConstraintLayout vipLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipRewardDes1;
      TextView vipRewardDes1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipRewardDes1 == null) {
        break missingId;
      }

      id = R.id.vipRewardDes2;
      TextView vipRewardDes2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipRewardDes2 == null) {
        break missingId;
      }

      id = R.id.vipRewardIcon1;
      ImageView vipRewardIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipRewardIcon1 == null) {
        break missingId;
      }

      id = R.id.vipRewardIcon2;
      ImageView vipRewardIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipRewardIcon2 == null) {
        break missingId;
      }

      id = R.id.vipRewardName1;
      TextView vipRewardName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipRewardName1 == null) {
        break missingId;
      }

      id = R.id.vipRewardName2;
      TextView vipRewardName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipRewardName2 == null) {
        break missingId;
      }

      id = R.id.vipSignBtn;
      RadiusTextView vipSignBtn = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (vipSignBtn == null) {
        break missingId;
      }

      id = R.id.who_like_me_layout;
      LinearLayout whoLikeMeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whoLikeMeLayout == null) {
        break missingId;
      }

      id = R.id.who_like_me_number;
      TextView whoLikeMeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whoLikeMeNumber == null) {
        break missingId;
      }

      id = R.id.who_looked_me_layout;
      LinearLayout whoLookedMeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whoLookedMeLayout == null) {
        break missingId;
      }

      id = R.id.who_looked_me_number;
      TextView whoLookedMeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whoLookedMeNumber == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView argument,
      // so two fields end up referring to one object.
      return new FragmentMineBinding((NestedScrollView) rootView, charmLevelIv, charmLevelLl,
          charmLevelTv, charmView, headImg, headStatusIv, headStatusTv, hongbaoImg, iLikeLayout,
          imageView1, imageView2, itemEdit, itemGodness, itemReward, itemSetting, itemWallet,
          ivNickState, ivVip, layout3, layout4, menuRcv, myLikedNumber, nicknameTv, richLevelIv,
          richLevelLl, richLevelTv, richView, signBtn, signLayout, signRcv, smartRefreshLayout,
          textView1, textView2, userId, vipGroup2, vipLayout, vipRewardDes1, vipRewardDes2,
          vipRewardIcon1, vipRewardIcon2, vipRewardName1, vipRewardName2, vipSignBtn,
          whoLikeMeLayout, whoLikeMeNumber, whoLookedMeLayout, whoLookedMeNumber);
    }
    // Example: if head_img is missing, the search for it returns null and id still equals
    // R.id.head_img. The message then reads "Missing required view with ID:" followed by the full
    // resource name in package:id/head_img form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no throws clause or try block in callers, so a
    // layout and binding that are out of step surface as a crash at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
