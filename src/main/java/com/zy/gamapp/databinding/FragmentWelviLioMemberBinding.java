/*
 * Wraps the fragment_welvi_lio_member view tree in a view binding. inflate builds the views and
 * hands the root to bind. bind finds a RecyclerView and then the refresh layout by id, and stores
 * both with the LinearLayout root. The first id that cannot be found ends the lookups and is named
 * in a thrown exception.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for fragment_welvi_lio_member.
 */
public final class FragmentWelviLioMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView memberRcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, after both child views were found.
   */
  private FragmentWelviLioMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView memberRcv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.memberRcv = memberRcv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelviLioMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelviLioMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_welvi_lio_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelviLioMemberBinding bind(@NonNull View rootView) {
    int id;
    // memberRcv is checked before refreshLayout, so if both are missing the message names
    // memberRcv.
    missingId: {
      id = R.id.memberRcv;
      RecyclerView memberRcv = ViewBindings.findChildViewById(rootView, id);
      if (memberRcv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Its class names support-library interfaces that are not on the class path, so it is
      // looked up as a View and cast.
      View refreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view with this id is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) refreshLayoutView;

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWelviLioMemberBinding((LinearLayout) rootView, memberRcv, refreshLayout);
    }
    // id still holds the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
