/*
 * View binding for a dialog with a donor text, a countdown text, an add frame, a wish list, delete
 * and help icons, and several titles and texts under a LinearLayout root. inflate builds the
 * layout and passes it to bind. bind looks up thirteen children by id in order and throws naming
 * the first one missing. On success, the private constructor stores each view in a final field for
 * direct access.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_live_wish_gift.
 */
public final class DialogLiveWishGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView despite the btn prefix, so Button-only methods are not available.
   */
  @NonNull
  public final TextView btnDonor;

  @NonNull
  public final TextView countdownTv;

  /**
   * The only FrameLayout. Adding content under it means adding child views to this container.
   */
  @NonNull
  public final FrameLayout flAdd;

  /**
   * A TextView named itemView. The name matches its id, not a RecyclerView item.
   */
  @NonNull
  public final TextView itemView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A different field from any ivFaq in other bindings, since each binding class holds its own
   * views.
   */
  @NonNull
  public final ImageView ivFaq;

  /**
   * The wish list needs its own adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView rcvWish;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind passes the thirteen views in this parameter order, so both must change together.
   */
  private DialogLiveWishGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDonor,
      @NonNull TextView countdownTv,
      @NonNull FrameLayout flAdd,
      @NonNull TextView itemView,
      @NonNull ImageView ivDelete,
      @NonNull ImageView ivFaq,
      @NonNull RecyclerView rcvWish,
      @NonNull TextView textView1,
      @NonNull TextView tvAddTitle,
      @NonNull TextView tvDescription,
      @NonNull TextView tvPublish,
      @NonNull TextView tvSetting,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDonor = btnDonor;
    this.countdownTv = countdownTv;
    this.flAdd = flAdd;
    this.itemView = itemView;
    this.ivDelete = ivDelete;
    this.ivFaq = ivFaq;
    this.rcvWish = rcvWish;
    this.textView1 = textView1;
    this.tvAddTitle = tvAddTitle;
    this.tvDescription = tvDescription;
    this.tvPublish = tvPublish;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveWishGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and attaching is deferred to addView.
    View root = inflater.inflate(R.layout.dialog_live_wish_gift, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveWishGiftBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control breaks to the code after the block with id holding that view's
    // id.
    missingId: {
      id = R.id.btnDonor;
      TextView btnDonor = ViewBindings.findChildViewById(rootView, id);
      if (btnDonor == null) {
        break missingId;
      }

      id = R.id.countdownTv;
      // The lookup is generic, so a countdownTv view that is not a TextView throws
      // ClassCastException instead of reaching the missing-view message.
      TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.flAdd;
      // Must be a FrameLayout in the layout, or the implicit cast fails.
      FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.itemView;
      // The id itemView is looked up like any other child and must exist.
      TextView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivFaq;
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.rcvWish;
      // Must be a RecyclerView under the root.
      RecyclerView rcvWish = ViewBindings.findChildViewById(rootView, id);
      if (rcvWish == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvAddTitle;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Thirteenth and last lookup. After it, every field has a value.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new DialogLiveWishGiftBinding((LinearLayout) rootView, btnDonor, countdownTv, flAdd, itemView, ivDelete, ivFaq, rcvWish, textView1, tvAddTitle, tvDescription, tvPublish, tvSetting, tvTitle);
    }
    // For example, if only tvPublish is missing, the ten lookups before it succeed, id equals
    // R.id.tvPublish, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
