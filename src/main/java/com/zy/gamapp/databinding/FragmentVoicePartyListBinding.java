/*
 * Wraps the fragment_voice_party_list view tree in a view binding. inflate builds the views and
 * hands the root to bind. bind finds an included sub-layout and binds it through
 * ItemEmptyPartyBinding, then finds a RecyclerView and the refresh layout. All of them are stored
 * in one instance, and the first missing id ends in an exception naming that id.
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
 * View binding for fragment_voice_party_list.
 */
public final class FragmentVoicePartyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout rather than a plain view, so its own child views are
   * reached through this object.
   */
  @NonNull
  public final ItemEmptyPartyBinding include;

  @NonNull
  public final RecyclerView roomRcv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentVoicePartyListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemEmptyPartyBinding include,
      @NonNull RecyclerView roomRcv,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.include = include;
    this.roomRcv = roomRcv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoicePartyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoicePartyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_voice_party_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoicePartyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // The include is looked up as a plain View because its type comes from the included layout's
      // own root.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the include runs before the remaining lookups, so any failure inside
      // ItemEmptyPartyBinding.bind comes before the checks for roomRcv and smartRefreshLayout.
      ItemEmptyPartyBinding binding_include = ItemEmptyPartyBinding.bind(include);

      id = R.id.roomRcv;
      RecyclerView roomRcv = ViewBindings.findChildViewById(rootView, id);
      if (roomRcv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // Its class names support-library interfaces that are not on the class path, so it is
      // looked up as a View and cast.
      View smartRefreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutView == null) {
        break missingId;
      }
      // This cast throws ClassCastException if the view with this id is not a SmartRefreshLayout.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) smartRefreshLayoutView;

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentVoicePartyListBinding((LinearLayout) rootView, binding_include, roomRcv, smartRefreshLayout);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
