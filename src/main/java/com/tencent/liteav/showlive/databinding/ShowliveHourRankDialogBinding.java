/*
 * Binds the hour-rank dialog layout, rooted at a RelativeLayout, to seven final child references:
 * a CircleImageView, a LinearLayout, a RecyclerView and four TextViews. The inflate overloads
 * create the tree and pass its root to bind. bind looks the children up by id in order and builds
 * the instance only if every one is found and castable.
 */
package com.tencent.liteav.showlive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.showlive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShowliveHourRankDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so the view under iv_my_avatar must be that class or a subclass for
   * bind's cast to succeed.
   */
  public final CircleImageView ivMyAvatar;

  public final LinearLayout llMyRankItem;

  public final RecyclerView recyclerHourRank;

  public final TextView tvDialogTitle;

  public final TextView tvMyName;

  public final TextView tvMyRanking;

  public final TextView tvMyValue;

  private ShowliveHourRankDialogBinding(RelativeLayout rootView,
      CircleImageView ivMyAvatar, LinearLayout llMyRankItem,
      RecyclerView recyclerHourRank, TextView tvDialogTitle,
      TextView tvMyName, TextView tvMyRanking, TextView tvMyValue) {
    this.rootView = rootView;
    this.ivMyAvatar = ivMyAvatar;
    this.llMyRankItem = llMyRankItem;
    this.recyclerHourRank = recyclerHourRank;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMyName = tvMyName;
    this.tvMyRanking = tvMyRanking;
    this.tvMyValue = tvMyValue;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ShowliveHourRankDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowliveHourRankDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. A parent, when supplied,
    // shapes its layout params, but attaching waits for the addView below.
    View root = inflater.inflate(R.layout.showlive_hour_rank_dialog, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShowliveHourRankDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for error reporting: if iv_my_avatar and tv_my_value were both absent, the
      // exception names iv_my_avatar, because the first break ends the block.
      id = R.id.iv_my_avatar;
      CircleImageView ivMyAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.ll_my_rank_item;
      LinearLayout llMyRankItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMyRankItem == null) {
        break missingId;
      }

      id = R.id.recycler_hour_rank;
      RecyclerView recyclerHourRank = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerHourRank == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_ranking;
      TextView tvMyRanking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyRanking == null) {
        break missingId;
      }

      id = R.id.tv_my_value;
      TextView tvMyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyValue == null) {
        break missingId;
      }

      return new ShowliveHourRankDialogBinding((RelativeLayout) rootView, ivMyAvatar, llMyRankItem,
          recyclerHourRank, tvDialogTitle, tvMyName, tvMyRanking, tvMyValue);
    }
    // getResourceName turns the stored id into its full resource name. If rootView's resources do
    // not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
