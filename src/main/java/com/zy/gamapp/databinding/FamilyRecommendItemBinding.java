/*
 * View binding for family_recommend_item. inflate creates the layout, and bind looks up five
 * children by id, failing fast on the first one that is absent. Otherwise it builds a holder of
 * final fields whose root is a LinearLayout. The plaza child is wrapped in its own
 * UniversalPlazaRecommendItemBinding rather than kept as a plain view.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for family_recommend_item.
 */
public final class FamilyRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UniversalPlazaRecommendItemBinding plaza;

  @NonNull
  public final TextView title0;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvOutTip;

  private FamilyRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull UniversalPlazaRecommendItemBinding plaza,
      @NonNull TextView title0,
      @NonNull TextView title1,
      @NonNull TextView title2,
      @NonNull TextView tvOutTip) {
    this.rootView = rootView;
    this.plaza = plaza;
    this.title0 = title0;
    this.title1 = title1;
    this.title2 = title2;
    this.tvOutTip = tvOutTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so parent still supplies layout
    // params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.family_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRecommendItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.plaza;
      View plazaView = ViewBindings.findChildViewById(rootView, id);
      if (plazaView == null) {
        break missingId;
      }

      id = R.id.title0;
      TextView title0 = ViewBindings.findChildViewById(rootView, id);
      if (title0 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvOutTip;
      TextView tvOutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTip == null) {
        break missingId;
      }

      // The nested binding is built only after all five lookups succeed, so a missing sibling is
      // reported before it.
      UniversalPlazaRecommendItemBinding plaza = UniversalPlazaRecommendItemBinding.bind(plazaView);
      // Throws ClassCastException if the root is not a LinearLayout.
      return new FamilyRecommendItemBinding((LinearLayout) rootView, plaza, title0, title1, title2, tvOutTip);
    }
    // Reached only through a break. For example, if title1 is absent, id still equals R.id.title1
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
