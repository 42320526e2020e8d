/*
 * Gives the voice party room screen typed access to fourteen child views under a root
 * LinearLayout, among them a seat RecyclerView, a gift panel FrameLayout, one EditText, an
 * ImageView and ten TextViews. inflate builds the tree from R.layout.activity_talk_live_room and
 * hands the root to bind, the only place instances are made. bind searches the ids in a fixed
 * order and throws on the first absent one, so every field of a returned binding refers to a found
 * view.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;

/**
 * Typed references to the views of R.layout.activity_talk_live_room (the voice party room).
 */
public final class ActivityTalkLiveRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView talkRoomAvatar;

  @NonNull
  public final TextView talkRoomTitle;

  @NonNull
  public final TextView talkRoomOnline;

  @NonNull
  public final TextView talkRoomClose;

  @NonNull
  public final RecyclerView talkSeatRcv;

  @NonNull
  public final TextView talkTakeSeat;

  @NonNull
  public final TextView talkLeaveSeat;

  @NonNull
  public final TextView talkRoomMessages;

  @NonNull
  public final FrameLayout talkGiftPanel;

  @NonNull
  public final EditText talkRoomInput;

  @NonNull
  public final TextView talkRoomSend;

  @NonNull
  public final TextView talkRoomGift;

  @NonNull
  public final TextView talkRoomShare;

  @NonNull
  public final TextView talkRoomManage;

  /**
   * The argument order must match the call in bind: with fourteen positional views, most of them
   * TextViews, a swapped pair would still compile but bind the wrong views to fields.
   */
  private ActivityTalkLiveRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView talkRoomAvatar,
      @NonNull TextView talkRoomTitle, @NonNull TextView talkRoomOnline, @NonNull TextView talkRoomClose,
      @NonNull RecyclerView talkSeatRcv, @NonNull TextView talkTakeSeat, @NonNull TextView talkLeaveSeat,
      @NonNull TextView talkRoomMessages, @NonNull FrameLayout talkGiftPanel, @NonNull EditText talkRoomInput, @NonNull TextView talkRoomSend, @NonNull TextView talkRoomGift, @NonNull TextView talkRoomShare, @NonNull TextView talkRoomManage) {
    this.rootView = rootView;
    this.talkRoomAvatar = talkRoomAvatar;
    this.talkRoomTitle = talkRoomTitle;
    this.talkRoomOnline = talkRoomOnline;
    this.talkRoomClose = talkRoomClose;
    this.talkSeatRcv = talkSeatRcv;
    this.talkTakeSeat = talkTakeSeat;
    this.talkLeaveSeat = talkLeaveSeat;
    this.talkRoomMessages = talkRoomMessages;
    this.talkGiftPanel = talkGiftPanel;
    this.talkRoomInput = talkRoomInput;
    this.talkRoomSend = talkRoomSend;
    this.talkRoomGift = talkRoomGift;
    this.talkRoomShare = talkRoomShare;
    this.talkRoomManage = talkRoomManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; when attachToParent is
    // true it is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_talk_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkLiveRoomBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below; id is
    // assigned before each search so it names the view that was missing.
    missingId: {
      id = R.id.talkRoomAvatar;
      // findChildViewById searches below the root, and its result takes the type of the variable
      // it is assigned to, so a view of another class under this id throws ClassCastException.
      ImageView talkRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (talkRoomAvatar == null) {
        break missingId;
      }
      id = R.id.talkRoomTitle;
      TextView talkRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (talkRoomTitle == null) {
        break missingId;
      }
      id = R.id.talkRoomOnline;
      TextView talkRoomOnline = ViewBindings.findChildViewById(rootView, id);
      if (talkRoomOnline == null) {
        break missingId;
      }
      id = R.id.talkRoomClose;
      TextView talkRoomClose = ViewBindings.findChildViewById(rootView, id);
      if (talkRoomClose == null) {
        break missingId;
      }
      id = R.id.talkSeatRcv;
      RecyclerView talkSeatRcv = ViewBindings.findChildViewById(rootView, id);
      if (talkSeatRcv == null) {
        break missingId;
      }
      id = R.id.talkTakeSeat;
      TextView talkTakeSeat = ViewBindings.findChildViewById(rootView, id);
      if (talkTakeSeat == null) {
        break missingId;
      }
      id = R.id.talkLeaveSeat;
      TextView talkLeaveSeat = ViewBindings.findChildViewById(rootView, id);
      if (talkLeaveSeat == null) {
        break missingId;
      }
      id = R.id.talkRoomMessages;
      TextView talkRoomMessages = ViewBindings.findChildViewById(rootView, id);
      if (talkRoomMessages == null) {
        break missingId;
      }
      id = R.id.talkGiftPanel;
      FrameLayout talkGiftPanel = ViewBindings.findChildViewById(rootView, id);
      if (talkGiftPanel == null) {
        break missingId;
      }
      // talkRoomInput is looked up as an EditText, so declaring a plain TextView under this id in
      // the layout breaks binding here with ClassCastException.
      id = R.id.talkRoomInput;
      EditText talkRoomInput = ViewBindings.findChildViewById(rootView, id);
      if (talkRoomInput == null) {
        break missingId;
      }
      id = R.id.talkRoomSend;
      TextView talkRoomSend = ViewBindings.findChildViewById(rootView, id);
      if (talkRoomSend == null) {
        break missingId;
      }
      id = R.id.talkRoomGift;
      TextView talkRoomGift = ViewBindings.findChildViewById(rootView, id);
      if (talkRoomGift == null) {
        break missingId;
      }
      id = R.id.talkRoomShare;
      TextView talkRoomShare = ViewBindings.findChildViewById(rootView, id);
      if (talkRoomShare == null) {
        break missingId;
      }
      id = R.id.talkRoomManage;
      TextView talkRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (talkRoomManage == null) {
        break missingId;
      }
      // Reaching this line means all fourteen lookups returned views; the root is cast to
      // LinearLayout, so the layout root must stay that type.
      return new ActivityTalkLiveRoomBinding((LinearLayout) rootView, talkRoomAvatar, talkRoomTitle,
          talkRoomOnline, talkRoomClose, talkSeatRcv, talkTakeSeat, talkLeaveSeat,
          talkRoomMessages, talkGiftPanel, talkRoomInput, talkRoomSend, talkRoomGift, talkRoomShare, talkRoomManage);
    }
    // Example: if talkRoomSend is absent, id still equals R.id.talkRoomSend and the exception
    // reads "Missing required view with ID: " followed by its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
