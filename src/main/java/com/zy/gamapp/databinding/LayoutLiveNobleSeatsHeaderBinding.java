/*
 * Wraps the noble-seats header layout so its views can be reached as typed fields. inflate()
 * builds the view tree from R.layout.layout_live_noble_seats_header and passes its root to bind().
 * bind() looks up the four child views by id and stores them, with the root, in final fields. Both
 * inflate paths end in bind(), so a layout that lacks any of the four ids fails there with a
 * NullPointerException that names the first missing id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class LayoutLiveNobleSeatsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView bgView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RadiusTextView nobleBtn;

  @NonNull
  public final RecyclerView nobleRcv;

  private LayoutLiveNobleSeatsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusTextView bgView, @NonNull ImageView imageView1,
      @NonNull RadiusTextView nobleBtn, @NonNull RecyclerView nobleRcv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageView1 = imageView1;
    this.nobleBtn = nobleBtn;
    this.nobleRcv = nobleRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNobleSeatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNobleSeatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root, which
    // bind() needs; the parent only supplies layout params. Attaching is then done by hand.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_live_noble_seats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNobleSeatsHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bgView;
      // The lookups run in this fixed order and stop at the first null. For example, if bgView is
      // found but imageView1 is absent, id still holds R.id.imageView1 when the block is left, and
      // that id is the one reported.
      RadiusTextView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.nobleBtn;
      RadiusTextView nobleBtn = ViewBindings.findChildViewById(rootView, id);
      if (nobleBtn == null) {
        break missingId;
      }

      id = R.id.nobleRcv;
      RecyclerView nobleRcv = ViewBindings.findChildViewById(rootView, id);
      if (nobleRcv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new LayoutLiveNobleSeatsHeaderBinding((ConstraintLayout) rootView, bgView, imageView1,
          nobleBtn, nobleRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
