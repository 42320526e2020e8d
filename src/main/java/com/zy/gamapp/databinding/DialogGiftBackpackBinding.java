/*
 * Maps the dialog_gift_backpack layout onto 31 typed view references under a ConstraintLayout
 * root. inflate turns the layout into a view tree, optionally attaches it to a parent, and passes
 * the root to bind. bind looks up each ID among the root's descendants in a fixed order, then
 * either builds the binding with every view or throws NullPointerException naming the first ID it
 * could not find. Several fields use custom widget classes, so each lookup also requires the view
 * under that ID to be of the declared class. The binding itself sets no text, adapters, listeners
 * or visibility on any view.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.widgets.CustomTabLayout;
import com.zy.gamapp.widgets.FamilyGiftMemberHeadListView;

public final class DialogGiftBackpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name is its ID with underscores dropped and the following letter capitalised, so
   * banner_iv becomes bannerIv and progressBar_drill becomes progressBarDrill; IDs already in
   * camelCase, such as bigBannerIv, keep their form.
   */
  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final ImageView bigBannerIv;

  /**
   * A nested ConstraintLayout found by ID under cl_drill_info, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout clDrillInfo;

  @NonNull
  public final FrameLayout confessionLetterEntry;

  @NonNull
  public final ImageView confessionLetterEntryImage;

  /**
   * Declared with the app's own FamilyGiftMemberHeadListView class, so the layout must place that
   * class or a subclass under familyBanner.
   */
  @NonNull
  public final FamilyGiftMemberHeadListView familyBanner;

  /**
   * familyBgView, giftCloseTv and selectAllMic share the RadiusTextView type from the tuicore
   * library rather than the platform TextView.
   */
  @NonNull
  public final RadiusTextView familyBgView;

  @NonNull
  public final TextView familyClickTv;

  @NonNull
  public final ConstraintLayout familyLayout;

  @NonNull
  public final TextView familyMemberNameTv;

  @NonNull
  public final TextView familyMemberTv;

  @NonNull
  public final LinearLayout familyRcvLayout;

  @NonNull
  public final RadiusTextView giftCloseTv;

  @NonNull
  public final ImageView ivDrillLevel;

  @NonNull
  public final ImageView ivEggDes;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLiveProgramBack;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final FrameLayout liveProgramLayout;

  @NonNull
  public final LinearLayout llBackground;

  /**
   * Only the RecyclerView reference is kept; no adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView micUserRcv;

  @NonNull
  public final ConstraintLayout partyLayout;

  @NonNull
  public final ProgressBar progressBarDrill;

  @NonNull
  public final LinearLayout roomLiverLayout;

  @NonNull
  public final RadiusTextView selectAllMic;

  /**
   * tabLayout and viewpager are stored as separate fields; nothing in this binding connects the
   * tab strip to the pager.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDrillTips;

  @NonNull
  public final TextView tvLiveProgramName;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind. Its 31 view parameters include eight TextViews and
   * seven ImageViews, so swapping two same-typed arguments in the call below would still compile
   * and leave fields pointing at the wrong views. Keep that call's order matching this list.
   */
  private DialogGiftBackpackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerIv,
      @NonNull ImageView bigBannerIv, @NonNull ConstraintLayout clDrillInfo,
      @NonNull FrameLayout confessionLetterEntry, @NonNull ImageView confessionLetterEntryImage,
      @NonNull FamilyGiftMemberHeadListView familyBanner,
      @NonNull RadiusTextView familyBgView, @NonNull TextView familyClickTv,
      @NonNull ConstraintLayout familyLayout, @NonNull TextView familyMemberNameTv,
      @NonNull TextView familyMemberTv, @NonNull LinearLayout familyRcvLayout,
      @NonNull RadiusTextView giftCloseTv, @NonNull ImageView ivDrillLevel,
      @NonNull ImageView ivEggDes, @NonNull ImageView ivHead, @NonNull ImageView ivLiveProgramBack,
      @NonNull TextView liveName, @NonNull FrameLayout liveProgramLayout,
      @NonNull LinearLayout llBackground, @NonNull RecyclerView micUserRcv,
      @NonNull ConstraintLayout partyLayout, @NonNull ProgressBar progressBarDrill,
      @NonNull LinearLayout roomLiverLayout, @NonNull RadiusTextView selectAllMic,
      @NonNull CustomTabLayout tabLayout, @NonNull TextView textView,
      @NonNull TextView tvDrillTips, @NonNull TextView tvLiveProgramName,
      @NonNull TextView tvNextLevel, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.bigBannerIv = bigBannerIv;
    this.clDrillInfo = clDrillInfo;
    this.confessionLetterEntry = confessionLetterEntry;
    this.confessionLetterEntryImage = confessionLetterEntryImage;
    this.familyBanner = familyBanner;
    this.familyBgView = familyBgView;
    this.familyClickTv = familyClickTv;
    this.familyLayout = familyLayout;
    this.familyMemberNameTv = familyMemberNameTv;
    this.familyMemberTv = familyMemberTv;
    this.familyRcvLayout = familyRcvLayout;
    this.giftCloseTv = giftCloseTv;
    this.ivDrillLevel = ivDrillLevel;
    this.ivEggDes = ivEggDes;
    this.ivHead = ivHead;
    this.ivLiveProgramBack = ivLiveProgramBack;
    this.liveName = liveName;
    this.liveProgramLayout = liveProgramLayout;
    this.llBackground = llBackground;
    this.micUserRcv = micUserRcv;
    this.partyLayout = partyLayout;
    this.progressBarDrill = progressBarDrill;
    this.roomLiverLayout = roomLiverLayout;
    this.selectAllMic = selectAllMic;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.tvDrillTips = tvDrillTips;
    this.tvLiveProgramName = tvLiveProgramName;
    this.tvNextLevel = tvNextLevel;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, which for inflate is the inflated layout root.
    return rootView;
  }

  @NonNull
  public static DialogGiftBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root; attaching is done
    // by addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gift_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBackpackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // All 31 lookups run in a fixed order, and id is reassigned before each one, so only the first
    // absent view is reported. With both ivHead and viewpager missing, the break happens at ivHead
    // and viewpager is never looked up.
    missingId: {
      id = R.id.banner_iv;
      ImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.bigBannerIv;
      ImageView bigBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bigBannerIv == null) {
        break missingId;
      }

      id = R.id.cl_drill_info;
      // The generic lookup casts on assignment, so a view under cl_drill_info of another class
      // throws ClassCastException rather than taking the break.
      ConstraintLayout clDrillInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDrillInfo == null) {
        break missingId;
      }

      id = R.id.confession_letter_entry;
      FrameLayout confessionLetterEntry = ViewBindings.findChildViewById(rootView, id);
      if (confessionLetterEntry == null) {
        break missingId;
      }

      id = R.id.confession_letter_entry_image;
      ImageView confessionLetterEntryImage = ViewBindings.findChildViewById(rootView, id);
      if (confessionLetterEntryImage == null) {
        break missingId;
      }

      id = R.id.familyBanner;
      // The same cast rule holds for the custom widget: the view under familyBanner must be a
      // FamilyGiftMemberHeadListView.
      FamilyGiftMemberHeadListView familyBanner = ViewBindings.findChildViewById(rootView, id);
      if (familyBanner == null) {
        break missingId;
      }

      id = R.id.familyBgView;
      RadiusTextView familyBgView = ViewBindings.findChildViewById(rootView, id);
      if (familyBgView == null) {
        break missingId;
      }

      id = R.id.familyClickTv;
      TextView familyClickTv = ViewBindings.findChildViewById(rootView, id);
      if (familyClickTv == null) {
        break missingId;
      }

      id = R.id.familyLayout;
      ConstraintLayout familyLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyLayout == null) {
        break missingId;
      }

      id = R.id.familyMemberNameTv;
      TextView familyMemberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberNameTv == null) {
        break missingId;
      }

      id = R.id.familyMemberTv;
      TextView familyMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberTv == null) {
        break missingId;
      }

      id = R.id.familyRcvLayout;
      LinearLayout familyRcvLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyRcvLayout == null) {
        break missingId;
      }

      id = R.id.gift_close_tv;
      RadiusTextView giftCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCloseTv == null) {
        break missingId;
      }

      id = R.id.iv_drill_level;
      ImageView ivDrillLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivDrillLevel == null) {
        break missingId;
      }

      id = R.id.ivEggDes;
      ImageView ivEggDes = ViewBindings.findChildViewById(rootView, id);
      if (ivEggDes == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLiveProgramBack;
      ImageView ivLiveProgramBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveProgramBack == null) {
        break missingId;
      }

      id = R.id.liveName;
      TextView liveName = ViewBindings.findChildViewById(rootView, id);
      if (liveName == null) {
        break missingId;
      }

      id = R.id.liveProgramLayout;
      FrameLayout liveProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveProgramLayout == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.micUserRcv;
      RecyclerView micUserRcv = ViewBindings.findChildViewById(rootView, id);
      if (micUserRcv == null) {
        break missingId;
      }

      id = R.id.partyLayout;
      ConstraintLayout partyLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyLayout == null) {
        break missingId;
      }

      id = R.id.progressBar_drill;
      // Under progressBar_drill the layout must hold a ProgressBar or a subclass of it.
      ProgressBar progressBarDrill = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDrill == null) {
        break missingId;
      }

      id = R.id.roomLiverLayout;
      LinearLayout roomLiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLiverLayout == null) {
        break missingId;
      }

      id = R.id.selectAllMic;
      RadiusTextView selectAllMic = ViewBindings.findChildViewById(rootView, id);
      if (selectAllMic == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The view under tabLayout must be a CustomTabLayout for this cast to succeed.
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_drill_tips;
      TextView tvDrillTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTips == null) {
        break missingId;
      }

      id = R.id.tvLiveProgramName;
      TextView tvLiveProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveProgramName == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last lookup; reaching the return below means every one of the 31 views was
      // found and non-null.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException.
      return new DialogGiftBackpackBinding((ConstraintLayout) rootView, bannerIv, bigBannerIv,
          clDrillInfo, confessionLetterEntry, confessionLetterEntryImage, familyBanner,
          familyBgView, familyClickTv, familyLayout, familyMemberNameTv, familyMemberTv,
          familyRcvLayout, giftCloseTv, ivDrillLevel, ivEggDes, ivHead, ivLiveProgramBack,
          liveName, liveProgramLayout, llBackground, micUserRcv, partyLayout, progressBarDrill,
          roomLiverLayout, selectAllMic, tabLayout, textView, tvDrillTips, tvLiveProgramName,
          tvNextLevel, viewpager);
    }
    // id still holds the resource that failed; getResourceName turns it into its
    // package:type/entry form, which the message appends after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
