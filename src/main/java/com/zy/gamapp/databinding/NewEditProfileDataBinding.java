/*
 * Defines the typed binding for the activity_new_edit_profile layout: one final, non-null field
 * for each view that carries an id, plus static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_new_edit_profile.
 * The overloads without a component argument substitute DataBindingUtil.getDefaultComponent(). The
 * class is abstract: the concrete object comes back from those calls, and the subclass in this
 * package finds the views in the inflated tree and hands them to the constructor, which only
 * stores them. Neither class holds bound variables, so the binding acts as a view holder with no
 * expressions to evaluate.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.ui.words.AudioPlayerView;
import com.zy.gamapp.widgets.MineHobbyItemView;
import com.zy.gamapp.widgets.MineItemView;

/**
 * Holder for the views of one inflated layout; callers reach widgets through the public fields
 * instead of findViewById, and because every field is final the set of views is fixed once
 * construction ends.
 */
public abstract class NewEditProfileDataBinding extends ViewDataBinding {
  /**
   * Each field below is assigned exactly once in the constructor and marked non-null, so it can be
   * read as soon as a factory returns.
   */
  @NonNull
  public final MineItemView appointmentOpinionItem;

  @NonNull
  public final AudioPlayerView audioPlayView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MineItemView birthdayItem;

  @NonNull
  public final MineItemView buyCarItem;

  @NonNull
  public final MineItemView buyHourseItem;

  @NonNull
  public final MineItemView cohabitationItem;

  /**
   * coverVideoStatus, declarationStatusTv, declarationStatusTv2 and ivNickState are typed as
   * RadiusTextView rather than TextView, so that class's extra API is available without a cast.
   */
  @NonNull
  public final RadiusTextView coverVideoStatus;

  @NonNull
  public final TextView declarationRewardTv;

  @NonNull
  public final ImageView declarationRightIv;

  @NonNull
  public final ConstraintLayout declarationRl;

  /**
   * declarationStatusTv and declarationStatusTv2 are two distinct views of the same type; the
   * subclass fills them from slots 20 and 33 of its lookup array.
   */
  @NonNull
  public final RadiusTextView declarationStatusTv;

  @NonNull
  public final RadiusTextView declarationStatusTv2;

  @NonNull
  public final TextView declarationTitleTv;

  @NonNull
  public final TextView declarationTv;

  @NonNull
  public final MineItemView educationItem;

  @NonNull
  public final MineItemView emotionStateItem;

  /**
   * foodItem, hobbyItem, movieItem, musicItem and sportItem use MineHobbyItemView, a different
   * widget class from the MineItemView rows. Changing a view's class in the layout means changing
   * the field type here, the constructor parameter, and the cast in the subclass together.
   */
  @NonNull
  public final MineHobbyItemView foodItem;

  @NonNull
  public final TextView galleryRewardTv;

  @NonNull
  public final TextView galleryTitleTv;

  @NonNull
  public final MineItemView genderItem;

  @NonNull
  public final ImageView goVideoIv;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView headMaskImg;

  @NonNull
  public final TextView headRewardTv;

  @NonNull
  public final TextView headStatusTv;

  @NonNull
  public final MineItemView heightItem;

  @NonNull
  public final MineHobbyItemView hobbyItem;

  @NonNull
  public final MineItemView hometownItem;

  @NonNull
  public final MineItemView incomeItem;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ImageView ivEditIcon2;

  @NonNull
  public final ImageView ivEditIconCover;

  @NonNull
  public final RadiusTextView ivNickState;

  @NonNull
  public final MineItemView livingSituationItem;

  @NonNull
  public final MineHobbyItemView movieItem;

  @NonNull
  public final MineHobbyItemView musicItem;

  @NonNull
  public final TextView myhobbyTitleTv;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final TextView nicknameItem;

  @NonNull
  public final ProgressBar pbInfoComplete;

  /**
   * photoAlbumRcv is the RecyclerView, while photoAlbumRv, declared next, is a ConstraintLayout;
   * the subclass fills them from slots 17 and 14 respectively.
   */
  @NonNull
  public final RecyclerView photoAlbumRcv;

