/*
 * Wraps the chat title bar layout and gives typed, non-null references to its thirty-four child
 * views and its ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up every child by resource id in a fixed order and only then calls the private constructor. If
 * any id is absent, bind stops at that id and throws, so a binding never exists with only some of
 * its views. Every field is final and set once, so the references stay tied to the view tree they
 * were bound from.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.DebugRelativeLayout;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

/**
 * Implements ViewBinding so shared code can reach the layout through getRoot alone; each public
 * field is one view found under that root.
 */
public final class LayoutChatTitlebarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayoutCompat centerContainer;

  @NonNull
  public final AppCompatImageView entryBtn;

  @NonNull
  public final FrameLayout entryContainer;

  @NonNull
  public final RadiusTextView followBtn;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references in the layout, so groupInfo and groupLevel show or hide whole sets of title bar
   * views at once.
   */
  @NonNull
  public final Group groupInfo;

  @NonNull
  public final Group groupLevel;

  @NonNull
  public final AvatarPanel icAvatarPanel;

  @NonNull
  public final AppCompatImageView icSmallTitleArrow;

  @NonNull
  public final ImageView intimacyImg;

  @NonNull
  public final DebugRelativeLayout intimacyRl;

  @NonNull
  public final AppCompatTextView intimacyTv;

  @NonNull
  public final ImageView ivCenterLevel;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLeftFrame;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLoversFly;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final TextView ivOnline1;

  @NonNull
  public final ImageView ivRightFrame;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView maskTv;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final AppCompatTextView titleCenter;

  @NonNull
  public final AppCompatTextView titleSmallCenter;

  @NonNull
  public final LinearLayoutCompat titleSmallCenterContainer;

  @NonNull
  public final AppCompatTextView tvCloseNum;

  @NonNull
  public final TextView tvLoversDay;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed only as View, so callers get the base View API and the lookup in bind accepts whatever
   * view class sits under that id.
   */
  @NonNull
  public final View unreadDot;

  @NonNull
  public final TextView unreadTv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored unchanged in the field of the same name.
   */
  private LayoutChatTitlebarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayoutCompat centerContainer, @NonNull AppCompatImageView entryBtn,
      @NonNull FrameLayout entryContainer, @NonNull RadiusTextView followBtn,
      @NonNull Group groupInfo, @NonNull Group groupLevel, @NonNull AvatarPanel icAvatarPanel,
      @NonNull AppCompatImageView icSmallTitleArrow, @NonNull ImageView intimacyImg,
      @NonNull DebugRelativeLayout intimacyRl, @NonNull AppCompatTextView intimacyTv,
      @NonNull ImageView ivCenterLevel, @NonNull ImageView ivHeadBg, @NonNull ImageView ivInfo,
      @NonNull ImageView ivLeftFrame, @NonNull ImageView ivLeftHead, @NonNull ImageView ivLevel,
      @NonNull ImageView ivLoversFly, @NonNull ImageView ivOfficial, @NonNull TextView ivOnline1,
      @NonNull ImageView ivRightFrame, @NonNull ImageView ivRightHead, @NonNull ImageView ivVip,
      @NonNull TextView maskTv, @NonNull ImageView menuBtn, @NonNull AppCompatTextView titleCenter,
      @NonNull AppCompatTextView titleSmallCenter,
      @NonNull LinearLayoutCompat titleSmallCenterContainer,
      @NonNull AppCompatTextView tvCloseNum, @NonNull TextView tvLoversDay,
      @NonNull TextView tvUserName, @NonNull View unreadDot, @NonNull TextView unreadTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.centerContainer = centerContainer;
    this.entryBtn = entryBtn;
    this.entryContainer = entryContainer;
    this.followBtn = followBtn;
    this.groupInfo = groupInfo;
    this.groupLevel = groupLevel;
    this.icAvatarPanel = icAvatarPanel;
    this.icSmallTitleArrow = icSmallTitleArrow;
    this.intimacyImg = intimacyImg;
    this.intimacyRl = intimacyRl;
    this.intimacyTv = intimacyTv;
    this.ivCenterLevel = ivCenterLevel;
    this.ivHeadBg = ivHeadBg;
    this.ivInfo = ivInfo;
    this.ivLeftFrame = ivLeftFrame;
    this.ivLeftHead = ivLeftHead;
    this.ivLevel = ivLevel;
    this.ivLoversFly = ivLoversFly;
    this.ivOfficial = ivOfficial;
    this.ivOnline1 = ivOnline1;
    this.ivRightFrame = ivRightFrame;
    this.ivRightHead = ivRightHead;
    this.ivVip = ivVip;
    this.maskTv = maskTv;
    this.menuBtn = menuBtn;
    this.titleCenter = titleCenter;
    this.titleSmallCenter = titleSmallCenter;
    this.titleSmallCenterContainer = titleSmallCenterContainer;
    this.tvCloseNum = tvCloseNum;
    this.tvLoversDay = tvLoversDay;
    this.tvUserName = tvUserName;
    this.unreadDot = unreadDot;
    this.unreadTv = unreadTv;
  }

  /**
   * Returns the same view bind received, already cast to ConstraintLayout; after inflate this is
   * the freshly inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no LayoutParams are made from the root's
   * layout_ attributes; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static LayoutChatTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the chat title bar layout and binds it. parent may be null only when attachToParent
   * is false.
   */
  @NonNull
  public static LayoutChatTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a parent: the parent only supplies
    // LayoutParams, and attaching is done separately below so that inflate returns the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_chat_titlebar, parent, false);
    // With attachToParent true and a null parent, addView is called on null and a
    // NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the inflated view has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all thirty-four lookups succeed. Throws NullPointerException
   * naming the first missing id, and ClassCastException if rootView is not a ConstraintLayout or a
   * found view is not of its field's class.
   */
  @NonNull
  public static LayoutChatTitlebarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the error message below depends on that.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out to the error path, while
    // the success path returns from inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById returns null when no view under the root has this id, rather than
      // throwing, which is what the null checks rely on.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        // The first missing view ends the search; later ids are not checked, so only one missing
        // view is reported per call.
        break missingId;
      }

      id = R.id.centerContainer;
      LinearLayoutCompat centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.entry_btn;
      AppCompatImageView entryBtn = ViewBindings.findChildViewById(rootView, id);
      if (entryBtn == null) {
        break missingId;
      }

      id = R.id.entryContainer;
      FrameLayout entryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryContainer == null) {
        break missingId;
      }

      id = R.id.followBtn;
      RadiusTextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.groupInfo;
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.groupLevel;
      Group groupLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupLevel == null) {
        break missingId;
      }

      id = R.id.icAvatarPanel;
      AvatarPanel icAvatarPanel = ViewBindings.findChildViewById(rootView, id);
      if (icAvatarPanel == null) {
        break missingId;
      }

      id = R.id.icSmallTitleArrow;
      AppCompatImageView icSmallTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (icSmallTitleArrow == null) {
        break missingId;
      }

      id = R.id.intimacy_img;
      ImageView intimacyImg = ViewBindings.findChildViewById(rootView, id);
      if (intimacyImg == null) {
        break missingId;
      }

      id = R.id.intimacy_rl;
      DebugRelativeLayout intimacyRl = ViewBindings.findChildViewById(rootView, id);
      if (intimacyRl == null) {
        break missingId;
      }

      id = R.id.intimacy_tv;
      AppCompatTextView intimacyTv = ViewBindings.findChildViewById(rootView, id);
      if (intimacyTv == null) {
        break missingId;
      }

      id = R.id.ivCenterLevel;
      ImageView ivCenterLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterLevel == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivLeftFrame;
      ImageView ivLeftFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftFrame == null) {
        break missingId;
      }

      id = R.id.ivLeftHead;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_lovers_fly;
      ImageView ivLoversFly = ViewBindings.findChildViewById(rootView, id);
      if (ivLoversFly == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.ivOnline1;
      TextView ivOnline1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline1 == null) {
        break missingId;
      }

      id = R.id.ivRightFrame;
      ImageView ivRightFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivRightFrame == null) {
        break missingId;
      }

      id = R.id.ivRightHead;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.mask_tv;
      TextView maskTv = ViewBindings.findChildViewById(rootView, id);
      if (maskTv == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.titleCenter;
      AppCompatTextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.titleSmallCenter;
      AppCompatTextView titleSmallCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleSmallCenter == null) {
        break missingId;
      }

      id = R.id.titleSmallCenterContainer;
      LinearLayoutCompat titleSmallCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleSmallCenterContainer == null) {
        break missingId;
      }

      id = R.id.tvCloseNum;
      AppCompatTextView tvCloseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseNum == null) {
        break missingId;
      }

      id = R.id.tv_lovers_day;
      TextView tvLoversDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLoversDay == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.unreadDot;
      View unreadDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot == null) {
        break missingId;
      }

      id = R.id.unread_tv;
      TextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. Argument order must
      // match the constructor's parameters exactly, because many of them share the type ImageView
      // and a swap would still compile.
      return new LayoutChatTitlebarBinding((ConstraintLayout) rootView, backBtn, centerContainer,
          entryBtn, entryContainer, followBtn, groupInfo, groupLevel, icAvatarPanel,
          icSmallTitleArrow, intimacyImg, intimacyRl, intimacyTv, ivCenterLevel, ivHeadBg, ivInfo,
          ivLeftFrame, ivLeftHead, ivLevel, ivLoversFly, ivOfficial, ivOnline1, ivRightFrame,
          ivRightHead, ivVip, maskTv, menuBtn, titleCenter, titleSmallCenter,
          titleSmallCenterContainer, tvCloseNum, tvLoversDay, tvUserName, unreadDot, unreadTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing back
    // button is reported by its back_btn entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every binding that is returned keeps the promise that
    // each field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
