/*
 * Binds the dialog_voice_party_online layout, whose LinearLayout root holds one included layout.
 * bind finds that included root by id and wraps it in its own
 * CommonRecyclerviewNoSwipePagerBinding, so the included layout's views are reached through the
 * nested binding rather than through fields here.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;

public final class DialogVoicePartyOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonRecyclerviewNoSwipePagerBinding commonPager;

  private DialogVoicePartyOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRecyclerviewNoSwipePagerBinding commonPager) {
    this.rootView = rootView;
    this.commonPager = commonPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoicePartyOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; with false it only supplies layout
   * params.
   */
  @NonNull
  public static DialogVoicePartyOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice_party_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoicePartyOnlineBinding bind(@NonNull View rootView) {
    // The included pager layout is required; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.commonPager;
      // Fetched as a plain View because only the nested binding's bind knows the included layout's
      // types.
      View commonPager = ViewBindings.findChildViewById(rootView, id);
      if (commonPager == null) {
        break missingId;
      }
      CommonRecyclerviewNoSwipePagerBinding binding_commonPager = CommonRecyclerviewNoSwipePagerBinding.bind(commonPager);

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new DialogVoicePartyOnlineBinding((LinearLayout) rootView, binding_commonPager);
    }
    // If commonPager is absent, id is still R.id.commonPager and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
