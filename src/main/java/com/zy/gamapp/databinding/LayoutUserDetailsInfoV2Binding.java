/*
 * Binds the views of layout_user_details_info_v2 to typed, final fields, so screen code can reach
 * each view without its own findViewById calls. Callers either go through inflate, which inflates
 * the layout and hands its root to bind, or call bind directly on a view that already holds this
 * layout. bind looks up every required ID below the root in a fixed order and wraps the view at
 * R.id.level in a nested ComponentFamilyLevelBinding. It then passes all results to the private
 * constructor. If any lookup comes back null, no binding is built and a NullPointerException names
 * the first absent ID. Once built, the object only holds references; it keeps no other state and
 * changes nothing in the views.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind reaches it only after every lookup has succeeded. Field names are camel-case forms of
 * the layout IDs: be_couple_iv becomes beCoupleIv and tv_fans_num becomes tvFansNum. When
 * searching the layout XML, use the ID shown in bind, not the field name. Each field's type
 * matches the cast used for it in bind. If a view's class in the XML stops matching that cast,
 * bind throws ClassCastException.
 */
public final class LayoutUserDetailsInfoV2Binding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot. It is the same object
   * that was passed to bind, cast to ConstraintLayout there.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout authImageLayout;

  public final ConstraintLayout authLayout;

  public final ConstraintLayout authNameLayout;

  public final AppCompatTextView authTextTitle;

  /**
   * Typed as ShapeableImageView from the Material library, so code that sets its shape or stroke
   * can call that class's methods without a cast.
   */
  public final ShapeableImageView avatar;

  public final AppCompatImageView avatarAuthImage;

  public final AppCompatImageView avatarAuthStatusImage;

  public final AppCompatTextView avatarAuthText;

  public final ImageView beCoupleIv;

  public final ConstraintLayout charmLevelLl;

  public final TextView charmLevelTv;

  public final AppCompatTextView content;

  public final ImageView coupleIv;

  public final TextView coupleLevelTv;

  public final RelativeLayout coupleRl;

  public final ShapeableImageView familyAvatarDecorate;

  public final LinearLayoutCompat familyContainer;

  public final AppCompatTextView familyLabel;

  public final ConstraintLayout fansNumLl;

  public final ConstraintLayout giftWallLl;

  public final TextView giftWallTitle;

  /**
   * goLiveRoomBtn and goLantaRenBtn share the RadiusTextView type but are bound from different
   * IDs. The constructor takes them in this order, and swapping the two arguments would still
   * compile.
   */
  public final RadiusTextView goLiveRoomBtn;

  public final RadiusTextView goLantaRenBtn;

  public final ConstraintLayout guardLayout;

  public final ImageView imageView2;

  public final TextView introduceContentTv;

  public final ImageView introduceIv;

  public final ConstraintLayout introduceLayout;

  public final TextView introduceTitleTv;

  public final ImageView ivAge;

  public final ImageView ivDrillSmallIcon;

  public final ImageView ivGuardHead;

  public final ImageView ivGuardTag;

  /**
   * ivMadel and ivMedal are two different views, bound from R.id.ivMadel and R.id.iv_medal
   * respectively. Writing to one has no effect on the other.
   */
  public final ImageView ivMadel;

  public final ImageView ivMedal;

  public final ImageView ivStealth;

  public final ImageView ivVip;

  public final ImageView ivVoiceCover;

  /**
   * Declared as a TextView despite its prefix; it is bound from R.id.ivLantaRenName.
   */
  public final TextView ivLantaRenName;

  /**
   * Bound from the ID named layout. It is a LinearLayout somewhere below the root, not the root
   * itself, which is held in rootView.
   */
  public final LinearLayout layout;

  /**
   * Not a View but a nested binding, built by ComponentFamilyLevelBinding.bind on the view found
   * at R.id.level. Reach the included component's views through this object rather than through
   * lookups on the root.
   */
  public final ComponentFamilyLevelBinding level;

  /**
   * A ConstraintLayout Group helper. Setting its visibility applies that visibility to the views
   * it references in the XML. A visibility set directly on a single member can therefore be
   * overridden when the group's visibility is applied again.
   */
  public final Group liveGroup;

  public final TextView liveLevelTv;

  public final LinearLayout llAge;

  public final ConstraintLayout llDynamic;

  public final ConstraintLayout lvLl;

  public final AppCompatImageView mobileAuthImage;

  public final AppCompatImageView mobileAuthStatusImage;

  public final AppCompatTextView mobileAuthText;

  public final ConstraintLayout mobileNameLayout;

  public final AppCompatImageView nameAuthImage;

  public final AppCompatImageView nameAuthStatusImage;

  public final AppCompatTextView nameAuthText;

  /**
   * Found from R.id.online_state_tv. Like every TextView field here, bind leaves its text exactly
   * as the XML set it.
   */
  public final TextView onlineStateTv;

  /**
   * bind sets neither an adapter nor a layout manager here. Whatever the list shows depends on the
   * XML and on what the caller attaches before the first layout pass.
   */
  public final RecyclerView rcvDynamic;

  public final ConstraintLayout richLevelLl;

  public final TextView richLevelTv;

  public final ShapeableImageView strokeIv;

  public final ImageView targetUserHeadIv;

  /**
   * text1, text2 and text3 are three TextViews of identical type, passed to the constructor in
   * that order. Mixing up their arguments would compile but bind each field to another view.
   */
  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final AppCompatTextView title;

  public final TextView tvAddress;

  public final TextView tvAge;

  public final TextView tvCopy;

  public final TextView tvDynamicNum;

  public final TextView tvFansNum;

  public final TextView tvGiftWallNum;

  public final AppCompatTextView tvHeight;

  public final TextView tvOfficial;

  public final TextView tvRealPerson;

  public final TextView tvZodiac;

  public final TextView userId;

  public final TextView userName;

  public final TextView verifyTipTv;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view class at R.id.view1
   * is accepted.
   */
  public final View view1;

  /**
   * view2 and view3 are RadiusTextView instances, unlike view1. bind casts them, so a different
   * class under those IDs throws ClassCastException.
   */
  public final RadiusTextView view2;

  public final RadiusTextView view3;

  /**
   * Like liveGroup, a Group whose visibility is pushed onto the views it references, so it is
   * separate from the visibility of voiceSvga or ivVoiceCover set one by one.
   */
  public final Group voiceGroup;

  /**
   * An SVGAImageView from the SVGA player library. bind only finds it; nothing here loads or
   * starts an animation in it.
   */
  public final SVGAImageView voiceSvga;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   * The parameter order must match the single call in bind. Many neighbouring parameters share a
   * type, so swapping two of them compiles and silently binds fields to the wrong views.
   */
  private LayoutUserDetailsInfoV2Binding(ConstraintLayout rootView,
      ConstraintLayout authImageLayout, ConstraintLayout authLayout,
      ConstraintLayout authNameLayout, AppCompatTextView authTextTitle,
      ShapeableImageView avatar, AppCompatImageView avatarAuthImage,
      AppCompatImageView avatarAuthStatusImage, AppCompatTextView avatarAuthText,
      ImageView beCoupleIv, ConstraintLayout charmLevelLl,
      TextView charmLevelTv, AppCompatTextView content,
      ImageView coupleIv, TextView coupleLevelTv, RelativeLayout coupleRl,
      ShapeableImageView familyAvatarDecorate,
      LinearLayoutCompat familyContainer, AppCompatTextView familyLabel,
      ConstraintLayout fansNumLl, ConstraintLayout giftWallLl,
      TextView giftWallTitle, RadiusTextView goLiveRoomBtn,
      RadiusTextView goLantaRenBtn, ConstraintLayout guardLayout,
      ImageView imageView2, TextView introduceContentTv,
      ImageView introduceIv, ConstraintLayout introduceLayout,
      TextView introduceTitleTv, ImageView ivAge,
      ImageView ivDrillSmallIcon, ImageView ivGuardHead,
      ImageView ivGuardTag, ImageView ivMadel, ImageView ivMedal,
      ImageView ivStealth, ImageView ivVip, ImageView ivVoiceCover,
      TextView ivLantaRenName, LinearLayout layout,
      ComponentFamilyLevelBinding level, Group liveGroup,
      TextView liveLevelTv, LinearLayout llAge,
      ConstraintLayout llDynamic, ConstraintLayout lvLl,
      AppCompatImageView mobileAuthImage,
      AppCompatImageView mobileAuthStatusImage, AppCompatTextView mobileAuthText,
      ConstraintLayout mobileNameLayout, AppCompatImageView nameAuthImage,
      AppCompatImageView nameAuthStatusImage, AppCompatTextView nameAuthText,
      TextView onlineStateTv, RecyclerView rcvDynamic,
      ConstraintLayout richLevelLl, TextView richLevelTv,
      ShapeableImageView strokeIv, ImageView targetUserHeadIv,
      TextView text1, TextView text2, TextView text3,
      AppCompatTextView title, TextView tvAddress, TextView tvAge,
      TextView tvCopy, TextView tvDynamicNum, TextView tvFansNum,
      TextView tvGiftWallNum, AppCompatTextView tvHeight,
      TextView tvOfficial, TextView tvRealPerson, TextView tvZodiac,
      TextView userId, TextView userName, TextView verifyTipTv,
      View view1, RadiusTextView view2, RadiusTextView view3,
      Group voiceGroup, SVGAImageView voiceSvga) {
    // Stores the root for getRoot. Every assignment after it copies one argument into the field of
    // the same name and does nothing else.
    this.rootView = rootView;
    this.authImageLayout = authImageLayout;
    this.authLayout = authLayout;
    this.authNameLayout = authNameLayout;
    this.authTextTitle = authTextTitle;
    this.avatar = avatar;
    this.avatarAuthImage = avatarAuthImage;
    this.avatarAuthStatusImage = avatarAuthStatusImage;
    this.avatarAuthText = avatarAuthText;
    this.beCoupleIv = beCoupleIv;
    this.charmLevelLl = charmLevelLl;
    this.charmLevelTv = charmLevelTv;
    this.content = content;
    this.coupleIv = coupleIv;
    this.coupleLevelTv = coupleLevelTv;
    this.coupleRl = coupleRl;
    this.familyAvatarDecorate = familyAvatarDecorate;
    this.familyContainer = familyContainer;
    this.familyLabel = familyLabel;
    this.fansNumLl = fansNumLl;
    this.giftWallLl = giftWallLl;
    this.giftWallTitle = giftWallTitle;
    this.goLiveRoomBtn = goLiveRoomBtn;
    this.goLantaRenBtn = goLantaRenBtn;
    this.guardLayout = guardLayout;
    this.imageView2 = imageView2;
    this.introduceContentTv = introduceContentTv;
    this.introduceIv = introduceIv;
    this.introduceLayout = introduceLayout;
    this.introduceTitleTv = introduceTitleTv;
    this.ivAge = ivAge;
    this.ivDrillSmallIcon = ivDrillSmallIcon;
    this.ivGuardHead = ivGuardHead;
    this.ivGuardTag = ivGuardTag;
    this.ivMadel = ivMadel;
    this.ivMedal = ivMedal;
    this.ivStealth = ivStealth;
    this.ivVip = ivVip;
    this.ivVoiceCover = ivVoiceCover;
    this.ivLantaRenName = ivLantaRenName;
    this.layout = layout;
    this.level = level;
    this.liveGroup = liveGroup;
    this.liveLevelTv = liveLevelTv;
    this.llAge = llAge;
    this.llDynamic = llDynamic;
    this.lvLl = lvLl;
    this.mobileAuthImage = mobileAuthImage;
    this.mobileAuthStatusImage = mobileAuthStatusImage;
    this.mobileAuthText = mobileAuthText;
    this.mobileNameLayout = mobileNameLayout;
    this.nameAuthImage = nameAuthImage;
    this.nameAuthStatusImage = nameAuthStatusImage;
    this.nameAuthText = nameAuthText;
    this.onlineStateTv = onlineStateTv;
    this.rcvDynamic = rcvDynamic;
    this.richLevelLl = richLevelLl;
    this.richLevelTv = richLevelTv;
    this.strokeIv = strokeIv;
    this.targetUserHeadIv = targetUserHeadIv;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvCopy = tvCopy;
    this.tvDynamicNum = tvDynamicNum;
    this.tvFansNum = tvFansNum;
    this.tvGiftWallNum = tvGiftWallNum;
    this.tvHeight = tvHeight;
    this.tvOfficial = tvOfficial;
    this.tvRealPerson = tvRealPerson;
    this.tvZodiac = tvZodiac;
    this.userId = userId;
    this.userName = userName;
    this.verifyTipTv = verifyTipTv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.voiceGroup = voiceGroup;
    this.voiceSvga = voiceSvga;
  }

  /**
   * Returns the same ConstraintLayout this binding was built from. It overrides the ViewBinding
   * method with a narrower return type.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent. It passes null and false, so the layout_ attributes on
   * the layout's root element produce no LayoutParams, and the view stays detached until the
   * caller adds it somewhere.
   */
  public static LayoutUserDetailsInfoV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent; otherwise parent.addView throws
   * NullPointerException. With false, parent only supplies LayoutParams for the inflated root and
   * gains no child.
   */
  public static LayoutUserDetailsInfoV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot always false makes inflate return the layout's own root rather
    // than parent, and that root is the view bind needs. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.layout_user_details_info_v2, parent, false);
    if (attachToParent) {
      // addView with no index appends root as the last child of parent, using the LayoutParams
      // that inflation derived from parent.
      parent.addView(root);
    }
    // bind runs after any attach. If bind throws for a missing view, root has already been added
    // to parent by then.
    return bind(root);
  }

  /**
   * Expects rootView to hold this layout, with every ID below it. rootView is cast to
   * ConstraintLayout only in the final return, so a root of another type fails with
   * ClassCastException only after all lookups have succeeded. Lookups run in the order written,
   * and the first null result stops all later ones.
   */
  public static LayoutUserDetailsInfoV2Binding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labelled block: break missingId jumps past the return to the error code below, with id still
    // holding the ID whose lookup failed. Control only reaches the code after the block through a
    // break, because the block ends in a return.
    missingId: {
      // Every lookup follows this pattern: set id, fetch and cast the view, and break out on null.
      // A null here leaves id equal to R.id.authImageLayout for the error message.
      id = R.id.authImageLayout;
      ConstraintLayout authImageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (authImageLayout == null) {
        break missingId;
      }

      id = R.id.authLayout;
      ConstraintLayout authLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.authNameLayout;
      ConstraintLayout authNameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (authNameLayout == null) {
        break missingId;
      }

      id = R.id.authTextTitle;
      AppCompatTextView authTextTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (authTextTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarAuthImage;
      AppCompatImageView avatarAuthImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthImage == null) {
        break missingId;
      }

      id = R.id.avatarAuthStatusImage;
      AppCompatImageView avatarAuthStatusImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthStatusImage == null) {
        break missingId;
      }

      id = R.id.avatarAuthText;
      AppCompatTextView avatarAuthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthText == null) {
        break missingId;
      }

      id = R.id.be_couple_iv;
      ImageView beCoupleIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (beCoupleIv == null) {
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

      // This is the app's own R.id.content, a different constant from the platform's
      // android.R.id.content, so it does not find the window's content frame.
      id = R.id.content;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.couple_iv;
      ImageView coupleIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coupleIv == null) {
        break missingId;
      }

      id = R.id.couple_level_tv;
      TextView coupleLevelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coupleLevelTv == null) {
        break missingId;
      }

      id = R.id.couple_rl;
      RelativeLayout coupleRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (coupleRl == null) {
        break missingId;
      }

      id = R.id.familyAvatarDecorate;
      ShapeableImageView familyAvatarDecorate = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (familyAvatarDecorate == null) {
        break missingId;
      }

      id = R.id.familyContainer;
      LinearLayoutCompat familyContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (familyContainer == null) {
        break missingId;
      }

      id = R.id.familyLabel;
      AppCompatTextView familyLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (familyLabel == null) {
        break missingId;
      }

      id = R.id.fans_num_ll;
      ConstraintLayout fansNumLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fansNumLl == null) {
        break missingId;
      }

      id = R.id.gift_wall_ll;
      ConstraintLayout giftWallLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftWallLl == null) {
        break missingId;
      }

      id = R.id.giftWallTitle;
      TextView giftWallTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftWallTitle == null) {
        break missingId;
      }

      id = R.id.goLiveRoomBtn;
      RadiusTextView goLiveRoomBtn = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (goLiveRoomBtn == null) {
        break missingId;
      }

      id = R.id.goLantaRenBtn;
      RadiusTextView goLantaRenBtn = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (goLantaRenBtn == null) {
        break missingId;
      }

      id = R.id.guardLayout;
      ConstraintLayout guardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (guardLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.introduceContentTv;
      TextView introduceContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (introduceContentTv == null) {
        break missingId;
      }

      id = R.id.introduceIv;
      ImageView introduceIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (introduceIv == null) {
        break missingId;
      }

      id = R.id.introduceLayout;
      ConstraintLayout introduceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R.id.introduceTitleTv;
      TextView introduceTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (introduceTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_age;
      ImageView ivAge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_drill_small_icon;
      ImageView ivDrillSmallIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDrillSmallIcon == null) {
        break missingId;
      }

      id = R.id.ivGuardHead;
      ImageView ivGuardHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuardHead == null) {
        break missingId;
      }

      id = R.id.ivGuardTag;
      ImageView ivGuardTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuardTag == null) {
        break missingId;
      }

      id = R.id.ivMadel;
      ImageView ivMadel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMadel == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_stealth;
      ImageView ivStealth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStealth == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVoiceCover;
      ImageView ivVoiceCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCover == null) {
        break missingId;
      }

      id = R.id.ivLantaRenName;
      TextView ivLantaRenName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivLantaRenName == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.level;
      // R.id.level is fetched as a plain View with no cast, because its structure is checked only
      // by the nested binding built next.
      View level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }
      // ComponentFamilyLevelBinding.bind runs on this view. Anything it throws propagates straight
      // out of this method, because nothing here catches it, and the error path below does not run
      // for it.
      ComponentFamilyLevelBinding binding$level = ComponentFamilyLevelBinding.bind(level);

      id = R.id.liveGroup;
      // A Group is found like any other view because it sits in the hierarchy under its own ID,
      // even though it draws nothing itself.
      Group liveGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (liveGroup == null) {
        break missingId;
      }

      id = R.id.liveLevelTv;
      TextView liveLevelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveLevelTv == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llDynamic;
      ConstraintLayout llDynamic = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.lv_ll;
      ConstraintLayout lvLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lvLl == null) {
        break missingId;
      }

      id = R.id.mobileAuthImage;
      AppCompatImageView mobileAuthImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mobileAuthImage == null) {
        break missingId;
      }

      id = R.id.mobileAuthStatusImage;
      AppCompatImageView mobileAuthStatusImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mobileAuthStatusImage == null) {
        break missingId;
      }

      id = R.id.mobileAuthText;
      AppCompatTextView mobileAuthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mobileAuthText == null) {
        break missingId;
      }

      id = R.id.mobileNameLayout;
      ConstraintLayout mobileNameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileNameLayout == null) {
        break missingId;
      }

      id = R.id.nameAuthImage;
      AppCompatImageView nameAuthImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (nameAuthImage == null) {
        break missingId;
      }

      id = R.id.nameAuthStatusImage;
      AppCompatImageView nameAuthStatusImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (nameAuthStatusImage == null) {
        break missingId;
      }

      id = R.id.nameAuthText;
      AppCompatTextView nameAuthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameAuthText == null) {
        break missingId;
      }

      id = R.id.online_state_tv;
      TextView onlineStateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineStateTv == null) {
        break missingId;
      }

      id = R.id.rcvDynamic;
      RecyclerView rcvDynamic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvDynamic == null) {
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

      id = R.id.stroke_iv;
      ShapeableImageView strokeIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (strokeIv == null) {
        break missingId;
      }

      id = R.id.target_user_head_iv;
      ImageView targetUserHeadIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (targetUserHeadIv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDynamicNum;
      TextView tvDynamicNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvGiftWallNum;
      TextView tvGiftWallNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallNum == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      AppCompatTextView tvHeight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_official;
      TextView tvOfficial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tv_real_person;
      TextView tvRealPerson = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRealPerson == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZodiac == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verify_tip_tv;
      TextView verifyTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyTipTv == null) {
        break missingId;
      }

      id = R.id.view1;
      // With no cast, this lookup can fail only by returning null, never on type.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RadiusTextView view2 = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      RadiusTextView view3 = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.voiceGroup;
      Group voiceGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (voiceGroup == null) {
        break missingId;
      }

      id = R.id.voiceSvga;
      SVGAImageView voiceSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (voiceSvga == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded. rootView is cast here. The argument
      // list must stay in the constructor's parameter order, with binding$level in the level slot
      // rather than the raw view found at R.id.level.
      return new LayoutUserDetailsInfoV2Binding((ConstraintLayout) rootView, authImageLayout,
          authLayout, authNameLayout, authTextTitle, avatar, avatarAuthImage, avatarAuthStatusImage,
          avatarAuthText, beCoupleIv, charmLevelLl, charmLevelTv, content, coupleIv, coupleLevelTv,
          coupleRl, familyAvatarDecorate, familyContainer, familyLabel, fansNumLl, giftWallLl,
          giftWallTitle, goLiveRoomBtn, goLantaRenBtn, guardLayout, imageView2,
          introduceContentTv, introduceIv, introduceLayout, introduceTitleTv, ivAge,
          ivDrillSmallIcon, ivGuardHead, ivGuardTag, ivMadel, ivMedal, ivStealth, ivVip,
          ivVoiceCover, ivLantaRenName, layout, binding$level, liveGroup, liveLevelTv, llAge,
          llDynamic, lvLl, mobileAuthImage, mobileAuthStatusImage, mobileAuthText,
          mobileNameLayout, nameAuthImage, nameAuthStatusImage, nameAuthText, onlineStateTv,
          rcvDynamic, richLevelLl, richLevelTv, strokeIv, targetUserHeadIv, text1, text2, text3,
          title, tvAddress, tvAge, tvCopy, tvDynamicNum, tvFansNum, tvGiftWallNum, tvHeight,
          tvOfficial, tvRealPerson, tvZodiac, userId, userName, verifyTipTv, view1, view2, view3,
          voiceGroup, voiceSvga);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if the
    // lookup at R.id.tv_copy failed, id holds that constant and the name ends in :id/tv_copy after
    // the package. An id these resources do not know would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with null fields.
    // Only the first missing ID is reported, so restoring it in the XML can reveal the next one on
    // the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
