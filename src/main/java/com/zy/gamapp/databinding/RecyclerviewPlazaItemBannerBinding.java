/*
 * Wraps the recyclerview_plaza_item_banner layout, whose LinearLayout root must contain a Banner
 * with id R.id.banner. Both inflate methods end in bind, which looks the Banner up and either
 * builds the binding or throws NullPointerException naming the missing id.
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
import com.widget.banner.Banner;

/**
 * View binding for recyclerview_plaza_item_banner.
 */
public final class RecyclerviewPlazaItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  private RecyclerviewPlazaItemBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewPlazaItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewPlazaItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never attaches through the inflater, so layout params come from the
    // parent while attaching stays explicit. A caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.recyclerview_plaza_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewPlazaItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the last id tried, so breaking out of the labelled block leaves
    // the missing view's id ready for the error message.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RecyclerviewPlazaItemBannerBinding((LinearLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
