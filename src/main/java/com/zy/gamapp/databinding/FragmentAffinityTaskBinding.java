/*
 * View binding for fragment_affinity_task. It inflates the layout and resolves nine child views
 * (two images, one RecyclerView and six TextViews) into final public fields under a LinearLayout
 * root. bind checks each id in turn and throws on the first that is absent, so a constructed
 * binding never holds a null view.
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

/**
 * View binding for fragment_affinity_task.
 */
public final class FragmentAffinityTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, and bind assigns the lookup result to that type, so a view of another
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final TextView ivGetReward;

  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvCorner1;

  @NonNull
  public final TextView tvCorner2;

  @NonNull
  public final TextView tvGift1;

  @NonNull
  public final TextView tvGift2;

  @NonNull
  public final TextView tvGotoTask;

  private FragmentAffinityTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivGetReward,
      @NonNull ImageView ivGift1,
      @NonNull ImageView ivGift2,
      @NonNull RecyclerView rvTask,
      @NonNull TextView tvCorner1,
      @NonNull TextView tvCorner2,
      @NonNull TextView tvGift1,
      @NonNull TextView tvGift2,
      @NonNull TextView tvGotoTask) {
    this.rootView = rootView;
    this.ivGetReward = ivGetReward;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.rvTask = rvTask;
    this.tvCorner1 = tvCorner1;
    this.tvCorner2 = tvCorner2;
    this.tvGift1 = tvGift1;
    this.tvGift2 = tvGift2;
    this.tvGotoTask = tvGotoTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffinityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffinityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps parent's layout params for the root while
    // leaving attaching to attachToParent. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_affinity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAffinityTaskBinding bind(@NonNull View rootView) {
    // Records the id looked up last; the labeled block lets each failed check jump to the shared
    // error code with that id.
    int id;
    missingId: {
      id = R.id.ivGetReward;
      TextView ivGetReward = ViewBindings.findChildViewById(rootView, id);
      if (ivGetReward == null) {
        break missingId;
      }

      id = R.id.ivGift1;
      ImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.ivGift2;
      ImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tvCorner1;
      TextView tvCorner1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner1 == null) {
        break missingId;
      }

      id = R.id.tvCorner2;
      TextView tvCorner2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner2 == null) {
        break missingId;
      }

      id = R.id.tvGift1;
      TextView tvGift1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGift1 == null) {
        break missingId;
      }

      id = R.id.tvGift2;
      TextView tvGift2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGift2 == null) {
        break missingId;
      }

      id = R.id.tvGotoTask;
      TextView tvGotoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoTask == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Six of them are TextViews, so
      // swapping two would still compile and wire the wrong fields.
      return new FragmentAffinityTaskBinding((LinearLayout) rootView, ivGetReward, ivGift1, ivGift2, rvTask, tvCorner1, tvCorner2, tvGift1, tvGift2, tvGotoTask);
    }
    // getResourceName gives the full resource name, which tells which entry of the layout was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
