/*
 * Wraps the chat input bar layout: it inflates layout_chat_input or accepts an already inflated
 * tree, finds each named child view once, and exposes them as typed final fields so callers avoid
 * repeated findViewById calls. Both inflate overloads end in bind, which is the only place the
 * private constructor is called. bind checks every lookup for null before building the object, so
 * a binding exists only when the whole set of children was found. A layout that lacks any child
 * makes bind throw instead of returning a partly filled binding.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.DebugRecyclerView;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.tencent.qcloud.tuikit.tuibarrage.view.SwitchDanButton;

/**
 * Instances come only from the static factories because the constructor is private. Each field is
 * assigned once and only read afterwards, so a binding stays tied to the one view tree it was
 * built from for its whole life.
 */
public final class LayoutChatInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to LinearLayout, so
   * the root element of the layout must be a LinearLayout or some subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and is filled by the constructor from a value that bind has
   * already checked for null. That is why callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView btnVoice;

  /**
   * The lookup assigns this field to a custom edit-text type. If the view with this id is declared
   * as a plain EditText in the layout, bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final TIMMentionEditText chatMessageInput;

  @NonNull
  public final Button chatVoiceInput;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final FrameLayout flFreeBag;

  @NonNull
  public final TextView freeTagIv;

  @NonNull
  public final RelativeLayout giftBtn;

  @NonNull
  public final TextView giftExpiredTv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final AppCompatImageView icCallBtn;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final LinearLayout inputLayout1;

  @NonNull
  public final RelativeLayout inputMainLayout;

  @NonNull
  public final LinearLayout inputTopContainer;

  @NonNull
  public final AppCompatImageView ivAirdrop;

  @NonNull
  public final ImageView ivCloseReply;

  @NonNull
  public final ImageView ivLuckyArrow;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llInputAndAudio;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final AppCompatTextView luckyBagContent;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final FrameLayout moreGroups;

  @NonNull
  public final ImageView pictureBtn;

  /**
   * Typed as the custom DebugRecyclerView, not the plain RecyclerView used by the two lists below.
   * The layout must declare that exact class for bind to succeed.
   */
  @NonNull
  public final DebugRecyclerView rcvFast;

  @NonNull
  public final RecyclerView rcvFreeBag;

  @NonNull
  public final RecyclerView rcvVoice;

  @NonNull
  public final AppCompatImageView redPacketIv;

  @NonNull
  public final Button sendBtn;

  /**
   * Comes from the barrage module's view package. The layout has to use that class for this id,
   * otherwise the cast in bind fails.
   */
  @NonNull
  public final SwitchDanButton switchBtn;

  /**
   * A SlidingTabLayout from the flyco tab library, so that library must be on the classpath for
   * inflation and binding to work.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView timeContent;

  @NonNull
  public final TextView tvReplyStr;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final ImageView voiceInputSwitch;

  @NonNull
  public final ImageView wordsCloseIv;

  @NonNull
  public final FrameLayout wordsFl;

  @NonNull
  public final ViewPager wordsVp;

  /**
   * The parameter order must match the argument list at the end of bind, and both follow the field
   * order. To add a view you add a field, a parameter, an assignment, and a lookup block in bind,
   * keeping all four in step.
   */
  private LayoutChatInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnVoice,
      @NonNull TIMMentionEditText chatMessageInput, @NonNull Button chatVoiceInput,
      @NonNull ImageView faceBtn, @NonNull FrameLayout flFreeBag, @NonNull TextView freeTagIv,
      @NonNull RelativeLayout giftBtn, @NonNull TextView giftExpiredTv,
      @NonNull ImageView giftIv, @NonNull AppCompatImageView icCallBtn,
      @NonNull AppCompatImageView icMore, @NonNull LinearLayout inputLayout1,
      @NonNull RelativeLayout inputMainLayout, @NonNull LinearLayout inputTopContainer,
      @NonNull AppCompatImageView ivAirdrop, @NonNull ImageView ivCloseReply,
      @NonNull ImageView ivLuckyArrow, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llInputAndAudio, @NonNull LinearLayout llReply,
      @NonNull LinearLayout llView, @NonNull LinearLayout llVoice,
      @NonNull AppCompatTextView luckyBagContent, @NonNull ImageView moreBtn,
      @NonNull FrameLayout moreGroups, @NonNull ImageView pictureBtn,
      @NonNull DebugRecyclerView rcvFast, @NonNull RecyclerView rcvFreeBag,
      @NonNull RecyclerView rcvVoice, @NonNull AppCompatImageView redPacketIv,
      @NonNull Button sendBtn, @NonNull SwitchDanButton switchBtn,
      @NonNull SlidingTabLayout tabLayout, @NonNull AppCompatTextView timeContent,
      @NonNull TextView tvReplyStr, @NonNull TextView tvTip, @NonNull ImageView videoBtn,
      @NonNull RelativeLayout videoContainer, @NonNull ImageView voiceInputSwitch,
      @NonNull ImageView wordsCloseIv, @NonNull FrameLayout wordsFl, @NonNull ViewPager wordsVp) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.chatMessageInput = chatMessageInput;
    this.chatVoiceInput = chatVoiceInput;
    this.faceBtn = faceBtn;
    this.flFreeBag = flFreeBag;
    this.freeTagIv = freeTagIv;
    this.giftBtn = giftBtn;
    this.giftExpiredTv = giftExpiredTv;
    this.giftIv = giftIv;
    this.icCallBtn = icCallBtn;
    this.icMore = icMore;
    this.inputLayout1 = inputLayout1;
    this.inputMainLayout = inputMainLayout;
    this.inputTopContainer = inputTopContainer;
    this.ivAirdrop = ivAirdrop;
    this.ivCloseReply = ivCloseReply;
    this.ivLuckyArrow = ivLuckyArrow;
    this.llAudio = llAudio;
    this.llInputAndAudio = llInputAndAudio;
    this.llReply = llReply;
    this.llView = llView;
    this.llVoice = llVoice;
    this.luckyBagContent = luckyBagContent;
    this.moreBtn = moreBtn;
    this.moreGroups = moreGroups;
    this.pictureBtn = pictureBtn;
    this.rcvFast = rcvFast;
    this.rcvFreeBag = rcvFreeBag;
    this.rcvVoice = rcvVoice;
    this.redPacketIv = redPacketIv;
    this.sendBtn = sendBtn;
    this.switchBtn = switchBtn;
    this.tabLayout = tabLayout;
    this.timeContent = timeContent;
    this.tvReplyStr = tvReplyStr;
    this.tvTip = tvTip;
    this.videoBtn = videoBtn;
    this.videoContainer = videoContainer;
    this.voiceInputSwitch = voiceInputSwitch;
    this.wordsCloseIv = wordsCloseIv;
    this.wordsFl = wordsFl;
    this.wordsVp = wordsVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from the View declared by ViewBinding to LinearLayout. Callers
    // can then use LinearLayout methods on the root without a cast.
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams. The
   * caller must set params or add the view through a method that supplies them.
   */
  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build LayoutParams that suit that container. If
   * attachToParent is true, parent must be non-null, because it is dereferenced directly in the
   * addView call.
   */
  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the new root, and bind would then search the wrong tree and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.layout_chat_input, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before binding, so the caller gets the binding for
      // the new root even when it has already been added to parent.
      parent.addView(root);
    }
    // The same view returned by the inflater becomes the binding's root, so getRoot hands back
    // exactly what was inflated.
    return bind(root);
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block gives a single exit for all failures. Any break skips the constructor call
    // and falls through to the error code below. At that point id still holds the resource id of
    // the lookup that returned null, because each block sets id before it searches.
    missingId: {
      // Example: if btnVoice is found but chat_message_input is absent, id is last set to
      // R.id.chat_message_input. The lookup returns null, the block breaks, and the exception
      // names that id. The order of the blocks decides only which id is reported when several are
      // missing.
      id = R.id.btnVoice;
      // The search looks among the descendants of rootView. A child with the same id as the root
      // itself would not count as a match.
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.chat_message_input;
      // The result is assigned to a typed local, so a view of the wrong class is caught here by a
      // cast error, not by the null check that follows.
      TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_input;
      Button chatVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceInput == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.flFreeBag;
      FrameLayout flFreeBag = ViewBindings.findChildViewById(rootView, id);
      if (flFreeBag == null) {
        break missingId;
      }

      id = R.id.free_tag_iv;
      TextView freeTagIv = ViewBindings.findChildViewById(rootView, id);
      if (freeTagIv == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      RelativeLayout giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.gift_expired_tv;
      TextView giftExpiredTv = ViewBindings.findChildViewById(rootView, id);
      if (giftExpiredTv == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.icCallBtn;
      AppCompatImageView icCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (icCallBtn == null) {
        break missingId;
      }

      id = R.id.icMore;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.input_layout1;
      LinearLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.input_main_layout;
      RelativeLayout inputMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMainLayout == null) {
        break missingId;
      }

      id = R.id.inputTopContainer;
      LinearLayout inputTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputTopContainer == null) {
        break missingId;
      }

      id = R.id.ivAirdrop;
      AppCompatImageView ivAirdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivAirdrop == null) {
        break missingId;
      }

      id = R.id.ivCloseReply;
      ImageView ivCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReply == null) {
        break missingId;
      }

      id = R.id.ivLuckyArrow;
      ImageView ivLuckyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyArrow == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llInputAndAudio;
      LinearLayout llInputAndAudio = ViewBindings.findChildViewById(rootView, id);
      if (llInputAndAudio == null) {
        break missingId;
      }

      id = R.id.llReply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.luckyBagContent;
      AppCompatTextView luckyBagContent = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagContent == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_groups;
      FrameLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.picture_btn;
      ImageView pictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (pictureBtn == null) {
        break missingId;
      }

      id = R.id.rcv_fast;
      // Same rule as the field: a plain RecyclerView under this id would fail the assignment to
      // DebugRecyclerView.
      DebugRecyclerView rcvFast = ViewBindings.findChildViewById(rootView, id);
      if (rcvFast == null) {
        break missingId;
      }

      id = R.id.rcvFreeBag;
      RecyclerView rcvFreeBag = ViewBindings.findChildViewById(rootView, id);
      if (rcvFreeBag == null) {
        break missingId;
      }

      id = R.id.rcvVoice;
      RecyclerView rcvVoice = ViewBindings.findChildViewById(rootView, id);
      if (rcvVoice == null) {
        break missingId;
      }

      id = R.id.redPacketIv;
      AppCompatImageView redPacketIv = ViewBindings.findChildViewById(rootView, id);
      if (redPacketIv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchDanButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeContent;
      AppCompatTextView timeContent = ViewBindings.findChildViewById(rootView, id);
      if (timeContent == null) {
        break missingId;
      }

      id = R.id.tvReplyStr;
      TextView tvReplyStr = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyStr == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.video_btn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.voice_input_switch;
      ImageView voiceInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputSwitch == null) {
        break missingId;
      }

      id = R.id.words_close_iv;
      ImageView wordsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (wordsCloseIv == null) {
        break missingId;
      }

      id = R.id.words_fl;
      FrameLayout wordsFl = ViewBindings.findChildViewById(rootView, id);
      if (wordsFl == null) {
        break missingId;
      }

      id = R.id.words_vp;
      ViewPager wordsVp = ViewBindings.findChildViewById(rootView, id);
      if (wordsVp == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null. The cast of rootView is the last
      // check and throws ClassCastException if bind was handed a root that is not a LinearLayout,
      // even when all children are present.
      return new LayoutChatInputBinding((LinearLayout) rootView, btnVoice, chatMessageInput,
          chatVoiceInput, faceBtn, flFreeBag, freeTagIv, giftBtn, giftExpiredTv, giftIv, icCallBtn,
          icMore, inputLayout1, inputMainLayout, inputTopContainer, ivAirdrop, ivCloseReply,
          ivLuckyArrow, llAudio, llInputAndAudio, llReply, llView, llVoice, luckyBagContent,
          moreBtn, moreGroups, pictureBtn, rcvFast, rcvFreeBag, rcvVoice, redPacketIv, sendBtn,
          switchBtn, tabLayout, timeContent, tvReplyStr, tvTip, videoBtn, videoContainer,
          voiceInputSwitch, wordsCloseIv, wordsFl, wordsVp);
    }
    // getResourceName gives the full name of the id, in the form package:id/entry name. That is
    // much easier to trace in a crash log than the bare integer value of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so callers that want to recover from an
    // incomplete layout have to catch that exception type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
