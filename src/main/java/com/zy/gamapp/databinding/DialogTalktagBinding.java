/*
 * Inflates the dialog_talktag layout and binds its back ImageView, confirm text view, RecyclerView
 * and title text view to final fields, with a ConstraintLayout as root. Both inflate overloads
 * funnel into bind, which looks up the four children in a fixed order and throws
 * NullPointerException naming the first one it cannot find. Callers then fill the RecyclerView and
 * attach listeners through these fields.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

public final class DialogTalktagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView talkTopicRcv;

  @NonNull
  public final TextView titleTv;

  private DialogTalktagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView confirmBtn, @NonNull RecyclerView talkTopicRcv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.confirmBtn = confirmBtn;
    this.talkTopicRcv = talkTopicRcv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalktagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_* attributes without LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalktagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated view itself; a non-null parent
    // is used only to build LayoutParams, and the optional addView follows, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_talktag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalktagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any missing child into a single exit path; id always holds the value
    // last assigned before the break.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so an id placed on the root element would not be found.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.talk_topic_rcv;
      RecyclerView talkTopicRcv = ViewBindings.findChildViewById(rootView, id);
      if (talkTopicRcv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogTalktagBinding((ConstraintLayout) rootView, backIv, confirmBtn,
          talkTopicRcv, titleTv);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, so the error
    // shows, for example, id/talk_topic_rcv rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
