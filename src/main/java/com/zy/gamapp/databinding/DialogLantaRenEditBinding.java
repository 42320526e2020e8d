/*
 * Gives typed access to the views of the dialog_lanta_ren_edit layout: one ImageView, one plain
 * View and eight TextViews, all final and set once in the private constructor. Callers get an
 * instance from inflate, or from bind called directly on an existing view. inflate inflates the
 * layout unattached, optionally adds the root to a parent and then calls bind. bind checks the ten
 * ids in the order the fields are declared and stops at the first one it cannot find, throwing
 * with that id's resource name, so a binding never exists with a null child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_lanta_ren_edit.
 */
public final class DialogLantaRenEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries this id; code that needs a
   * specific widget has to cast it.
   */
  @NonNull
  public final View managerView;

  @NonNull
  public final TextView tvBulletin;

  @NonNull
  public final TextView tvEditBulletin;

  @NonNull
  public final TextView tvEditCover;

  @NonNull
  public final TextView tvEditManager;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvEditType;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTypeDes;

  private DialogLantaRenEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover,
      @NonNull View managerView,
      @NonNull TextView tvBulletin,
      @NonNull TextView tvEditBulletin,
      @NonNull TextView tvEditCover,
      @NonNull TextView tvEditManager,
      @NonNull TextView tvEditName,
      @NonNull TextView tvEditType,
      @NonNull TextView tvRoomName,
      @NonNull TextView tvTypeDes) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.managerView = managerView;
    this.tvBulletin = tvBulletin;
    this.tvEditBulletin = tvEditBulletin;
    this.tvEditCover = tvEditCover;
    this.tvEditManager = tvEditManager;
    this.tvEditName = tvEditName;
    this.tvEditType = tvEditType;
    this.tvRoomName = tvRoomName;
    this.tvTypeDes = tvTypeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLantaRenEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLantaRenEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the layout root; the caller must
    // pass a parent whenever attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_lanta_ren_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLantaRenEditBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out of it, which skips the return and falls through
    // to the exception after the block.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.managerView;
      View managerView = ViewBindings.findChildViewById(rootView, id);
      if (managerView == null) {
        break missingId;
      }

      id = R.id.tvBulletin;
      TextView tvBulletin = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletin == null) {
        break missingId;
      }

      id = R.id.tvEditBulletin;
      TextView tvEditBulletin = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBulletin == null) {
        break missingId;
      }

      id = R.id.tvEditCover;
      TextView tvEditCover = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCover == null) {
        break missingId;
      }

      id = R.id.tvEditManager;
      TextView tvEditManager = ViewBindings.findChildViewById(rootView, id);
      if (tvEditManager == null) {
        break missingId;
      }

      id = R.id.tvEditName;
      TextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tvEditType;
      TextView tvEditType = ViewBindings.findChildViewById(rootView, id);
      if (tvEditType == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvTypeDes;
      TextView tvTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDes == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type fails here
      // with a ClassCastException even when every child was found.
      return new DialogLantaRenEditBinding((LinearLayout) rootView, ivCover, managerView, tvBulletin, tvEditBulletin, tvEditCover, tvEditManager, tvEditName, tvEditType, tvRoomName, tvTypeDes);
    }
    // id still holds the lookup that failed, e.g. R.id.tvEditName if that was the first absent
    // view, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
