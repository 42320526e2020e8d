/*
 * Exposes thirty-nine views of the activity_dynamic_detail layout as typed, final fields. They
 * cover a top bar, a banner area, text content, a comment area with input and an emoji panel, and
 * three separate lists. Static factories either inflate that layout or attach to a view inflated
 * from it. Every path hands R.layout.activity_dynamic_detail to the data binding library, which
 * builds the implementation class and returns it as this abstract type. The class itself sets no
 * text, listeners or adapters. Callers fill every view through these fields after the factory
 * returns.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.widget.banner.Banner;
import com.zy.gamapp.widgets.LabelsView;

public abstract class DynamicDetailDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerFl;

  @NonNull
  public final ConstraintLayout commentCl;

  /**
   * The only EditText among the fields, so it is where typed input is read from.
   */
  @NonNull
  public final EditText commentEt;

  @NonNull
  public final ImageView commentEysIv;

  @NonNull
  public final FrameLayout commentFl;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final TextView commentNumTv;

  /**
   * commentRcv, giftRcv and likeRcv are three independent RecyclerViews; this class gives none of
   * them an adapter or layout manager, so each stays empty until the caller sets them.
   */
  @NonNull
  public final RecyclerView commentRcv;

  @NonNull
  public final TextView commentTitleTv;

  @NonNull
  public final TextView commentTotalNumTv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final FrameLayout emojiFl;

  @NonNull
  public final ImageView emojiIv;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final TextView gifNumTv;

  @NonNull
  public final LinearLayout giftLl;

  @NonNull
  public final RecyclerView giftRcv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final LinearLayout likeLl;

  @NonNull
  public final TextView likeNumTv;

  @NonNull
  public final RecyclerView likeRcv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView selfGiftNumTv;

  @NonNull
  public final TextView selfGiftTitleTv;

  @NonNull
  public final TextView selfLikeNumTv;

  @NonNull
  public final TextView selfLikeTitleTv;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView timeAddressTv;

  @NonNull
  public final LinearLayout topView;

  /**
   * Typed as the project's LabelsView, so its own methods can be called without a cast.
   */
  @NonNull
  public final LabelsView topicTag;

  /**
   * Declared as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout; the
   * implementation class has to pass each view in this exact position, since a swap between two
   * views of the same type would compile but wire the wrong view.
   */
  public DynamicDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, Banner banner, FrameLayout bannerFl, ConstraintLayout commentCl,
      EditText commentEt, ImageView commentEysIv, FrameLayout commentFl, ImageView commentIv,
      LinearLayout commentLl, TextView commentNumTv, RecyclerView commentRcv,
      TextView commentTitleTv, TextView commentTotalNumTv, TextView commentTv,
      LinearLayout contentLl, TextView contentTv, FrameLayout emojiFl, ImageView emojiIv,
      ImageView gifIv, TextView gifNumTv, LinearLayout giftLl, RecyclerView giftRcv,
      ImageView headIv, ImageView ivOfficial, ImageView likeIv, LinearLayout likeLl,
      TextView likeNumTv, RecyclerView likeRcv, ImageView moreIv, TextView nicknameTv,
      TextView selfGiftNumTv, TextView selfGiftTitleTv, TextView selfLikeNumTv,
      TextView selfLikeTitleTv, TextView sendBtn, TextView timeAddressTv, LinearLayout topView,
      LabelsView topicTag, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.banner = banner;
    this.bannerFl = bannerFl;
    this.commentCl = commentCl;
    this.commentEt = commentEt;
    this.commentEysIv = commentEysIv;
    this.commentFl = commentFl;
    this.commentIv = commentIv;
    this.commentLl = commentLl;
    this.commentNumTv = commentNumTv;
    this.commentRcv = commentRcv;
    this.commentTitleTv = commentTitleTv;
    this.commentTotalNumTv = commentTotalNumTv;
    this.commentTv = commentTv;
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.emojiFl = emojiFl;
    this.emojiIv = emojiIv;
    this.gifIv = gifIv;
    this.gifNumTv = gifNumTv;
    this.giftLl = giftLl;
    this.giftRcv = giftRcv;
    this.headIv = headIv;
    this.ivOfficial = ivOfficial;
    this.likeIv = likeIv;
    this.likeLl = likeLl;
    this.likeNumTv = likeNumTv;
    this.likeRcv = likeRcv;
    this.moreIv = moreIv;
    this.nicknameTv = nicknameTv;
    this.selfGiftNumTv = selfGiftNumTv;
    this.selfGiftTitleTv = selfGiftTitleTv;
    this.selfLikeNumTv = selfLikeNumTv;
    this.selfLikeTitleTv = selfLikeTitleTv;
    this.sendBtn = sendBtn;
    this.timeAddressTv = timeAddressTv;
    this.topView = topView;
    this.topicTag = topicTag;
    this.view1 = view1;
  }

  /**
   * Resolves to the four-argument overload with the default component; root may be null.
   */
  @NonNull
  public static DynamicDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DynamicDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, so the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<DynamicDetailDataBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DynamicDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned root view has no parent layout
    // parameters.
    return ViewDataBinding.<DynamicDetailDataBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }

  public static DynamicDetailDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicDetailDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class registered for activity_dynamic_detail, which is what
    // makes this cast hold; the view should come from that layout.
    return (DynamicDetailDataBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}
