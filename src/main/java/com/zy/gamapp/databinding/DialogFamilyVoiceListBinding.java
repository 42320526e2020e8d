/*
 * Binds the dialog_family_voice_list layout, whose LinearLayout root holds a single child with id
 * commonPager. That child is wrapped in its own CommonRecyclerviewNoSwipePagerBinding. bind finds
 * the child, binds it with that nested type, and keeps only the nested binding. If the child is
 * absent, bind throws a NullPointerException naming the id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_family_voice_list.
 */
public final class DialogFamilyVoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its own fields give access to the child's views.
   */
  @NonNull
  public final CommonRecyclerviewNoSwipePagerBinding commonPager;

  private DialogFamilyVoiceListBinding(@NonNull LinearLayout rootView,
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
  public static DialogFamilyVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_family_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyVoiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonPager;
      // Fetched as a plain View because its views are reached through the nested binding, not
      // through fields of this class.
      View commonPager = ViewBindings.findChildViewById(rootView, id);
      if (commonPager == null) {
        break missingId;
      }
      // Hands the found view to the nested binding's own bind, which wraps it in that binding
      // type.
      CommonRecyclerviewNoSwipePagerBinding binding_commonPager = CommonRecyclerviewNoSwipePagerBinding.bind(commonPager);

      // Reached only when commonPager is found; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogFamilyVoiceListBinding((LinearLayout) rootView, binding_commonPager);
    }
    // With a single lookup, id can only be R.id.commonPager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
