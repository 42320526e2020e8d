/*
 * View binding for fragment_home_child. inflate creates the layout, and bind resolves twelve child
 * views by id, in a fixed order, into final fields under a LinearLayout root. It stops at the
 * first view that is absent and names it in a NullPointerException. The homeRefresh lookup goes
 * through a View and a cast, while the others are typed at the lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for fragment_home_child.
 */
public final class FragmentHomeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterBtn;

  @NonNull
  public final SmartRefreshLayout homeRefresh;

  @NonNull
  public final RecyclerView homeRv;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final TextView permissionBtn;

  /**
   * A ConstraintLayout, unlike permissionPanel, which is a LinearLayout. If either container's
   * class changes in the layout, the field type must change with it.
   */
  @NonNull
  public final ConstraintLayout permissionLl;

  @NonNull
  public final LinearLayout permissionPanel;

  @NonNull
  public final TextView permissionBtn0;

  /**
   * Typed as a plain View, so any view class is accepted under this id and no cast can fail for
   * it.
   */
  @NonNull
  public final View tagView;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvNull;

  private FragmentHomeChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterBtn,
      @NonNull SmartRefreshLayout homeRefresh,
      @NonNull RecyclerView homeRv,
      @NonNull ImageView ivHead,
      @NonNull LinearLayout llHi,
      @NonNull TextView permissionBtn,
      @NonNull ConstraintLayout permissionLl,
      @NonNull LinearLayout permissionPanel,
      @NonNull TextView permissionBtn0,
      @NonNull View tagView,
      @NonNull TextView tvGo,
      @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
    this.homeRefresh = homeRefresh;
    this.homeRv = homeRv;
    this.ivHead = ivHead;
    this.llHi = llHi;
    this.permissionBtn = permissionBtn;
    this.permissionLl = permissionLl;
    this.permissionPanel = permissionPanel;
    this.permissionBtn0 = permissionBtn0;
    this.tagView = tagView;
    this.tvGo = tvGo;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so parent supplies layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the shared error path after the block can name it.
    int id;
    missingId: {
      id = R.id.filter_btn;
      TextView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.homeRefresh;
      // Its class names support-library interfaces that are not on the class path, so it is
      // looked up as a View and cast.
      View homeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshView == null) {
        break missingId;
      }
      // Reached only with a non-null view; throws ClassCastException if that view is not a
      // SmartRefreshLayout.
      SmartRefreshLayout homeRefresh = (SmartRefreshLayout) homeRefreshView;

      id = R.id.home_rv;
      RecyclerView homeRv = ViewBindings.findChildViewById(rootView, id);
      if (homeRv == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_hi;
      LinearLayout llHi = ViewBindings.findChildViewById(rootView, id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.permission_btn;
      TextView permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      id = R.id.permission_ll;
      ConstraintLayout permissionLl = ViewBindings.findChildViewById(rootView, id);
      if (permissionLl == null) {
        break missingId;
      }

      id = R.id.permission_panel;
      LinearLayout permissionPanel = ViewBindings.findChildViewById(rootView, id);
      if (permissionPanel == null) {
        break missingId;
      }

      // Checked after permission_btn, so if both are missing, only permission_btn is reported.
      id = R.id.permission_btn0;
      TextView permissionBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn0 == null) {
        break missingId;
      }

      id = R.id.tagView;
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      // Thirteen arguments in constructor order. Several share the TextView type, so a swap among
      // them still compiles and wires the wrong field.
      return new FragmentHomeChildBinding((LinearLayout) rootView, filterBtn, homeRefresh, homeRv, ivHead, llHi, permissionBtn, permissionLl, permissionPanel, permissionBtn0, tagView, tvGo, tvNull);
    }
    // id is the last lookup tried. For example, if tv_null alone is missing, all eleven earlier
    // checks pass and the message names tv_null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
