/*
 * Wraps the showlive_diaog_free_love_gift layout, whose root is a LinearLayout, with final
 * references to two RadiusTextViews, two TextViews and one ImageView. inflate creates the tree and
 * delegates to bind. bind finds the five children by id in order and throws on the first one
 * absent, so a built instance always holds non-null views.
 */
package com.tencent.liteav.showlive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.showlive.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ShowliveDiaogFreeLoveGiftBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadiusTextView cancelTv;

  public final RadiusTextView confirmTv;

  public final TextView contentTv;

  public final ImageView iconIv;

  public final TextView titleTv;

  private ShowliveDiaogFreeLoveGiftBinding(LinearLayout rootView,
      RadiusTextView cancelTv, RadiusTextView confirmTv,
      TextView contentTv, ImageView iconIv, TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShowliveDiaogFreeLoveGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowliveDiaogFreeLoveGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false, so the returned view is the layout root. A parent, if given, only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.showlive_diaog_free_love_gift, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShowliveDiaogFreeLoveGiftBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the reported id: if cancelTv and titleTv are both missing, cancelTv
      // is named. Each cast also requires the found view to be of the declared class.
      id = R.id.cancelTv;
      RadiusTextView cancelTv = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      RadiusTextView confirmTv = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast succeeds only if the view passed to bind is itself a LinearLayout.
      return new ShowliveDiaogFreeLoveGiftBinding((LinearLayout) rootView, cancelTv, confirmTv,
          contentTv, iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