  @NonNull
  public final ConstraintLayout photoAlbumRv;

  @NonNull
  public final TextView previewBtn;

  @NonNull
  public final MineItemView professionItem;

  @NonNull
  public final TextView profileDegreeTv;

  @NonNull
  public final TextView profileRewardTv;

  @NonNull
  public final MineItemView purposeItem;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final MineHobbyItemView sportItem;

  /**
   * Typed as plain View, so only the base View API is reachable through this field.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvEditSign;

  @NonNull
  public final TextView tvTitlePersonInfo;

  @NonNull
  public final TextView tvUploadVideoCoverTips;

  @NonNull
  public final TextView tvVoiceTips;

  @NonNull
  public final ImageView videoPlayIv;

  @NonNull
  public final TextView videoRewardTv;

  @NonNull
  public final ImageView videoRightIv;

  @NonNull
  public final ConstraintLayout videoRl;

  @NonNull
  public final TextView videoTitleTv;

  @NonNull
  public final ImageView voiceChangeIv;

  @NonNull
  public final TextView voiceRewardTv;

  @NonNull
  public final ConstraintLayout voiceRl;

  @NonNull
  public final TextView voiceTitleTv;

  @NonNull
  public final MineItemView weightItem;

  /**
   * Parameters after _localFieldCount arrive in the same order as the fields and are copied one to
   * one. Two same-typed views passed in swapped order would compile and run but end up under each
   * other's field names.
   */
  public NewEditProfileDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MineItemView appointmentOpinionItem, AudioPlayerView audioPlayView, ImageView backBtn,
      MineItemView birthdayItem, MineItemView buyCarItem, MineItemView buyHourseItem,
      MineItemView cohabitationItem, RadiusTextView coverVideoStatus, TextView declarationRewardTv,
      ImageView declarationRightIv, ConstraintLayout declarationRl,
      RadiusTextView declarationStatusTv, RadiusTextView declarationStatusTv2,
      TextView declarationTitleTv, TextView declarationTv, MineItemView educationItem,
      MineItemView emotionStateItem, MineHobbyItemView foodItem, TextView galleryRewardTv,
      TextView galleryTitleTv, MineItemView genderItem, ImageView goVideoIv, ImageView headImg,
      ImageView headMaskImg, TextView headRewardTv, TextView headStatusTv, MineItemView heightItem,
      MineHobbyItemView hobbyItem, MineItemView hometownItem, MineItemView incomeItem,
      ImageView ivEditIcon, ImageView ivEditIcon2, ImageView ivEditIconCover,
      RadiusTextView ivNickState, MineItemView livingSituationItem, MineHobbyItemView movieItem,
      MineHobbyItemView musicItem, TextView myhobbyTitleTv, NestedScrollView nestScroll,
      TextView nicknameItem, ProgressBar pbInfoComplete, RecyclerView photoAlbumRcv,
      ConstraintLayout photoAlbumRv, TextView previewBtn, MineItemView professionItem,
      TextView profileDegreeTv, TextView profileRewardTv, MineItemView purposeItem,
      TextView saveBtn, MineHobbyItemView sportItem, View topView, TextView tvBaseInfo,
      TextView tvEditSign, TextView tvTitlePersonInfo, TextView tvUploadVideoCoverTips,
      TextView tvVoiceTips, ImageView videoPlayIv, TextView videoRewardTv, ImageView videoRightIv,
      ConstraintLayout videoRl, TextView videoTitleTv, ImageView voiceChangeIv,
      TextView voiceRewardTv, ConstraintLayout voiceRl, TextView voiceTitleTv,
      MineItemView weightItem) {
    // ViewDataBinding keeps the root it is given here, and getRoot() returns it later; the local
    // field count sizes the base class's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentOpinionItem = appointmentOpinionItem;
    this.audioPlayView = audioPlayView;
    this.backBtn = backBtn;
    this.birthdayItem = birthdayItem;
    this.buyCarItem = buyCarItem;
    this.buyHourseItem = buyHourseItem;
    this.cohabitationItem = cohabitationItem;
    this.coverVideoStatus = coverVideoStatus;
    this.declarationRewardTv = declarationRewardTv;
    this.declarationRightIv = declarationRightIv;
    this.declarationRl = declarationRl;
    this.declarationStatusTv = declarationStatusTv;
    this.declarationStatusTv2 = declarationStatusTv2;
    this.declarationTitleTv = declarationTitleTv;
    this.declarationTv = declarationTv;
    this.educationItem = educationItem;
    this.emotionStateItem = emotionStateItem;
    this.foodItem = foodItem;
    this.galleryRewardTv = galleryRewardTv;
    this.galleryTitleTv = galleryTitleTv;
    this.genderItem = genderItem;
    this.goVideoIv = goVideoIv;
    this.headImg = headImg;
    this.headMaskImg = headMaskImg;
    this.headRewardTv = headRewardTv;
    this.headStatusTv = headStatusTv;
    this.heightItem = heightItem;
    this.hobbyItem = hobbyItem;
    this.hometownItem = hometownItem;
    this.incomeItem = incomeItem;
    this.ivEditIcon = ivEditIcon;
    this.ivEditIcon2 = ivEditIcon2;
    this.ivEditIconCover = ivEditIconCover;
    this.ivNickState = ivNickState;
    this.livingSituationItem = livingSituationItem;
    this.movieItem = movieItem;
    this.musicItem = musicItem;
    this.myhobbyTitleTv = myhobbyTitleTv;
    this.nestScroll = nestScroll;
    this.nicknameItem = nicknameItem;
    this.pbInfoComplete = pbInfoComplete;
    this.photoAlbumRcv = photoAlbumRcv;
    this.photoAlbumRv = photoAlbumRv;
    this.previewBtn = previewBtn;
    this.professionItem = professionItem;
    this.profileDegreeTv = profileDegreeTv;
    this.profileRewardTv = profileRewardTv;
    this.purposeItem = purposeItem;
    this.saveBtn = saveBtn;
    this.sportItem = sportItem;
    this.topView = topView;
    this.tvBaseInfo = tvBaseInfo;
    this.tvEditSign = tvEditSign;
    this.tvTitlePersonInfo = tvTitlePersonInfo;
    this.tvUploadVideoCoverTips = tvUploadVideoCoverTips;
    this.tvVoiceTips = tvVoiceTips;
    this.videoPlayIv = videoPlayIv;
    this.videoRewardTv = videoRewardTv;
    this.videoRightIv = videoRightIv;
    this.videoRl = videoRl;
    this.videoTitleTv = videoTitleTv;
    this.voiceChangeIv = voiceChangeIv;
    this.voiceRewardTv = voiceRewardTv;
    this.voiceRl = voiceRl;
    this.voiceTitleTv = voiceTitleTv;
    this.weightItem = weightItem;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached; the caller
   * must attach it itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static NewEditProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true and a non-null root, the inflated tree is
   * added to root. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static NewEditProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that both non-deprecated three-argument paths delegate to; a null
   * component is accepted.
   */
  @NonNull
  @Deprecated
  public static NewEditProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class can only ever wrap activity_new_edit_profile whatever
    // parent is passed.
    return ViewDataBinding.<NewEditProfileDataBinding>inflateInternal(inflater, R.layout.activity_new_edit_profile, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument path with a null parent and no attachment, used by the one-argument
   * inflate.
   */
  @NonNull
  @Deprecated
  public static NewEditProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewEditProfileDataBinding>inflateInternal(inflater, R.layout.activity_new_edit_profile, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view should be the
   * root of a hierarchy built from activity_new_edit_profile.
   */
  public static NewEditProfileDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewEditProfileDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast down to this type before
    // being returned.
    return (NewEditProfileDataBinding)bind(component, view, R.layout.activity_new_edit_profile);
  }
}
