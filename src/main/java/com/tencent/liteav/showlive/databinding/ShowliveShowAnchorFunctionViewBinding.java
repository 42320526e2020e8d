/*
 * Gives typed references to the views of the showlive_show_anchor_function_view layout, so callers
 * can skip repeated ID lookups. Either inflate overload inflates that layout and hands the new
 * root to bind. bind finds each of 28 required descendants by resource ID, wraps four included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. The
 * resulting object only holds final references set once at construction and does not change the
 * views itself. If any required ID is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.tencent.liteav.showlive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.ui.view.VerticallyScrollView;
import com.tencent.qcloud.tuicore.view.AnchorLiveMsgView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.widget.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private. Every public field is non-null
 * once bind returns, because bind fails at the first missing view.
 */
public final class ShowliveShowAnchorFunctionViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final VerticallyScrollView bannerPopularity;

  @NonNull
  public final Banner bannerTask;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final LinearLayout bannerWish;

  @NonNull
  public final ConstraintLayout clLink;

  @NonNull
  public final TextView clickBannerPopularity;

  /**
   * Guidelines are looked up like any other view, so removing one from the layout makes bind fail
   * even if no code reads the field.
   */
  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final Guideline glHorizontal25;

  @NonNull
  public final Guideline glVertical;

  /**
   * Holds the binding of an included sub-layout rather than a view, built from the view found
   * under R.id.include.
   */
  @NonNull
  public final ShowliveIncludeLivePusherInfoBinding include;

  @NonNull
  public final FrameLayout indicatorView;

  @NonNull
  public final SVGAImageView ivGift;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AnchorLiveMsgView levelTv;

  /**
   * Also a nested binding, built from the view found under R.id.ll_anchor_live_audience_list
   * rather than stored as that view itself.
   */
  @NonNull
  public final ShowliveIncludeLiveAudienceListBinding llAnchorLiveAudienceList;

  @NonNull
  public final LinearLayout llExp;

  /**
   * This field and pkIncludeTop are nested bindings too, each built from the view found under the
   * ID of the same name.
   */
  @NonNull
  public final IncludeLivePkBinding pkInclude;

  @NonNull
  public final IncludeLivePkTopBinding pkIncludeTop;

  @NonNull
  public final LinearLayout playbill;

  @NonNull
  public final RadiusTextView tvGiftFlag;

  @NonNull
  public final RadiusTextView tvLinkUnread;

  @NonNull
  public final TextView tvNetError;

  @NonNull
  public final TextView tvPoorValue;

  @NonNull
  public final View view3;

  /**
   * Only stores its arguments. Every lookup and check happens in bind, its sole caller.
   */
  private ShowliveShowAnchorFunctionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull VerticallyScrollView bannerPopularity,
      @NonNull Banner bannerTask, @NonNull FrameLayout bannerView,
      @NonNull LinearLayout bannerWish, @NonNull ConstraintLayout clLink,
      @NonNull TextView clickBannerPopularity, @NonNull Guideline glHorizontal,
      @NonNull Guideline glHorizontal25, @NonNull Guideline glVertical,
      @NonNull ShowliveIncludeLivePusherInfoBinding include, @NonNull FrameLayout indicatorView,
      @NonNull SVGAImageView ivGift, @NonNull ImageView ivLink, @NonNull ImageView ivMore,
      @NonNull ImageView ivPk, @NonNull ImageView ivShare, @NonNull AnchorLiveMsgView levelTv,
      @NonNull ShowliveIncludeLiveAudienceListBinding llAnchorLiveAudienceList,
      @NonNull LinearLayout llExp, @NonNull IncludeLivePkBinding pkInclude,
      @NonNull IncludeLivePkTopBinding pkIncludeTop, @NonNull LinearLayout playbill,
      @NonNull RadiusTextView tvGiftFlag, @NonNull RadiusTextView tvLinkUnread,
      @NonNull TextView tvNetError, @NonNull TextView tvPoorValue, @NonNull View view3) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerPopularity = bannerPopularity;
    this.bannerTask = bannerTask;
    this.bannerView = bannerView;
    this.bannerWish = bannerWish;
    this.clLink = clLink;
    this.clickBannerPopularity = clickBannerPopularity;
    this.glHorizontal = glHorizontal;
    this.glHorizontal25 = glHorizontal25;
    this.glVertical = glVertical;
    this.include = include;
    this.indicatorView = indicatorView;
    this.ivGift = ivGift;
    this.ivLink = ivLink;
    this.ivMore = ivMore;
    this.ivPk = ivPk;
    this.ivShare = ivShare;
    this.levelTv = levelTv;
    this.llAnchorLiveAudienceList = llAnchorLiveAudienceList;
    this.llExp = llExp;
    this.pkInclude = pkInclude;
    this.pkIncludeTop = pkIncludeTop;
    this.playbill = playbill;
    this.tvGiftFlag = tvGiftFlag;
    this.tvLinkUnread = tvLinkUnread;
    this.tvNetError = tvNetError;
    this.tvPoorValue = tvPoorValue;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowliveShowAnchorFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to create layout params from, so the
    // root's layout_ attributes take effect only once some later addView supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowliveShowAnchorFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated by that parent, but
    // attachToRoot stays false. Attaching is done separately below, so that bind always receives
    // the layout's own root and not the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.showlive_show_anchor_function_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already added to parent when
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ShowliveShowAnchorFunctionViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Labeled block: each break skips the constructor call and lands just after the block, with id
    // still holding the ID whose lookup returned null.
    missingId: {
      // id is assigned before every lookup so that at a break it names exactly the failing view.
      // For example, if bannerTask is absent, id equals R.id.bannerTask, and bannerLayout and
      // bannerPopularity were already found.
      id = R.id.bannerLayout;
      // findChildViewById searches the descendants of rootView, so an ID on rootView itself would
      // not match.
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerPopularity;
      VerticallyScrollView bannerPopularity = ViewBindings.findChildViewById(rootView, id);
      if (bannerPopularity == null) {
        break missingId;
      }

      id = R.id.bannerTask;
      Banner bannerTask = ViewBindings.findChildViewById(rootView, id);
      if (bannerTask == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerWish;
      LinearLayout bannerWish = ViewBindings.findChildViewById(rootView, id);
      if (bannerWish == null) {
        break missingId;
      }

      id = R.id.clLink;
      ConstraintLayout clLink = ViewBindings.findChildViewById(rootView, id);
      if (clLink == null) {
        break missingId;
      }

      id = R.id.clickBannerPopularity;
      TextView clickBannerPopularity = ViewBindings.findChildViewById(rootView, id);
      if (clickBannerPopularity == null) {
        break missingId;
      }

      id = R.id.gl_horizontal;
      Guideline glHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal == null) {
        break missingId;
      }

      id = R.id.gl_horizontal25;
      Guideline glHorizontal25 = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal25 == null) {
        break missingId;
      }

      id = R.id.gl_vertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.include;
      // For an included layout only a plain View is fetched here. Its own children are resolved by
      // handing it to the nested binding's bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws leaves this
      // method before later IDs are checked.
      ShowliveIncludeLivePusherInfoBinding binding_include = ShowliveIncludeLivePusherInfoBinding.bind(include);

      id = R.id.indicatorView;
      FrameLayout indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      SVGAImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.levelTv;
      AnchorLiveMsgView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.ll_anchor_live_audience_list;
      View llAnchorLiveAudienceList = ViewBindings.findChildViewById(rootView, id);
      if (llAnchorLiveAudienceList == null) {
        break missingId;
      }
      // Same pattern as include: the view found above becomes the root of its own binding, and
      // that binding is what gets stored.
      ShowliveIncludeLiveAudienceListBinding binding_llAnchorLiveAudienceList = ShowliveIncludeLiveAudienceListBinding.bind(llAnchorLiveAudienceList);

      id = R.id.llExp;
      LinearLayout llExp = ViewBindings.findChildViewById(rootView, id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.pkInclude;
      View pkInclude = ViewBindings.findChildViewById(rootView, id);
      if (pkInclude == null) {
        break missingId;
      }
      IncludeLivePkBinding binding_pkInclude = IncludeLivePkBinding.bind(pkInclude);

      id = R.id.pkIncludeTop;
      View pkIncludeTop = ViewBindings.findChildViewById(rootView, id);
      if (pkIncludeTop == null) {
        break missingId;
      }
      // The last of the four nested bindings. Every other field is stored as the view found by its
      // ID.
      IncludeLivePkTopBinding binding_pkIncludeTop = IncludeLivePkTopBinding.bind(pkIncludeTop);

      id = R.id.playbill;
      LinearLayout playbill = ViewBindings.findChildViewById(rootView, id);
      if (playbill == null) {
        break missingId;
      }

      id = R.id.tvGiftFlag;
      RadiusTextView tvGiftFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFlag == null) {
        break missingId;
      }

      id = R.id.tvLinkUnread;
      RadiusTextView tvLinkUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkUnread == null) {
        break missingId;
      }

      id = R.id.tvNetError;
      TextView tvNetError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetError == null) {
        break missingId;
      }

      id = R.id.tv_poor_value;
      TextView tvPoorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPoorValue == null) {
        break missingId;
      }

      // The final required lookup; getting past it means all 28 descendants were found.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast is not checked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, only after every lookup has passed.
      return new ShowliveShowAnchorFunctionViewBinding((ConstraintLayout) rootView, bannerLayout,
          bannerPopularity, bannerTask, bannerView, bannerWish, clLink, clickBannerPopularity,
          glHorizontal, glHorizontal25, glVertical, binding_include, indicatorView, ivGift, ivLink,
          ivMore, ivPk, ivShare, levelTv, binding_llAnchorLiveAudienceList, llExp, binding_pkInclude,
          binding_pkIncludeTop, playbill, tvGiftFlag, tvLinkUnread, tvNetError, tvPoorValue, view3);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
