/*
 * Binds the views of the activity_profile_preview layout to typed, final fields so screen code can
 * reach them without id lookups. The static inflate and bind methods hand the layout id to the
 * data binding library, which builds the concrete binding and calls the constructor here with
 * every view already found. The constructor only stores references and declares no binding
 * variables, so anything shown on these views must be set by the caller through the fields. Get an
 * instance through inflate or bind rather than the constructor, whose argument order must match
 * the fields exactly.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.widget.banner.Banner;
import com.zy.gamapp.ui.words.AudioPlayerView;
import com.zy.gamapp.widgets.LabelsView;

/**
 * Abstract so that the subclass ProfilePreviewDataBindingImpl can supply the view lookup and the
 * dirty-flag tracking; this type fixes only the field set and the factory methods callers compile
 * against.
 */
public abstract class ProfilePreviewDataBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout activityMain;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AudioPlayerView audioPlayView;

  @NonNull
  public final ImageView charmLevelIv;

  @NonNull
  public final ConstraintLayout charmLevelLl;

  @NonNull
  public final TextView charmLevelTv;

  @NonNull
  public final TextView charmSubTv;

  @NonNull
  public final RadiusTextView charmView;

  @NonNull
  public final Group declarationGroup;

  @NonNull
  public final TextView declarationTitle;

  @NonNull
  public final RadiusTextView declarationTv;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final AppCompatTextView emptyHobbyTv;

  @NonNull
  public final AppCompatTextView emptyInfoTv;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RecyclerView indicatorRcv;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNameAuth;

  @NonNull
  public final ImageView ivPhoneAuth;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout lvLl;

  @NonNull
  public final LabelsView myHobby;

  @NonNull
  public final TextView myHobbyTitle;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final LinearLayout playRl;

  @NonNull
  public final RecyclerView rcvInfo;

  @NonNull
  public final ImageView richLevelIv;

  @NonNull
  public final ConstraintLayout richLevelLl;

  @NonNull
  public final TextView richLevelTv;

  @NonNull
  public final TextView richSubTv;

  @NonNull
  public final RadiusTextView richView;

  @NonNull
  public final TextView signatureLikeTv;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final TextView tvZodiac;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final Banner userPhotosBanner;

  @NonNull
  public final View viewMask;

  @NonNull
  public final ConstraintLayout voiceSignatureLl;

  /**
   * Views arrive in alphabetical order of field name, the same order as the fields. Callers must
   * keep exactly this order, because neighbours of the same type, such as the run of TextView
   * parameters from tvAddress to userName, would still compile if swapped but would wire the wrong
   * view to each field.
   */
  public ProfilePreviewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout activityMain, AppBarLayout appbarLayout, AudioPlayerView audioPlayView,
      ImageView charmLevelIv, ConstraintLayout charmLevelLl, TextView charmLevelTv,
      TextView charmSubTv, RadiusTextView charmView, Group declarationGroup,
      TextView declarationTitle, RadiusTextView declarationTv, TextView editBtn,
      AppCompatTextView emptyHobbyTv, AppCompatTextView emptyInfoTv, ImageView image1,
      RecyclerView indicatorRcv, ImageView ivAge, ImageView ivBack, ImageView ivNameAuth,
      ImageView ivPhoneAuth, ImageView ivReal, LinearLayout layout, LinearLayout llAge,
      ConstraintLayout llBottom, LinearLayout llCopy, LinearLayout llTitle, ConstraintLayout lvLl,
      LabelsView myHobby, TextView myHobbyTitle, ImageView playIv, LinearLayout playRl,
      RecyclerView rcvInfo, ImageView richLevelIv, ConstraintLayout richLevelLl, TextView richLevelTv,
      TextView richSubTv, RadiusTextView richView, TextView signatureLikeTv,
      AppCompatTextView text1, ImageView tipIv, Toolbar toolbar, TextView tvAddress, TextView tvAge,
      TextView tvBase, TextView tvCopy, TextView tvJob, TextView tvOfficial, TextView tvTitle,
      TextView tvVoiceDuration, TextView tvZodiac, TextView userId, TextView userName,
      Banner userPhotosBanner, View viewMask, ConstraintLayout voiceSignatureLl) {
    // Must come first: it stores the binding component and root view and reserves _localFieldCount
    // observer slots, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.appbarLayout = appbarLayout;
    this.audioPlayView = audioPlayView;
    this.charmLevelIv = charmLevelIv;
    this.charmLevelLl = charmLevelLl;
    this.charmLevelTv = charmLevelTv;
    this.charmSubTv = charmSubTv;
    this.charmView = charmView;
    this.declarationGroup = declarationGroup;
    this.declarationTitle = declarationTitle;
    this.declarationTv = declarationTv;
    this.editBtn = editBtn;
    this.emptyHobbyTv = emptyHobbyTv;
    this.emptyInfoTv = emptyInfoTv;
    this.image1 = image1;
    this.indicatorRcv = indicatorRcv;
    this.ivAge = ivAge;
    this.ivBack = ivBack;
    this.ivNameAuth = ivNameAuth;
    this.ivPhoneAuth = ivPhoneAuth;
    this.ivReal = ivReal;
    this.layout = layout;
    this.llAge = llAge;
    this.llBottom = llBottom;
    this.llCopy = llCopy;
    this.llTitle = llTitle;
    this.lvLl = lvLl;
    this.myHobby = myHobby;
    this.myHobbyTitle = myHobbyTitle;
    this.playIv = playIv;
    this.playRl = playRl;
    this.rcvInfo = rcvInfo;
    this.richLevelIv = richLevelIv;
    this.richLevelLl = richLevelLl;
    this.richLevelTv = richLevelTv;
    this.richSubTv = richSubTv;
    this.richView = richView;
    this.signatureLikeTv = signatureLikeTv;
    this.text1 = text1;
    this.tipIv = tipIv;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvBase = tvBase;
    this.tvCopy = tvCopy;
    this.tvJob = tvJob;
    this.tvOfficial = tvOfficial;
    this.tvTitle = tvTitle;
    this.tvVoiceDuration = tvVoiceDuration;
    this.tvZodiac = tvZodiac;
    this.userId = userId;
    this.userName = userName;
    this.userPhotosBanner = userPhotosBanner;
    this.viewMask = viewMask;
    this.voiceSignatureLl = voiceSignatureLl;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot true the new view is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ProfilePreviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a hierarchy or set it as content,
   * and the root element's layout parameters are not resolved against any parent.
   */
  @NonNull
  public static ProfilePreviewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that already holds this layout, such as one set as activity content, instead
   * of inflating a new one.
   */
  @NonNull
  public static ProfilePreviewDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads taking an explicit component are the ones the others delegate to.
   * Each of the three repeats the same layout id, so a layout change must be made in all of them.
   */
  @Deprecated
  @NonNull
  public static ProfilePreviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the library creates for it,
    // typed through the explicit type argument.
    return ViewDataBinding.<ProfilePreviewDataBinding>inflateInternal(inflater, R.layout.activity_profile_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfilePreviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the one-argument inflate, so the view comes back
    // detached.
    return ViewDataBinding.<ProfilePreviewDataBinding>inflateInternal(inflater, R.layout.activity_profile_preview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ProfilePreviewDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base class bind returns the ViewDataBinding type for the
    // given layout id.
    return (ProfilePreviewDataBinding)bind(component, view, R.layout.activity_profile_preview);
  }
}
