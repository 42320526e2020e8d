/*
 * Binds the enter-room-by-id layout: a ConstraintLayout root holding an inner ConstraintLayout, an
 * EditText and a TextView. It can be inflated on its own, or bound over an included subtree
 * through bind, as the room-list binding does. inflate only builds the views and then takes the
 * same bind path.
 */
package com.tencent.liteav.showlive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.liteav.showlive.R;

public final class ShowliveEnterRoomByIdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout;

  public final EditText etInputRoomId;

  public final TextView tvEnterRoomById;

  private ShowliveEnterRoomByIdBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, EditText etInputRoomId,
      TextView tvEnterRoomById) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.etInputRoomId = etInputRoomId;
    this.tvEnterRoomById = tvEnterRoomById;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShowliveEnterRoomByIdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowliveEnterRoomByIdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is this layout's own top view. Attaching happens only
    // through the explicit addView that follows.
    View root = inflater.inflate(R.layout.showlive_enter_room_by_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShowliveEnterRoomByIdBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The three lookups run in this order and stop at the first miss, whose id is then reported.
      // A view found under an id but of the wrong class fails its cast instead.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_input_room_id;
      EditText etInputRoomId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputRoomId == null) {
        break missingId;
      }

      id = R.id.tv_enter_room_by_id;
      TextView tvEnterRoomById = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnterRoomById == null) {
        break missingId;
      }

      // Requires the bound root itself to be a ConstraintLayout; when bound from an include, that
      // is the included layout's top view.
      return new ShowliveEnterRoomByIdBinding((ConstraintLayout) rootView, constraintLayout,
          etInputRoomId, tvEnterRoomById);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
