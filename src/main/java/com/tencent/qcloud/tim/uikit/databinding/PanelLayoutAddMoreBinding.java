/*
 * Holds typed references to the views of the panel_layout_add_more layout so callers need no
 * lookups of their own. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each required child by id and stops at the first one that is absent, throwing with that
 * id's resource name; otherwise it returns one instance whose fields never change. The
 * LinearLayout root also fills the inputLayout2 field.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView;

public final class PanelLayoutAddMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GiftIndicatorView giftIndicator;

  /**
   * This is the same object as rootView, because bind assigns the root to it instead of looking it
   * up among the children.
   */
  @NonNull
  public final LinearLayout inputLayout2;

  @NonNull
  public final RecyclerView menuRcv;

  @NonNull
  public final ViewPager2 menuViewPager;

  private PanelLayoutAddMoreBinding(@NonNull LinearLayout rootView,
      @NonNull GiftIndicatorView giftIndicator, @NonNull LinearLayout inputLayout2,
      @NonNull RecyclerView menuRcv, @NonNull ViewPager2 menuViewPager) {
    this.rootView = rootView;
    this.giftIndicator = giftIndicator;
    this.inputLayout2 = inputLayout2;
    this.menuRcv = menuRcv;
    this.menuViewPager = menuViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelLayoutAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelLayoutAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root and not the
    // parent, while the parent still supplies layout parameters. Attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.panel_layout_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelLayoutAddMoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.giftIndicator;
      GiftIndicatorView giftIndicator = (GiftIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (giftIndicator == null) {
        break missingId;
      }

      // This step neither looks anything up nor changes id. A root that is not a LinearLayout
      // fails here with a ClassCastException, not with the missing-view error.
      LinearLayout inputLayout2 = (LinearLayout) rootView;

      id = R.id.menu_rcv;
      RecyclerView menuRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuRcv == null) {
        break missingId;
      }

      id = R.id.menuViewPager;
      ViewPager2 menuViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (menuViewPager == null) {
        break missingId;
      }

      return new PanelLayoutAddMoreBinding((LinearLayout) rootView, giftIndicator, inputLayout2,
          menuRcv, menuViewPager);
    }
    // This is reached only through a break, with id holding the lookup that returned null. For
    // example, if menu_rcv is absent, id is still R.id.menu_rcv and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
