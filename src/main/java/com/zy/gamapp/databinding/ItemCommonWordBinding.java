/*
 * Binds a row whose RelativeLayout root holds an audit-status image and a content label. inflate
 * loads the layout, and bind resolves audit_status_img and then content_tv by id. If either is
 * missing, bind throws a NullPointerException naming the first one; otherwise it returns a holder
 * with final fields.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.yuetian.R;

public final class ItemCommonWordBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView auditStatusImg;

  public final TextView contentTv;

  private ItemCommonWordBinding(RelativeLayout rootView,
      ImageView auditStatusImg, TextView contentTv) {
    this.rootView = rootView;
    this.auditStatusImg = auditStatusImg;
    this.contentTv = contentTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemCommonWordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCommonWordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies its layout params. The root is added
    // only when asked, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_common_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommonWordBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audit_status_img;
      ImageView auditStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (auditStatusImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException once both
      // lookups have passed.
      return new ItemCommonWordBinding((RelativeLayout) rootView, auditStatusImg, contentTv);
    }
    // id holds the id that failed, so a missing content_tv is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
