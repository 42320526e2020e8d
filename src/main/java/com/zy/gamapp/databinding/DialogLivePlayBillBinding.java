/*
 * View binding for a dialog with four buttons, two RecyclerViews, a loading RelativeLayout, a
 * plain divider View, two ImageViews and ten TextViews under a LinearLayout root. inflate builds
 * the layout and passes the root to bind. bind looks up twenty children in a fixed order and stops
 * at the first missing one with a NullPointerException that names its id. On success, the private
 * constructor stores every view in a final field, and callers read the fields directly.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_live_play_bill.
 */
public final class DialogLivePlayBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnInsert;

  @NonNull
  public final Button btnToggle;

  /**
   * A TextView despite the name.
   */
  @NonNull
  public final TextView emptyGroup;

  @NonNull
  public final ImageView ivAddMenu;

  @NonNull
  public final ImageView ivRemoveMenu;

  /**
   * Typed as plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * rcvInsert and rcvPlay are two separate lists. Each has its own field, and callers must set up
   * adapters for each.
   */
  @NonNull
  public final RecyclerView rcvInsert;

  @NonNull
  public final RecyclerView rcvPlay;

  /**
   * The only RelativeLayout here. Callers toggle a view like this as a whole container.
   */
  @NonNull
  public final RelativeLayout rlLoading;

  /**
   * textView1 and textView2 keep the ids' own names, so the field names say nothing about content.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * A TextView, unlike btnToggle, which is a Button.
   */
  @NonNull
  public final TextView toggleGroup;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRemove;

  /**
   * Filled from id tv_request.
   */
  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Filled from id tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private. The only caller is bind, which passes views in the same order as these parameters, so
   * adding a view needs changes in both places.
   */
  private DialogLivePlayBillBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel,
      @NonNull Button btnConfirm,
      @NonNull Button btnInsert,
      @NonNull Button btnToggle,
      @NonNull TextView emptyGroup,
      @NonNull ImageView ivAddMenu,
      @NonNull ImageView ivRemoveMenu,
      @NonNull View line,
      @NonNull RecyclerView rcvInsert,
      @NonNull RecyclerView rcvPlay,
      @NonNull RelativeLayout rlLoading,
      @NonNull TextView textView1,
      @NonNull TextView textView2,
      @NonNull TextView toggleGroup,
      @NonNull TextView tvDescription,
      @NonNull TextView tvEmpty,
      @NonNull TextView tvRemove,
      @NonNull TextView tvRequest,
      @NonNull TextView tvSelectAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnInsert = btnInsert;
    this.btnToggle = btnToggle;
    this.emptyGroup = emptyGroup;
    this.ivAddMenu = ivAddMenu;
    this.ivRemoveMenu = ivRemoveMenu;
    this.line = line;
    this.rcvInsert = rcvInsert;
    this.rcvPlay = rcvPlay;
    this.rlLoading = rlLoading;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toggleGroup = toggleGroup;
    this.tvDescription = tvDescription;
    this.tvEmpty = tvEmpty;
    this.tvRemove = tvRemove;
    this.tvRequest = tvRequest;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePlayBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are taken from a container, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePlayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_live_play_bill, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePlayBillBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the twenty checks exit to the throw, with id left at the
    // failing view's id.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnInsert;
      Button btnInsert = ViewBindings.findChildViewById(rootView, id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      Button btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      TextView emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.ivAddMenu;
      ImageView ivAddMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMenu == null) {
        break missingId;
      }

      id = R.id.ivRemoveMenu;
      ImageView ivRemoveMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveMenu == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View, so any view type with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rcvInsert;
      RecyclerView rcvInsert = ViewBindings.findChildViewById(rootView, id);
      if (rcvInsert == null) {
        break missingId;
      }

      id = R.id.rcvPlay;
      RecyclerView rcvPlay = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlay == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      // A non-RelativeLayout view with id rlLoading fails the generic cast in findChildViewById
      // with ClassCastException rather than being reported as missing.
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      TextView toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_request;
      // The lookup uses id tv_request, while the local and field are named tvRequest.
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Last lookup. It uses id tv_title, stored as tvTitle.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogLivePlayBillBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnInsert, btnToggle, emptyGroup, ivAddMenu, ivRemoveMenu, line, rcvInsert, rcvPlay, rlLoading, textView1, textView2, toggleGroup, tvDescription, tvEmpty, tvRemove, tvRequest, tvSelectAll, tvTitle);
    }
    // For example, if only ivAddMenu is missing, the five lookups before it succeed, id is
    // R.id.ivAddMenu, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and nothing is returned partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
