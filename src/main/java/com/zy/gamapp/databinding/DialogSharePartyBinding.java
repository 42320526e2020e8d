/*
 * Inflates dialog_share_party, or binds a view already inflated from it, and gives typed fields
 * for its LinearLayout root, btnSend, iv_close, the menuRcv and msgRcv lists, and tvDescription.
 * Every inflate call ends in bind. bind finds the five children in declaration order and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_share_party.
 */
public final class DialogSharePartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView menuRcv;

  @NonNull
  public final RecyclerView msgRcv;

  @NonNull
  public final TextView tvDescription;

  private DialogSharePartyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSend,
      @NonNull ImageView ivClose,
      @NonNull RecyclerView menuRcv,
      @NonNull RecyclerView msgRcv,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivClose = ivClose;
    this.menuRcv = menuRcv;
    this.msgRcv = msgRcv;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; when attachToParent is true, the root is added on the
    // next line instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_share_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePartyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id on the missing child. For
    // example, if menuRcv is absent, btnSend and iv_close are found and the error names menuRcv.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.menuRcv;
      RecyclerView menuRcv = ViewBindings.findChildViewById(rootView, id);
      if (menuRcv == null) {
        break missingId;
      }

      // Both lists have the RecyclerView type, so only the id tells menuRcv and msgRcv apart.
      id = R.id.msgRcv;
      RecyclerView msgRcv = ViewBindings.findChildViewById(rootView, id);
      if (msgRcv == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached when all five lookups return views; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new DialogSharePartyBinding((LinearLayout) rootView, btnSend, ivClose, menuRcv, msgRcv, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
