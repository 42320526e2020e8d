/*
 * Holds typed references to the views of the layout_user_details_info layout, so callers reach
 * each view through a field instead of repeated lookups. Either inflate method inflates that
 * layout and hands its root to bind. bind finds 65 child views by id, wraps the one under id level
 * in a ComponentFamilyLevelBinding, and passes everything to the private constructor in one fixed
 * order. The lookup stops at the first absent view and throws with that view's id name, so a
 * returned binding has every field set. All fields are final and assigned once, and getRoot gives
 * back the root that bind started from.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class LayoutUserDetailsInfoBinding implements ViewBinding {
  /**
   * The layout's root element, the same view passed to bind. It is kept private and exposed only
   * through getRoot, which is how inflate callers get back the view to place on screen.
   */
  private final ConstraintLayout rootView;

  public final ShapeableImageView avatar;

  public final ImageView beCoupleIv;

  public final ImageView charmLevelIv;

  public final ConstraintLayout charmLevelLl;

  public final TextView charmLevelTv;

  public final TextView charmSubTv;

  /**
   * charmView and richView use the tuicore RadiusTextView imported above. goLiveRoomBtn,
   * goLantaRenBtn, view2 and view3 name the same class fully qualified, as the layout's tags do.
   * Changing an import or a tag in the layout without matching the other fails at the
   * assignment in bind with a ClassCastException, not the missing-view error.
   */
  public final RadiusTextView charmView;

  public final AppCompatTextView content;

  public final ImageView coupleIv;

  public final TextView coupleLevelTv;

  public final RelativeLayout coupleRl;

  public final TextView emptyDynamic;

  public final LinearLayoutCompat familyContainer;

  public final AppCompatTextView familyLabel;

  public final ConstraintLayout fansNumLl;

  public final ConstraintLayout giftWallLl;

  public final TextView giftWallTitle;

  public final com.tencent.qcloud.tuicore.view.RadiusTextView goLiveRoomBtn;

  public final com.tencent.qcloud.tuicore.view.RadiusTextView goLantaRenBtn;

  public final ConstraintLayout guardLayout;

  public final ImageView image2;

  public final ImageView imageView2;

  public final ImageView ivAge;

  public final ImageView ivGuardHead;

  public final ImageView ivGuardTag;

  public final ImageView ivMedal;

  public final ImageView ivNameAuth;

  public final ImageView ivPhoneAuth;

  public final ImageView ivReal;

  public final ImageView ivVip;

  public final ImageView ivVoiceCover;

  /**
   * Declared as TextView, and bind looks it up as TextView; the iv prefix does not make it an
   * ImageView.
   */
  public final TextView ivLantaRenName;

  public final LinearLayout layout;

  /**
   * Holds a ComponentFamilyLevelBinding built in bind from the view found under id level, not that
   * view itself, so the included views are reached through this object.
   */
  public final ComponentFamilyLevelBinding level;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so callers can show or hide that set through this one field.
   */
  public final Group liveGroup;

  public final TextView liveLevelTv;

  public final LinearLayout llAge;

  public final LinearLayout llCopy;

  public final ConstraintLayout llDynamic;

  public final ConstraintLayout lvLl;

  /**
   * Only found and stored; no adapter is set here, so the list stays empty until a caller gives it
   * one.
   */
  public final RecyclerView rcvDynamic;

  public final ImageView richLevelIv;

  public final ConstraintLayout richLevelLl;

  public final TextView richLevelTv;

  public final TextView richSubTv;

  public final RadiusTextView richView;

  public final ImageView targetUserHeadIv;

  public final TextView text3;

  public final AppCompatTextView title;

  public final TextView tvAddress;

  public final TextView tvAge;

  public final TextView tvCopy;

  public final TextView tvDynamicNum;

  public final TextView tvFansNum;

  public final TextView tvGiftWallNum;

  public final TextView tvJob;

  public final TextView tvOfficial;

  public final TextView tvZodiac;

  public final TextView userId;

  public final TextView userName;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View view1;

  public final com.tencent.qcloud.tuicore.view.RadiusTextView view2;

  public final com.tencent.qcloud.tuicore.view.RadiusTextView view3;

  /**
   * Like liveGroup, a Group whose visibility carries over to the views it references.
   */
  public final Group voiceGroup;

  /**
   * Only found by bind; nothing is loaded into it or played until a caller sets it up.
   */
  public final SVGAImageView voiceSvga;

  /**
   * Private, so every instance comes from bind, which never passes a null argument. Parameters are
   * positional and many share a type, such as the long run of TextView ones. Swapping two of them
   * in the call from bind still compiles, but wires each field to the other's view.
   */
  private LayoutUserDetailsInfoBinding(ConstraintLayout rootView,
      ShapeableImageView avatar, ImageView beCoupleIv,
      ImageView charmLevelIv, ConstraintLayout charmLevelLl,
      TextView charmLevelTv, TextView charmSubTv, RadiusTextView charmView,
      AppCompatTextView content, ImageView coupleIv,
      TextView coupleLevelTv, RelativeLayout coupleRl,
      TextView emptyDynamic, LinearLayoutCompat familyContainer,
      AppCompatTextView familyLabel, ConstraintLayout fansNumLl,
      ConstraintLayout giftWallLl, TextView giftWallTitle,
      com.tencent.qcloud.tuicore.view.RadiusTextView goLiveRoomBtn,
      com.tencent.qcloud.tuicore.view.RadiusTextView goLantaRenBtn,
      ConstraintLayout guardLayout, ImageView image2,
      ImageView imageView2, ImageView ivAge, ImageView ivGuardHead,
      ImageView ivGuardTag, ImageView ivMedal, ImageView ivNameAuth,
      ImageView ivPhoneAuth, ImageView ivReal, ImageView ivVip,
      ImageView ivVoiceCover, TextView ivLantaRenName, LinearLayout layout,
      ComponentFamilyLevelBinding level, Group liveGroup,
      TextView liveLevelTv, LinearLayout llAge, LinearLayout llCopy,
      ConstraintLayout llDynamic, ConstraintLayout lvLl,
      RecyclerView rcvDynamic, ImageView richLevelIv,
      ConstraintLayout richLevelLl, TextView richLevelTv,
      TextView richSubTv, RadiusTextView richView,
      ImageView targetUserHeadIv, TextView text3, AppCompatTextView title,
      TextView tvAddress, TextView tvAge, TextView tvCopy,
      TextView tvDynamicNum, TextView tvFansNum, TextView tvGiftWallNum,
      TextView tvJob, TextView tvOfficial, TextView tvZodiac,
      TextView userId, TextView userName, View view1,
      com.tencent.qcloud.tuicore.view.RadiusTextView view2,
      com.tencent.qcloud.tuicore.view.RadiusTextView view3, Group voiceGroup,
      SVGAImageView voiceSvga) {
    // Each argument goes to the field of the same name, one per line, with 65 views after the
    // root, in the parameter order.
    this.rootView = rootView;
    this.avatar = avatar;
    this.beCoupleIv = beCoupleIv;
    this.charmLevelIv = charmLevelIv;
    this.charmLevelLl = charmLevelLl;
    this.charmLevelTv = charmLevelTv;
    this.charmSubTv = charmSubTv;
    this.charmView = charmView;
    this.content = content;
    this.coupleIv = coupleIv;
    this.coupleLevelTv = coupleLevelTv;
    this.coupleRl = coupleRl;
    this.emptyDynamic = emptyDynamic;
    this.familyContainer = familyContainer;
    this.familyLabel = familyLabel;
    this.fansNumLl = fansNumLl;
    this.giftWallLl = giftWallLl;
    this.giftWallTitle = giftWallTitle;
    this.goLiveRoomBtn = goLiveRoomBtn;
    this.goLantaRenBtn = goLantaRenBtn;
    this.guardLayout = guardLayout;
    this.image2 = image2;
    this.imageView2 = imageView2;
    this.ivAge = ivAge;
    this.ivGuardHead = ivGuardHead;
    this.ivGuardTag = ivGuardTag;
    this.ivMedal = ivMedal;
    this.ivNameAuth = ivNameAuth;
    this.ivPhoneAuth = ivPhoneAuth;
    this.ivReal = ivReal;
    this.ivVip = ivVip;
    this.ivVoiceCover = ivVoiceCover;
    this.ivLantaRenName = ivLantaRenName;
    this.layout = layout;
    this.level = level;
    this.liveGroup = liveGroup;
    this.liveLevelTv = liveLevelTv;
    this.llAge = llAge;
    this.llCopy = llCopy;
    this.llDynamic = llDynamic;
    this.lvLl = lvLl;
    this.rcvDynamic = rcvDynamic;
    this.richLevelIv = richLevelIv;
    this.richLevelLl = richLevelLl;
    this.richLevelTv = richLevelTv;
    this.richSubTv = richSubTv;
    this.richView = richView;
    this.targetUserHeadIv = targetUserHeadIv;
    this.text3 = text3;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvCopy = tvCopy;
    this.tvDynamicNum = tvDynamicNum;
    this.tvFansNum = tvFansNum;
    this.tvGiftWallNum = tvGiftWallNum;
    this.tvJob = tvJob;
    this.tvOfficial = tvOfficial;
    this.tvZodiac = tvZodiac;
    this.userId = userId;
    this.userName = userName;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.voiceGroup = voiceGroup;
    this.voiceSvga = voiceSvga;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the stored root already typed as ConstraintLayout, the type bind cast it to, so
    // callers need no cast; the same object comes back on every call.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater cannot turn the root's
   * layout attributes into LayoutParams, so a container that later adds the root without params
   * gives it its own defaults.
   */
  public static LayoutUserDetailsInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and, when attachToParent is true, adds the root to it. A
   * true attachToParent needs a non-null parent, or addView throws NullPointerException. With
   * false, parent may be null and is used only to build the root's LayoutParams.
   */
  public static LayoutUserDetailsInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated root, and bind must search from the layout's own root.
    // Passing parent still lets the inflater build LayoutParams from the root's layout attributes.
    View root = inflater.inflate(R.layout.layout_user_details_info, parent, false);
    if (attachToParent) {
      // addView with no params keeps the LayoutParams set during inflation, so the root is added
      // to parent with the size given in the layout.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids; the caller owns rootView, and the binding only
   * keeps references to it. Id names map to fields in camelCase, for example be_couple_iv to
   * beCoupleIv and charm_level_ll to charmLevelLl. Renaming an id in the layout therefore means
   * changing the constant used here as well.
   */
  public static LayoutUserDetailsInfoBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its id is reported below.
    int id;
    // A labeled block: a failed lookup breaks out to the error code after it, while full success
    // returns from inside, so that error code runs only on a miss.
    missingId: {
      // id is set before each lookup so that, at any break, it holds the id that was just not
      // found.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      // Order matters for reporting. If both avatar and user_name are absent, only avatar is
      // named; after avatar is added, the next run names user_name.
      if (avatar == null) {
        break missingId;
      }

      id = R.id.be_couple_iv;
      ImageView beCoupleIv = ViewBindings.findChildViewById(rootView, id);
      if (beCoupleIv == null) {
        break missingId;
      }

      id = R.id.charm_level_iv;
      ImageView charmLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelIv == null) {
        break missingId;
      }

      id = R.id.charm_level_ll;
      ConstraintLayout charmLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelLl == null) {
        break missingId;
      }

      id = R.id.charm_level_tv;
      TextView charmLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelTv == null) {
        break missingId;
      }

      id = R.id.charm_sub_tv;
      TextView charmSubTv = ViewBindings.findChildViewById(rootView, id);
      if (charmSubTv == null) {
        break missingId;
      }

      id = R.id.charmView;
      RadiusTextView charmView = ViewBindings.findChildViewById(rootView, id);
      if (charmView == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.couple_iv;
      ImageView coupleIv = ViewBindings.findChildViewById(rootView, id);
      if (coupleIv == null) {
        break missingId;
      }

      id = R.id.couple_level_tv;
      TextView coupleLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (coupleLevelTv == null) {
        break missingId;
      }

      id = R.id.couple_rl;
      RelativeLayout coupleRl = ViewBindings.findChildViewById(rootView, id);
      if (coupleRl == null) {
        break missingId;
      }

      id = R.id.emptyDynamic;
      TextView emptyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (emptyDynamic == null) {
        break missingId;
      }

      id = R.id.familyContainer;
      LinearLayoutCompat familyContainer = ViewBindings.findChildViewById(rootView, id);
      if (familyContainer == null) {
        break missingId;
      }

      id = R.id.familyLabel;
      AppCompatTextView familyLabel = ViewBindings.findChildViewById(rootView, id);
      if (familyLabel == null) {
        break missingId;
      }

      id = R.id.fans_num_ll;
      ConstraintLayout fansNumLl = ViewBindings.findChildViewById(rootView, id);
      if (fansNumLl == null) {
        break missingId;
      }

      id = R.id.gift_wall_ll;
      ConstraintLayout giftWallLl = ViewBindings.findChildViewById(rootView, id);
      if (giftWallLl == null) {
        break missingId;
      }

      id = R.id.giftWallTitle;
      TextView giftWallTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftWallTitle == null) {
        break missingId;
      }

      id = R.id.goLiveRoomBtn;
      // The same tuicore RadiusTextView as the import, written fully qualified.
      com.tencent.qcloud.tuicore.view.RadiusTextView goLiveRoomBtn =
          ViewBindings.findChildViewById(rootView, id);
      if (goLiveRoomBtn == null) {
        break missingId;
      }

      id = R.id.goLantaRenBtn;
      com.tencent.qcloud.tuicore.view.RadiusTextView goLantaRenBtn =
          ViewBindings.findChildViewById(rootView, id);
      if (goLantaRenBtn == null) {
        break missingId;
      }

      id = R.id.guardLayout;
      ConstraintLayout guardLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardLayout == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_age;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.ivGuardHead;
      ImageView ivGuardHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardHead == null) {
        break missingId;
      }

      id = R.id.ivGuardTag;
      ImageView ivGuardTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardTag == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivNameAuth;
      ImageView ivNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivNameAuth == null) {
        break missingId;
      }

      id = R.id.ivPhoneAuth;
      ImageView ivPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneAuth == null) {
        break missingId;
      }

      id = R.id.ivReal;
      ImageView ivReal = ViewBindings.findChildViewById(rootView, id);
      if (ivReal == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVoiceCover;
      ImageView ivVoiceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCover == null) {
        break missingId;
      }

      id = R.id.ivLantaRenName;
      TextView ivLantaRenName = ViewBindings.findChildViewById(rootView, id);
      if (ivLantaRenName == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.level;
      // Looked up as plain View because it is not stored itself; only the binding made from it
      // goes into the field level.
      View level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }
      // Runs only after the null check above, so ComponentFamilyLevelBinding.bind always gets a
      // non-null view. The name levelBinding keeps it apart from the View variable level.
      ComponentFamilyLevelBinding levelBinding = ComponentFamilyLevelBinding.bind(level);

      id = R.id.liveGroup;
      // A Group is itself a View in the tree, so it is found by id like the others, and a layout
      // without it fails bind.
      Group liveGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveGroup == null) {
        break missingId;
      }

      id = R.id.liveLevelTv;
      TextView liveLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (liveLevelTv == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llCopy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.llDynamic;
      ConstraintLayout llDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.lv_ll;
      ConstraintLayout lvLl = ViewBindings.findChildViewById(rootView, id);
      if (lvLl == null) {
        break missingId;
      }

      id = R.id.rcvDynamic;
      RecyclerView rcvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rcvDynamic == null) {
        break missingId;
      }

      id = R.id.rich_level_iv;
      ImageView richLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (richLevelIv == null) {
        break missingId;
      }

      id = R.id.rich_level_ll;
      ConstraintLayout richLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (richLevelLl == null) {
        break missingId;
      }

      id = R.id.rich_level_tv;
      TextView richLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (richLevelTv == null) {
        break missingId;
      }

      id = R.id.rich_sub_tv;
      TextView richSubTv = ViewBindings.findChildViewById(rootView, id);
      if (richSubTv == null) {
        break missingId;
      }

      id = R.id.richView;
      RadiusTextView richView = ViewBindings.findChildViewById(rootView, id);
      if (richView == null) {
        break missingId;
      }

      id = R.id.target_user_head_iv;
      ImageView targetUserHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (targetUserHeadIv == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDynamicNum;
      TextView tvDynamicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvGiftWallNum;
      TextView tvGiftWallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallNum == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_official;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiac == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view1;
      // Requested as View, so any view class under view1 is accepted; only its absence fails.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      com.tencent.qcloud.tuicore.view.RadiusTextView view2 =
          ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      com.tencent.qcloud.tuicore.view.RadiusTextView view3 =
          ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.voiceGroup;
      Group voiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceGroup == null) {
        break missingId;
      }

      id = R.id.voiceSvga;
      // The last lookup. Reaching the return below means all 65 lookups succeeded, so no field of
      // the new binding is null.
      SVGAImageView voiceSvga = ViewBindings.findChildViewById(rootView, id);
      if (voiceSvga == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after every lookup. A root of
      // another type passes all the searches and then throws ClassCastException instead of the
      // missing-view error. Arguments follow the constructor's parameter order exactly, with
      // levelBinding in the slot for level.
      return new LayoutUserDetailsInfoBinding((ConstraintLayout) rootView, avatar, beCoupleIv,
          charmLevelIv, charmLevelLl, charmLevelTv, charmSubTv, charmView, content, coupleIv,
          coupleLevelTv, coupleRl, emptyDynamic, familyContainer, familyLabel, fansNumLl,
          giftWallLl, giftWallTitle, goLiveRoomBtn, goLantaRenBtn, guardLayout, image2, imageView2,
          ivAge, ivGuardHead, ivGuardTag, ivMedal, ivNameAuth, ivPhoneAuth, ivReal, ivVip,
          ivVoiceCover, ivLantaRenName, layout, levelBinding, liveGroup, liveLevelTv, llAge,
          llCopy, llDynamic, lvLl, rcvDynamic, richLevelIv, richLevelLl, richLevelTv, richSubTv,
          richView, targetUserHeadIv, text3, title, tvAddress, tvAge, tvCopy, tvDynamicNum,
          tvFansNum, tvGiftWallNum, tvJob, tvOfficial, tvZodiac, userId, userName, view1, view2,
          view3, voiceGroup, voiceSvga);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so a
    // missing user_name is reported with a name ending in id/user_name rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with no partial binding returned. Views already found are
    // dropped, and an inflate caller that attached the root is left with it inside parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
