/*
 * Finds the place picker's views once and keeps them as typed fields, so the screen never searches
 * the tree again. inflate creates the layout, attaches it if asked, then calls bind. bind looks up
 * each required id in a fixed order and casts each hit to its field's type.
 */
package com.zentetec.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentetec.map.R;

/**
 * Holds the views of zentetec_maps_activity_location_choose (the place picker), as the view
 * binding compiler would.
 */
public final class ZentetecMapsActivityLocationChooseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backBtn;

  public final TextView cancelSearch;

  public final FrameLayout mapLayout;

  public final View navigationBar;

  public final RecyclerView poiRecyclerView;

  public final EditText searchEdt;

  public final LinearLayout searchEntrancePanel;

  public final FrameLayout searchPanel;

  public final RecyclerView searchRecyclerView;

  public final TextView sendBtn;

  /**
   * Private, so every instance comes from bind, after all ten views were found.
   */
  private ZentetecMapsActivityLocationChooseBinding(LinearLayout rootView, ImageView backBtn,
      TextView cancelSearch, FrameLayout mapLayout, View navigationBar,
      RecyclerView poiRecyclerView, EditText searchEdt, LinearLayout searchEntrancePanel,
      FrameLayout searchPanel, RecyclerView searchRecyclerView, TextView sendBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelSearch = cancelSearch;
    this.mapLayout = mapLayout;
    this.navigationBar = navigationBar;
    this.poiRecyclerView = poiRecyclerView;
    this.searchEdt = searchEdt;
    this.searchEntrancePanel = searchEntrancePanel;
    this.searchPanel = searchPanel;
    this.searchRecyclerView = searchRecyclerView;
    this.sendBtn = sendBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZentetecMapsActivityLocationChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZentetecMapsActivityLocationChooseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.zentetec_maps_activity_location_choose, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZentetecMapsActivityLocationChooseBinding bind(View rootView) {
    // The order of this array fixes each view's index: views[0] is the back button and views[9]
    // the send button, matching the casts below.
    int[] ids = {R.id.back_btn, R.id.cancelSearch, R.id.mapLayout, R.id.navigationBar,
        R.id.poiRecyclerView, R.id.searchEdt, R.id.searchEntrancePanel, R.id.searchPanel,
        R.id.searchRecyclerView, R.id.send_btn};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Binding stops at the first missing id and names that resource in the exception, so a
      // half-filled binding is never returned.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root itself must be a LinearLayout or the cast throws; navigationBar stays a plain View,
    // so it accepts any view class.
    return new ZentetecMapsActivityLocationChooseBinding((LinearLayout) rootView,
        (ImageView) views[0], (TextView) views[1], (FrameLayout) views[2], views[3],
        (RecyclerView) views[4], (EditText) views[5], (LinearLayout) views[6],
        (FrameLayout) views[7], (RecyclerView) views[8], (TextView) views[9]);
  }
}
