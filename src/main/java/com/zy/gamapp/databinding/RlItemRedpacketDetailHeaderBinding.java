/*
 * Wraps rl_item_redpacket_detail_header: a LinearLayout root with an ImageView, a plain View, a
 * FrameLayout and seven TextViews. The inflate overloads inflate the layout against an optional
 * parent, attach it explicitly when asked, and always end in bind. bind finds the ten views one by
 * one in a fixed order and builds the binding only if every lookup returns non-null. Otherwise it
 * throws NullPointerException with the resource name of the first missing id. After construction
 * the binding is just a set of final references.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for rl_item_redpacket_detail_header.
 */
public final class RlItemRedpacketDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView expireAction;

  /**
   * Typed as View, so any view class carrying R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView money;

  @NonNull
  public final FrameLayout moneyContainer;

  @NonNull
  public final TextView moneyDiamond;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView statisticsTV;

  @NonNull
  public final TextView userName;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees all ten
   * references are non-null.
   */
  private RlItemRedpacketDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar,
      @NonNull TextView expireAction,
      @NonNull View line,
      @NonNull TextView message,
      @NonNull TextView money,
      @NonNull FrameLayout moneyContainer,
      @NonNull TextView moneyDiamond,
      @NonNull TextView space,
      @NonNull TextView statisticsTV,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.expireAction = expireAction;
    this.line = line;
    this.message = message;
    this.money = money;
    this.moneyContainer = moneyContainer;
    this.moneyDiamond = moneyDiamond;
    this.space = space;
    this.statisticsTV = statisticsTV;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlItemRedpacketDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlItemRedpacketDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater size the root for that container, while
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.rl_item_redpacket_detail_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlItemRedpacketDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. This is why a break can be resolved to a name: if
    // money is missing, id is R.id.money when control reaches the throw.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.expireAction;
      TextView expireAction = ViewBindings.findChildViewById(rootView, id);
      if (expireAction == null) {
        break missingId;
      }

      // Because line is a plain View, any view with this id passes, unlike the typed lookups
      // around it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.moneyContainer;
      FrameLayout moneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyContainer == null) {
        break missingId;
      }

      id = R.id.moneyDiamond;
      TextView moneyDiamond = ViewBindings.findChildViewById(rootView, id);
      if (moneyDiamond == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.statisticsTV;
      TextView statisticsTV = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTV == null) {
        break missingId;
      }

      // The resource id is user_name while the field is userName; changing the id in the layout
      // means changing this constant, not the field.
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The root must actually be a LinearLayout, or the
      // cast throws ClassCastException.
      return new RlItemRedpacketDetailHeaderBinding((LinearLayout) rootView, avatar, expireAction, line, message, money, moneyContainer, moneyDiamond, space, statisticsTV, userName);
    }
    // Turns the failing numeric id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
