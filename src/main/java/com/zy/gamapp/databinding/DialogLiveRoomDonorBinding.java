/*
 * View binding for a dialog with a close icon, a help icon, an empty-state text, a donor list
 * inside a SmartRefreshLayout, and a donor-count text under a LinearLayout root. inflate creates
 * the layout and calls bind. bind finds each view by id in order and throws at the first one that
 * is absent. The refresh layout is found as a plain View and then cast.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for dialog_live_room_donor.
 */
public final class DialogLiveRoomDonorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final TextView nullTv;

  @NonNull
  public final RecyclerView rcvDonor;

  /**
   * Type comes from the com.scwang.smart.refresh library rather than from Android widgets.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDonorNumber;

  /**
   * Private, so a binding exists only after bind has found all six views.
   */
  private DialogLiveRoomDonorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivFaq,
      @NonNull TextView nullTv,
      @NonNull RecyclerView rcvDonor,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvDonorNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFaq = ivFaq;
    this.nullTv = nullTv;
    this.rcvDonor = rcvDonor;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDonorNumber = tvDonorNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomDonorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomDonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_live_room_donor, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomDonorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses id iv_close, and the local is ivClose.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFaq;
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      // The lookup uses id null_tv, and the local is nullTv.
      id = R.id.null_tv;
      TextView nullTv = ViewBindings.findChildViewById(rootView, id);
      if (nullTv == null) {
        break missingId;
      }

      id = R.id.rcvDonor;
      RecyclerView rcvDonor = ViewBindings.findChildViewById(rootView, id);
      if (rcvDonor == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // Its class names support-library interfaces that are not on the class path, so it is
      // looked up as a View and cast.
      View smartRefreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      // The null check happens on the View before the cast, so a missing view is reported by name
      // instead of failing the cast.
      if (smartRefreshLayoutView == null) {
        break missingId;
      }
      // Throws ClassCastException if the view with this id is some other type.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) smartRefreshLayoutView;

      id = R.id.tvDonorNumber;
      TextView tvDonorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDonorNumber == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, checked only after all six lookups succeed.
      return new DialogLiveRoomDonorBinding((LinearLayout) rootView, ivClose, ivFaq, nullTv, rcvDonor, smartRefreshLayout, tvDonorNumber);
    }
    // For example, if rcvDonor is missing, id still holds R.id.rcvDonor, the message names it, and
    // the refresh layout and count lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
