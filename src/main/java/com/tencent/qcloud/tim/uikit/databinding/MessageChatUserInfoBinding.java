/*
 * Binds the message_chat_user_info layout: a ConstraintLayout root holding a RadiusTextView, a
 * TextView, AppCompatTextViews, an AudioPlayerSmallView, an AppCompatImageView, a RecyclerView,
 * LinearLayout containers and two untyped views. inflate creates the tree and calls bind. bind
 * finds thirteen children by id in field order and also exposes the root itself as clRoot. The
 * binding is built only when every lookup succeeds, so all its fields are non-null views from one
 * inflated tree.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.AudioPlayerSmallView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

/**
 * Every field other than rootView is public and final and is set once by the private constructor.
 * Instances are created only through bind, called directly or through inflate.
 */
public final class MessageChatUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView ageTv;

  @NonNull
  public final AudioPlayerSmallView audioPlayerSmallView;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  @NonNull
  public final RecyclerView rcvPic;

  @NonNull
  public final LinearLayoutCompat realAuthLl;

  @NonNull
  public final AppCompatImageView realIcon;

  @NonNull
  public final AppCompatTextView realText;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final AppCompatTextView tvDeclaration;

  private MessageChatUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusTextView ageTv, @NonNull AudioPlayerSmallView audioPlayerSmallView,
      @NonNull TextView cityTv, @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llView,
      @NonNull LinearLayout llView2, @NonNull LinearLayout llView3, @NonNull RecyclerView rcvPic,
      @NonNull LinearLayoutCompat realAuthLl, @NonNull AppCompatImageView realIcon,
      @NonNull AppCompatTextView realText, @NonNull View space1, @NonNull View space2,
      @NonNull AppCompatTextView tvDeclaration) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.audioPlayerSmallView = audioPlayerSmallView;
    this.cityTv = cityTv;
    this.clRoot = clRoot;
    this.llView = llView;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.rcvPic = rcvPic;
    this.realAuthLl = realAuthLl;
    this.realIcon = realIcon;
    this.realText = realText;
    this.space1 = space1;
    this.space2 = space2;
    this.tvDeclaration = tvDeclaration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageChatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. With attachToParent true the view is added by hand, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.message_chat_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChatUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches below rootView. ageTv is looked up first, so if several views are
      // absent, a missing ageTv is reported before any other id.
      id = R.id.ageTv;
      RadiusTextView ageTv = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.audioPlayerSmallView;
      // The cast ties this layout to the AudioPlayerSmallView class. A different view type under
      // the same id fails with ClassCastException, not with the missing-view message.
      AudioPlayerSmallView audioPlayerSmallView =
          (AudioPlayerSmallView) ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerSmallView == null) {
        break missingId;
      }

      id = R.id.cityTv;
      TextView cityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      // clRoot is the root view itself rather than a lookup, so it cannot be missing, and it is
      // the same object that getRoot returns. id is not changed here, so a later failure still
      // names the child that was absent.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.llView;
      LinearLayout llView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.llView2;
      LinearLayout llView2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.llView3;
      LinearLayout llView3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llView3 == null) {
        break missingId;
      }

      id = R.id.rcvPic;
      RecyclerView rcvPic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvPic == null) {
        break missingId;
      }

      id = R.id.realAuthLl;
      LinearLayoutCompat realAuthLl = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (realAuthLl == null) {
        break missingId;
      }

      id = R.id.realIcon;
      AppCompatImageView realIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (realIcon == null) {
        break missingId;
      }

      id = R.id.realText;
      AppCompatTextView realText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (realText == null) {
        break missingId;
      }

      id = R.id.space1;
      // space1 and space2 are kept as plain View with no cast, so a view of any type with these
      // ids is accepted; only their absence fails.
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      AppCompatTextView tvDeclaration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      return new MessageChatUserInfoBinding((ConstraintLayout) rootView, ageTv,
          audioPlayerSmallView, cityTv, clRoot, llView, llView2, llView3, rcvPic, realAuthLl,
          realIcon, realText, space1, space2, tvDeclaration);
    }
    // This is reached only through a break, so id is the first id that was not found. For example,
    // if every view up to realText is present but space1 is missing, the message ends with the
    // full resource name of space1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
