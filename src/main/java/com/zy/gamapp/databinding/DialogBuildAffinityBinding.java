/*
 * Holds typed references to the children of the dialog_build_affinity layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up seventeen required views by id in a fixed order and builds the binding only when every one is
 * found. The first id not found ends the lookup, and its resource name goes into a
 * NullPointerException message. All fields are final, so each keeps pointing at the same view for
 * the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;

/**
 * View binding for dialog_build_affinity.
 */
public final class DialogBuildAffinityBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot as the inflated layout root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * headLeft and headRight are AvatarPanel views, matched to the ids head_left and head_right.
   */
  @NonNull
  public final AvatarPanel headLeft;

  @NonNull
  public final AvatarPanel headRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivPushInvite;

  @NonNull
  public final RecyclerView rvKeepsakeList;

  /**
   * The seven tvAffinity fields match ids tvAffinity1 to tvAffinity7 one to one.
   */
  @NonNull
  public final TextView tvAffinity1;

  @NonNull
  public final TextView tvAffinity2;

  @NonNull
  public final TextView tvAffinity3;

  @NonNull
  public final TextView tvAffinity4;

  @NonNull
  public final TextView tvAffinity5;

  @NonNull
  public final TextView tvAffinity6;

  @NonNull
  public final TextView tvAffinity7;

  @NonNull
  public final TextView tvLeftNickname;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvRightNickname;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; none of the
   * fields is null.
   */
  private DialogBuildAffinityBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarPanel headLeft,
      @NonNull AvatarPanel headRight,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivGift,
      @NonNull ImageView ivPushInvite,
      @NonNull RecyclerView rvKeepsakeList,
      @NonNull TextView tvAffinity1,
      @NonNull TextView tvAffinity2,
      @NonNull TextView tvAffinity3,
      @NonNull TextView tvAffinity4,
      @NonNull TextView tvAffinity5,
      @NonNull TextView tvAffinity6,
      @NonNull TextView tvAffinity7,
      @NonNull TextView tvLeftNickname,
      @NonNull TextView tvRelation,
      @NonNull TextView tvRightNickname,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.headLeft = headLeft;
    this.headRight = headRight;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivPushInvite = ivPushInvite;
    this.rvKeepsakeList = rvKeepsakeList;
    this.tvAffinity1 = tvAffinity1;
    this.tvAffinity2 = tvAffinity2;
    this.tvAffinity3 = tvAffinity3;
    this.tvAffinity4 = tvAffinity4;
    this.tvAffinity5 = tvAffinity5;
    this.tvAffinity6 = tvAffinity6;
    this.tvAffinity7 = tvAffinity7;
    this.tvLeftNickname = tvLeftNickname;
    this.tvRelation = tvRelation;
    this.tvRightNickname = tvRightNickname;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuildAffinityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuildAffinityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand only when asked. parent must therefore
    // be non-null when attachToParent is true, or addView fails; otherwise it only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_build_affinity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogBuildAffinityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below instead of nesting the
    // checks.
    missingId: {
      id = R.id.head_left;
      // Searches the children of rootView for the id and returns null when none carries it.
      AvatarPanel headLeft = ViewBindings.findChildViewById(rootView, id);
      if (headLeft == null) {
        break missingId;
      }

      id = R.id.head_right;
      AvatarPanel headRight = ViewBindings.findChildViewById(rootView, id);
      if (headRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivPushInvite;
      ImageView ivPushInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivPushInvite == null) {
        break missingId;
      }

      id = R.id.rvKeepsakeList;
      RecyclerView rvKeepsakeList = ViewBindings.findChildViewById(rootView, id);
      if (rvKeepsakeList == null) {
        break missingId;
      }

      // The affinity text views are checked in number order. If, say, tvAffinity4 is absent, id
      // holds R.id.tvAffinity4 when the block is left.
      id = R.id.tvAffinity1;
      TextView tvAffinity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAffinity1 == null) {
        break missingId;
      }

      id = R.id.tvAffinity2;
      TextView tvAffinity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAffinity2 == null) {
        break missingId;
      }

      id = R.id.tvAffinity3;
      TextView tvAffinity3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAffinity3 == null) {
        break missingId;
      }

      id = R.id.tvAffinity4;
      TextView tvAffinity4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAffinity4 == null) {
        break missingId;
      }

      id = R.id.tvAffinity5;
      TextView tvAffinity5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAffinity5 == null) {
        break missingId;
      }

      id = R.id.tvAffinity6;
      TextView tvAffinity6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAffinity6 == null) {
        break missingId;
      }

      id = R.id.tvAffinity7;
      TextView tvAffinity7 = ViewBindings.findChildViewById(rootView, id);
      if (tvAffinity7 == null) {
        break missingId;
      }

      id = R.id.tvLeftNickname;
      TextView tvLeftNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNickname == null) {
        break missingId;
      }

      // The id in the layout is tv_relation even though the field is tvRelation; the lookup uses
      // the id.
      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tvRightNickname;
      TextView tvRightNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNickname == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogBuildAffinityBinding((LinearLayout) rootView, headLeft, headRight, ivClose, ivGift, ivPushInvite, rvKeepsakeList, tvAffinity1, tvAffinity2, tvAffinity3, tvAffinity4, tvAffinity5, tvAffinity6, tvAffinity7, tvLeftNickname, tvRelation, tvRightNickname, tvSubtitle);
    }
    // Turns the int id into its package:type/entry name for the message, e.g. one ending in
    // id/iv_close when ivClose is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
