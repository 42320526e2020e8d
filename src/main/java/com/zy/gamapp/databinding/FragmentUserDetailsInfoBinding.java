/*
 * Wraps the fragment_user_details_info view tree in a view binding. inflate builds the views and
 * hands the root to bind, which finds six child views by id, in a fixed order, and stores them
 * with the root. The first id that cannot be found stops the lookups, and bind throws with that
 * id's resource name. The root has to be a LinearLayout, since bind casts it and getRoot returns
 * that type.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.zy.gamapp.widgets.LabelsView;

/**
 * View binding for fragment_user_details_info.
 */
public final class FragmentUserDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyHobbyTv;

  @NonNull
  public final TextView emptyInfoTv;

  @NonNull
  public final LabelsView myHobby;

  @NonNull
  public final RecyclerView rcvInfo;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvFeather;

  /**
   * Private, so only bind creates instances, and only once all six views were found.
   */
  private FragmentUserDetailsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyHobbyTv,
      @NonNull TextView emptyInfoTv,
      @NonNull LabelsView myHobby,
      @NonNull RecyclerView rcvInfo,
      @NonNull TextView text1,
      @NonNull TextView tvFeather) {
    this.rootView = rootView;
    this.emptyHobbyTv = emptyHobbyTv;
    this.emptyInfoTv = emptyInfoTv;
    this.myHobby = myHobby;
    this.rcvInfo = rcvInfo;
    this.text1 = text1;
    this.tvFeather = tvFeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are ignored and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. It must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return and reaches the throw, with id still holding
    // the failed lookup. For example, if my_hobby is missing, emptyHobbyTv and emptyInfoTv were
    // found, and the message names my_hobby.
    missingId: {
      id = R.id.emptyHobbyTv;
      TextView emptyHobbyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyHobbyTv == null) {
        break missingId;
      }

      id = R.id.emptyInfoTv;
      TextView emptyInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyInfoTv == null) {
        break missingId;
      }

      id = R.id.my_hobby;
      // The generic result is cast to LabelsView, so a view of another class with this id throws
      // ClassCastException rather than returning null.
      LabelsView myHobby = ViewBindings.findChildViewById(rootView, id);
      if (myHobby == null) {
        break missingId;
      }

      id = R.id.rcvInfo;
      RecyclerView rcvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvInfo == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvFeather;
      TextView tvFeather = ViewBindings.findChildViewById(rootView, id);
      if (tvFeather == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root element is of
      // another type.
      return new FragmentUserDetailsInfoBinding((LinearLayout) rootView, emptyHobbyTv, emptyInfoTv, myHobby, rcvInfo, text1, tvFeather);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
