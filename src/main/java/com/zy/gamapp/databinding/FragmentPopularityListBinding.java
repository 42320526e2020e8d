/*
 * Binds the fragment_popularity_list layout to typed final fields. The layout holds a
 * RecyclerView, a SmartRefreshLayout and several numbered sets of images and texts. inflate
 * creates the view tree from the resource and passes its root to bind. bind performs 31 lookups in
 * alphabetical order of id name and builds the binding only when each one returned a view. A
 * missing view aborts with a NullPointerException naming its resource. All fields are set once by
 * the private constructor and never change afterwards.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.widgets.ShadowLayout;

public final class FragmentPopularityListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * A ConstraintLayout Group is itself a view found by id like the others. It lays out nothing of
   * its own and acts on the views it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivIcon;

  /**
   * ivUserHead1 to 3, tvUserName1 to 3 and tvValue1 to 3 are separate fields, and nothing in this
   * class ties equal suffixes together, so callers must pick matching numbers themselves.
   */
  @NonNull
  public final ImageView ivUserHead1;

  @NonNull
  public final ImageView ivUserHead2;

  @NonNull
  public final ImageView ivUserHead3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * rcvRank and smartRefreshLayout are only located here; adapters, layout managers and listeners
   * are left for the caller to set.
   */
  @NonNull
  public final RecyclerView rcvRank;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as RadiusTextView, so the view in the layout must be that class or a subclass; a plain
   * TextView with this id fails at the typed assignment in bind.
   */
  @NonNull
  public final RadiusTextView tvRankBg1;

  @NonNull
  public final RadiusTextView tvRankBg2;

  @NonNull
  public final RadiusTextView tvRankBg3;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRomantic;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvUserName3;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * Parameter order matches field order and the lookup order in bind. The call at the end of bind
   * passes arguments by position, so reordering one list without the others still compiles when
   * the swapped views share a type. For example, tvValue1 and tvValue2 would silently trade
   * places.
   */
  private FragmentPopularityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull Group group, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView ivIcon,
      @NonNull ImageView ivUserHead1, @NonNull ImageView ivUserHead2,
      @NonNull ImageView ivUserHead3, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull RecyclerView rcvRank,
      @NonNull ShadowLayout shadowLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull RadiusTextView tvRankBg1,
      @NonNull RadiusTextView tvRankBg2, @NonNull RadiusTextView tvRankBg3,
      @NonNull TextView tvRankNum, @NonNull TextView tvRomantic, @NonNull TextView tvUserName1,
      @NonNull TextView tvUserName2, @NonNull TextView tvUserName3, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.group = group;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivIcon = ivIcon;
    this.ivUserHead1 = ivUserHead1;
    this.ivUserHead2 = ivUserHead2;
    this.ivUserHead3 = ivUserHead3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.rcvRank = rcvRank;
    this.shadowLayout = shadowLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvRankBg1 = tvRankBg1;
    this.tvRankBg2 = tvRankBg2;
    this.tvRankBg3 = tvRankBg3;
    this.tvRankNum = tvRankNum;
    this.tvRomantic = tvRomantic;
    this.tvUserName1 = tvUserName1;
    this.tvUserName2 = tvUserName2;
    this.tvUserName3 = tvUserName3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root without attaching it.
    // The attach is done by hand below, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_popularity_list, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every break jumps past the return with id still set to the lookup that failed, so the throw
    // after the block runs only on a missing view.
    missingId: {
      id = R.id.clBottom;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id, which is what each break tests.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.group;
      // The result type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException here rather than taking the missing-view path.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivUserHead1;
      ImageView ivUserHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead1 == null) {
        break missingId;
      }

      id = R.id.ivUserHead2;
      ImageView ivUserHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead2 == null) {
        break missingId;
      }

      id = R.id.ivUserHead3;
      ImageView ivUserHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead3 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.rcvRank;
      RecyclerView rcvRank = ViewBindings.findChildViewById(rootView, id);
      if (rcvRank == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRankBg1;
      RadiusTextView tvRankBg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankBg1 == null) {
        break missingId;
      }

      id = R.id.tvRankBg2;
      RadiusTextView tvRankBg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankBg2 == null) {
        break missingId;
      }

      id = R.id.tvRankBg3;
      RadiusTextView tvRankBg3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankBg3 == null) {
        break missingId;
      }

      id = R.id.tvRankNum;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tvRomantic;
      TextView tvRomantic = ViewBindings.findChildViewById(rootView, id);
      if (tvRomantic == null) {
        break missingId;
      }

      id = R.id.tvUserName1;
      TextView tvUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = R.id.tvUserName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.tvUserName3;
      TextView tvUserName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName3 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast of rootView happens here, after the
      // child lookups, so a wrong root type is reported only once every child was found.
      return new FragmentPopularityListBinding((ConstraintLayout) rootView, clBottom, group,
          imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, ivIcon,
          ivUserHead1, ivUserHead2, ivUserHead3, layout1, layout2, layout3, rcvRank, shadowLayout,
          smartRefreshLayout, tvDistance, tvName, tvRankBg1, tvRankBg2, tvRankBg3, tvRankNum,
          tvRomantic, tvUserName1, tvUserName2, tvUserName3, tvValue1, tvValue2, tvValue3);
    }
    // If tvRankBg2 and tvValue1 are both absent, only tvRankBg2 is reported, since its lookup
    // comes first and the break ends the search. Fixing it and binding again then reports
    // tvValue1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
