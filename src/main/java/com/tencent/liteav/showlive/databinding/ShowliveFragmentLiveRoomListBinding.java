/*
 * Binds the live room list layout, rooted at a RelativeLayout, to final references for five child
 * views plus a nested ShowliveEnterRoomByIdBinding for an included section. bind resolves the
 * children in a fixed order and, partway through, hands the included subtree to the nested
 * binding's own bind. Construction therefore succeeds only if both layouts are complete. inflate
 * only builds the tree and reuses bind.
 */
package com.tencent.liteav.showlive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.liteav.showlive.R;

public final class ShowliveFragmentLiveRoomListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView btnCreateRoom;

  public final RelativeLayout containerCreateRoom;

  /**
   * Unlike the other fields, this is a whole binding object, giving access to the included
   * layout's views through its own fields and getRoot.
   */
  public final ShowliveEnterRoomByIdBinding layoutEnterRoomById;

  public final RecyclerView rvRoomList;

  public final SwipeRefreshLayout swipeRefreshLayoutList;

  public final TextView tvListEmpty;

  private ShowliveFragmentLiveRoomListBinding(RelativeLayout rootView,
      ImageView btnCreateRoom, RelativeLayout containerCreateRoom,
      ShowliveEnterRoomByIdBinding layoutEnterRoomById,
      RecyclerView rvRoomList, SwipeRefreshLayout swipeRefreshLayoutList,
      TextView tvListEmpty) {
    this.rootView = rootView;
    this.btnCreateRoom = btnCreateRoom;
    this.containerCreateRoom = containerCreateRoom;
    this.layoutEnterRoomById = layoutEnterRoomById;
    this.rvRoomList = rvRoomList;
    this.swipeRefreshLayoutList = swipeRefreshLayoutList;
    this.tvListEmpty = tvListEmpty;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ShowliveFragmentLiveRoomListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowliveFragmentLiveRoomListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here as well, so the addView below is the only attachment. It needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.showlive_fragment_live_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShowliveFragmentLiveRoomListBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_create_room;
      ImageView btnCreateRoom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoom == null) {
        break missingId;
      }

      id = R.id.container_create_room;
      RelativeLayout containerCreateRoom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCreateRoom == null) {
        break missingId;
      }

      id = R.id.layout_enter_room_by_id;
      // Found as a plain View with no cast, since only its subtree is needed by the nested bind
      // call.
      View layoutEnterRoomById = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterRoomById == null) {
        break missingId;
      }
      // Runs before the remaining lookups. A child missing inside the included layout throws from
      // the nested bind with that child's id, even if rv_room_list is missing too. The outer id
      // variable plays no part in that failure.
      ShowliveEnterRoomByIdBinding binding_layoutEnterRoomById = ShowliveEnterRoomByIdBinding.bind(layoutEnterRoomById);

      id = R.id.rv_room_list;
      RecyclerView rvRoomList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_list;
      SwipeRefreshLayout swipeRefreshLayoutList = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutList == null) {
        break missingId;
      }

      id = R.id.tv_list_empty;
      TextView tvListEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListEmpty == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be a RelativeLayout.
      return new ShowliveFragmentLiveRoomListBinding((RelativeLayout) rootView, btnCreateRoom,
          containerCreateRoom, binding_layoutEnterRoomById, rvRoomList, swipeRefreshLayoutList,
          tvListEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
