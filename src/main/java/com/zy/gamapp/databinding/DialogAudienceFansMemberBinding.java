/*
 * Wraps the dialog_audience_fans_member layout and keeps typed references to eleven child views: a
 * ConstraintLayout, two ImageViews, a SegmentTabLayout, six TextViews and a ViewPager, under a
 * LinearLayout root. The inflate overloads inflate the layout and pass the result to bind. bind
 * checks each id in order and either returns a binding with every view set or throws, naming the
 * first missing id. The fields are final and public, so callers read the views directly and cannot
 * replace them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cy.yuetian.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * View binding for dialog_audience_fans_member.
 */
public final class DialogAudienceFansMemberBinding implements ViewBinding {
  /**
   * Root view, private and exposed through getRoot with LinearLayout as its declared type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRomantic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and the argument order must match the
   * call at the end of bind.
   */
  private DialogAudienceFansMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivIcon,
      @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView tvAge,
      @NonNull TextView tvDes,
      @NonNull TextView tvName,
      @NonNull TextView tvRankNum,
      @NonNull TextView tvRomantic,
      @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.tabLayout = tabLayout;
    this.tvAge = tvAge;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
    this.tvRomantic = tvRomantic;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudienceFansMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls inflate(inflater, null, false); with no parent, the root's XML layout params are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudienceFansMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params here. Attaching is done separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_audience_fans_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudienceFansMemberBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so the missing-id path can report which view was
    // absent.
    int id;
    missingId: {
      // Lookups run in field order starting with clBottom. If clBottom and tv_name are both
      // missing, the message names clBottom, because the block exits at the first null.
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The generic lookup is cast to SegmentTabLayout at this assignment, so a view with this id
      // of another class throws ClassCastException, not the missing-id exception.
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all eleven views are found; a different root
      // class throws ClassCastException here.
      return new DialogAudienceFansMemberBinding((LinearLayout) rootView, clBottom, ivBack, ivIcon, tabLayout, tvAge, tvDes, tvName, tvRankNum, tvRomantic, tvTitle, viewPager);
    }
    // Reached only by a break; the resource name makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
