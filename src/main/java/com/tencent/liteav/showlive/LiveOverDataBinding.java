/*
 * Binds the after-live summary layout. inflate builds the view tree and passes it to bind. bind
 * looks up each of the fourteen child views by id and returns a binding that holds them all, or
 * throws with the name of the first id it could not find. Callers fill in the summary through the
 * public fields instead of searching the tree.
 */
package com.tencent.liteav.showlive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.AnchorLiveView;

/**
 * View binding for showlive_over_live (the after-live summary).
 */
public final class LiveOverDataBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final Button btnThank;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView giftNumberTv;

  @NonNull
  public final TextView goBackBtn;

  @NonNull
  public final TextView growthValueTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView incomeTv;

  /**
   * This is an AnchorLiveView, not a TextView. If the layout's view with this id is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnchorLiveView levelTv;

  @NonNull
  public final TextView liveTimeLengthTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView watchNumberTv;

  @NonNull
  public final TextView welviLioNumTv;

  @NonNull
  public final TextView welviLioViewTv;

  /**
   * The constructor is private, so instances come only from bind, which passes every field
   * non-null.
   */
  private LiveOverDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ageTv,
      @NonNull Button btnThank,
      @NonNull TextView followTv,
      @NonNull TextView giftNumberTv,
      @NonNull TextView goBackBtn,
      @NonNull TextView growthValueTv,
      @NonNull ImageView headIv,
      @NonNull TextView incomeTv,
      @NonNull AnchorLiveView levelTv,
      @NonNull TextView liveTimeLengthTv,
      @NonNull TextView nameTv,
      @NonNull TextView watchNumberTv,
      @NonNull TextView welviLioNumTv,
      @NonNull TextView welviLioViewTv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.btnThank = btnThank;
    this.followTv = followTv;
    this.giftNumberTv = giftNumberTv;
    this.goBackBtn = goBackBtn;
    this.growthValueTv = growthValueTv;
    this.headIv = headIv;
    this.incomeTv = incomeTv;
    this.levelTv = levelTv;
    this.liveTimeLengthTv = liveTimeLengthTv;
    this.nameTv = nameTv;
    this.watchNumberTv = watchNumberTv;
    this.welviLioNumTv = welviLioNumTv;
    this.welviLioViewTv = welviLioViewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOverDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveOverDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always gets the layout's own
    // root. Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.showlive_over_live, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveOverDataBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id whose view was missing.
    int id;
    // Each failed lookup breaks out of this labelled block; only a complete set of views reaches
    // the return inside it.
    missingId: {
      id = R.id.age_tv;
      // The generic lookup casts to the declared type, so a view of the wrong class with this id
      // fails at this assignment.
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.btnThank;
      Button btnThank = ViewBindings.findChildViewById(rootView, id);
      if (btnThank == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.giftNumberTv;
      TextView giftNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (giftNumberTv == null) {
        break missingId;
      }

      id = R.id.goBackBtn;
      TextView goBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBackBtn == null) {
        break missingId;
      }

      id = R.id.growthValueTv;
      TextView growthValueTv = ViewBindings.findChildViewById(rootView, id);
      if (growthValueTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.income_tv;
      TextView incomeTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      AnchorLiveView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.liveTimeLengthTv;
      TextView liveTimeLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeLengthTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.watchNumberTv;
      TextView watchNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (watchNumberTv == null) {
        break missingId;
      }

      id = R.id.welviLioNumTv;
      TextView welviLioNumTv = ViewBindings.findChildViewById(rootView, id);
      if (welviLioNumTv == null) {
        break missingId;
      }

      id = R.id.welviLioViewTv;
      TextView welviLioViewTv = ViewBindings.findChildViewById(rootView, id);
      if (welviLioViewTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; bind on any other view type throws
      // ClassCastException.
      return new LiveOverDataBinding((LinearLayout) rootView, ageTv, btnThank, followTv, giftNumberTv, goBackBtn, growthValueTv, headIv, incomeTv, levelTv, liveTimeLengthTv, nameTv, watchNumberTv, welviLioNumTv, welviLioViewTv);
    }
    // getResourceName turns the int id into its full name, such as one ending in id/age_tv when
    // the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view means the layout and this binding disagree. It is reported at once rather
    // than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
