/*
 * Resolves the app's data binding layouts to binding objects. Two static tables are filled once,
 * in the class initializer, before any method can run. One maps a layout resource id to the binary
 * name of its binding class, and the other maps a layout file name to that id. getDataBinder loads
 * the named class by reflection and calls its (DataBindingComponent, View) constructor,
 * getLayoutId cuts the file name out of a view tag and looks it up, and convertBrIdToString knows
 * only the _all property.
 */
package com.cy.yuetian;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps each data binding layout of the app to its binding class, as the databinding compiler does
 * for the app module. DataBindingUtil asks it through androidx.databinding.DataBinderMapperImpl.
 * The classes are named, not linked, so that a binding class still left out of the build only
 * makes its own layout unbound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to the binary name of the binding class made for it. SparseArray
   * keeps the int keys unboxed, and its get answers null for an id that was never put, which
   * getDataBinder treats as an unbound layout. The array is written only in the static block and
   * only read afterwards. Class initialization completes before any other thread can use the
   * class, so every later read sees all the entries.
   */
  private static final SparseArray<String> BINDINGS = new SparseArray<>();

  /**
   * Maps a layout file name, without folder, extension or trailing tag number, to its resource id.
   * getLayoutId looks names up here after cutting them out of a tag such as layout/activity_web_0.
   * The keys cover the same layouts as BINDINGS and are written by hand beside them.
   */
  private static final Map<String, Integer> LAYOUTS = new HashMap<>();

  static {
    // Each layout is registered by a pair of lines, one per table, so adding or removing a layout
    // needs both. With only the BINDINGS line, a view found by its tag gets id 0 from getLayoutId.
    // With only the LAYOUTS line, getDataBinder answers null for that id. The class name must be
    // the exact binary name that Class.forName expects, package included. The binding classes here
    // sit directly in com.zy.gamapp or in its databinding subpackage, so the package cannot be
    // derived from the layout name.
    BINDINGS.put(R.layout.activity_anchor_leave, "com.zy.gamapp.AnchorLeaveDataBindingImpl");
    LAYOUTS.put("activity_anchor_leave", R.layout.activity_anchor_leave);
    BINDINGS.put(R.layout.activity_beauty, "com.zy.gamapp.databinding.ActivityBeautyBindingImpl");
    LAYOUTS.put("activity_beauty", R.layout.activity_beauty);
    BINDINGS.put(R.layout.activity_blacklist, "com.zy.gamapp.databinding.BlacklistDataBindingImpl");
    LAYOUTS.put("activity_blacklist", R.layout.activity_blacklist);
    BINDINGS.put(R.layout.activity_call_video, "com.zy.gamapp.TRTCVideoCallDataBindingImpl");
    LAYOUTS.put("activity_call_video", R.layout.activity_call_video);
    BINDINGS.put(R.layout.activity_call_voice, "com.zy.gamapp.databinding.TRTCVoiceCallDataBindingImpl");
    LAYOUTS.put("activity_call_voice", R.layout.activity_call_voice);
    BINDINGS.put(R.layout.activity_certification, "com.zy.gamapp.databinding.CertificationBindingImpl");
    LAYOUTS.put("activity_certification", R.layout.activity_certification);
    BINDINGS.put(R.layout.activity_common_word, "com.zy.gamapp.GreetWordsDataBindingImpl");
    LAYOUTS.put("activity_common_word", R.layout.activity_common_word);
    BINDINGS.put(R.layout.activity_conversation_manager, "com.zy.gamapp.ConversationManagerBindingImpl");
    LAYOUTS.put("activity_conversation_manager", R.layout.activity_conversation_manager);
    BINDINGS.put(R.layout.activity_cover_video_layout, "com.zy.gamapp.CoverVideoDataBindingImpl");
    LAYOUTS.put("activity_cover_video_layout", R.layout.activity_cover_video_layout);
    BINDINGS.put(R.layout.activity_delete_account, "com.zy.gamapp.databinding.DeleteAccountViewDataBindingImpl");
    LAYOUTS.put("activity_delete_account", R.layout.activity_delete_account);
    BINDINGS.put(R.layout.activity_dress_up, "com.zy.gamapp.databinding.DressUpDataBindingImpl");
    LAYOUTS.put("activity_dress_up", R.layout.activity_dress_up);
    BINDINGS.put(R.layout.activity_dynamic_detail, "com.zy.gamapp.databinding.DynamicDetailDataBindingImpl");
    LAYOUTS.put("activity_dynamic_detail", R.layout.activity_dynamic_detail);
    BINDINGS.put(R.layout.activity_dynamic_image_preview, "com.zy.gamapp.DynamicImagePreviewBindingImpl");
    LAYOUTS.put("activity_dynamic_image_preview", R.layout.activity_dynamic_image_preview);
    BINDINGS.put(R.layout.activity_dynamic_notify_center, "com.zy.gamapp.DynamicNotifyCenterBindingImpl");
    LAYOUTS.put("activity_dynamic_notify_center", R.layout.activity_dynamic_notify_center);
    BINDINGS.put(R.layout.activity_expenditure_details, "com.zy.gamapp.databinding.ExpenditureDetailsDataBindingImpl");
    LAYOUTS.put("activity_expenditure_details", R.layout.activity_expenditure_details);
    BINDINGS.put(R.layout.activity_fate_match, "com.zy.gamapp.FateMatchActivityBindingImpl");
    LAYOUTS.put("activity_fate_match", R.layout.activity_fate_match);
    BINDINGS.put(R.layout.activity_general_setting, "com.zy.gamapp.databinding.GeneralSettingsDataBindingImpl");
    LAYOUTS.put("activity_general_setting", R.layout.activity_general_setting);
    BINDINGS.put(R.layout.activity_gift_diamond_introduction, "com.zy.gamapp.databinding.GiftDiamondDataBindingImpl");
    LAYOUTS.put("activity_gift_diamond_introduction", R.layout.activity_gift_diamond_introduction);
    BINDINGS.put(R.layout.activity_greet_edit, "com.zy.gamapp.GreetEditDataBindingImpl");
    LAYOUTS.put("activity_greet_edit", R.layout.activity_greet_edit);
    BINDINGS.put(R.layout.activity_income_question, "com.zy.gamapp.databinding.IncomeQuestionDataBindingImpl");
    LAYOUTS.put("activity_income_question", R.layout.activity_income_question);
    BINDINGS.put(R.layout.activity_like, "com.zy.gamapp.MyLikeDataBindingImpl");
    LAYOUTS.put("activity_like", R.layout.activity_like);
    BINDINGS.put(R.layout.activity_man_income, "com.zy.gamapp.databinding.IncomeManDataBindingImpl");
    LAYOUTS.put("activity_man_income", R.layout.activity_man_income);
    BINDINGS.put(R.layout.activity_message_reply, "com.zy.gamapp.databinding.MessageReplyBindingImpl");
    LAYOUTS.put("activity_message_reply", R.layout.activity_message_reply);
    BINDINGS.put(R.layout.activity_my_photo_album, "com.zy.gamapp.databinding.MyPhotoAlbunViewDataBindingImpl");
    LAYOUTS.put("activity_my_photo_album", R.layout.activity_my_photo_album);
    BINDINGS.put(R.layout.activity_new_dynamic_publish, "com.zy.gamapp.databinding.NewDynamicPublishDataBindingImpl");
    LAYOUTS.put("activity_new_dynamic_publish", R.layout.activity_new_dynamic_publish);
    BINDINGS.put(R.layout.activity_new_edit_profile, "com.zy.gamapp.databinding.NewEditProfileDataBindingImpl");
    LAYOUTS.put("activity_new_edit_profile", R.layout.activity_new_edit_profile);
    BINDINGS.put(R.layout.activity_new_login, "com.zy.gamapp.databinding.LoginActivityDataBindingImpl");
    LAYOUTS.put("activity_new_login", R.layout.activity_new_login);
    BINDINGS.put(R.layout.activity_new_my_dynamic, "com.zy.gamapp.databinding.NewMyDynamicDataBindingImpl");
    LAYOUTS.put("activity_new_my_dynamic", R.layout.activity_new_my_dynamic);
    BINDINGS.put(R.layout.activity_perfect_person_data, "com.zy.gamapp.databinding.PerfectViewBingImpl");
    LAYOUTS.put("activity_perfect_person_data", R.layout.activity_perfect_person_data);
    BINDINGS.put(R.layout.activity_permission_setting, "com.zy.gamapp.databinding.PermissionSettingDataBindingImpl");
    LAYOUTS.put("activity_permission_setting", R.layout.activity_permission_setting);
    BINDINGS.put(R.layout.activity_phone_login, "com.zy.gamapp.databinding.PhoneCodeViewBingImpl");
    LAYOUTS.put("activity_phone_login", R.layout.activity_phone_login);
    BINDINGS.put(R.layout.activity_privacy_setting, "com.zy.gamapp.databinding.PrivacySettingsDataBindingImpl");
    LAYOUTS.put("activity_privacy_setting", R.layout.activity_privacy_setting);
    BINDINGS.put(R.layout.activity_profile_preview, "com.zy.gamapp.databinding.ProfilePreviewDataBindingImpl");
    LAYOUTS.put("activity_profile_preview", R.layout.activity_profile_preview);
    BINDINGS.put(R.layout.activity_recharge_diamond, "com.zy.gamapp.databinding.RechargeDiamondDataBindingImpl");
    LAYOUTS.put("activity_recharge_diamond", R.layout.activity_recharge_diamond);
    BINDINGS.put(R.layout.activity_report, "com.zy.gamapp.ReportDataBindingImpl");
    LAYOUTS.put("activity_report", R.layout.activity_report);
    BINDINGS.put(R.layout.activity_setting, "com.zy.gamapp.databinding.SettingDataBindingImpl");
    LAYOUTS.put("activity_setting", R.layout.activity_setting);
    BINDINGS.put(R.layout.activity_suggest, "com.zy.gamapp.databinding.SuggestViewBindingImpl");
    LAYOUTS.put("activity_suggest", R.layout.activity_suggest);
    BINDINGS.put(R.layout.activity_system_messege, "com.zy.gamapp.SystemMessageDataBindingImpl");
    LAYOUTS.put("activity_system_messege", R.layout.activity_system_messege);
    BINDINGS.put(R.layout.activity_thrid_verified, "com.zy.gamapp.databinding.VerifiedDataBindingImpl");
    LAYOUTS.put("activity_thrid_verified", R.layout.activity_thrid_verified);
    BINDINGS.put(R.layout.activity_topic_center, "com.zy.gamapp.TopicCenterBindingImpl");
    LAYOUTS.put("activity_topic_center", R.layout.activity_topic_center);
    BINDINGS.put(R.layout.activity_topic_details, "com.zy.gamapp.TopicDetailsBindingImpl");
    LAYOUTS.put("activity_topic_details", R.layout.activity_topic_details);
    BINDINGS.put(R.layout.activity_translucent_web, "com.zy.gamapp.databinding.TranslucentWebDataBindingImpl");
    LAYOUTS.put("activity_translucent_web", R.layout.activity_translucent_web);
    BINDINGS.put(R.layout.activity_tx_user_detail, "com.zy.gamapp.TXUserDetailDataBindingImpl");
    LAYOUTS.put("activity_tx_user_detail", R.layout.activity_tx_user_detail);
    BINDINGS.put(R.layout.activity_unread_message, "com.zy.gamapp.UnreadMessageBindingImpl");
    LAYOUTS.put("activity_unread_message", R.layout.activity_unread_message);
    BINDINGS.put(R.layout.activity_upload_im_log, "com.zy.gamapp.databinding.UploadImLogDataBindingImpl");
    LAYOUTS.put("activity_upload_im_log", R.layout.activity_upload_im_log);
    BINDINGS.put(R.layout.activity_user_detail, "com.zy.gamapp.UserDetailDataBindingImpl");
    LAYOUTS.put("activity_user_detail", R.layout.activity_user_detail);
    BINDINGS.put(R.layout.activity_user_video_details, "com.zy.gamapp.UserVideoDetailsDataBingImpl");
    LAYOUTS.put("activity_user_video_details", R.layout.activity_user_video_details);
    BINDINGS.put(R.layout.activity_video_details, "com.zy.gamapp.VideoDetailsViewBingImpl");
    LAYOUTS.put("activity_video_details", R.layout.activity_video_details);
    BINDINGS.put(R.layout.activity_visitors, "com.zy.gamapp.VisitorsDataBindingImpl");
    LAYOUTS.put("activity_visitors", R.layout.activity_visitors);
    BINDINGS.put(R.layout.activity_voice_signature, "com.zy.gamapp.VoiceSignatureDataViewBindingImpl");
    LAYOUTS.put("activity_voice_signature", R.layout.activity_voice_signature);
    BINDINGS.put(R.layout.activity_web, "com.zy.gamapp.databinding.WebDataBindingImpl");
    LAYOUTS.put("activity_web", R.layout.activity_web);
    BINDINGS.put(R.layout.activity_who_like, "com.zy.gamapp.WhoLikeDataBindingImpl");
    LAYOUTS.put("activity_who_like", R.layout.activity_who_like);
    BINDINGS.put(R.layout.activity_withdraw_detail, "com.zy.gamapp.databinding.WithDrawDetailDataBindingImpl");
    LAYOUTS.put("activity_withdraw_detail", R.layout.activity_withdraw_detail);
    BINDINGS.put(R.layout.activity_women_income, "com.zy.gamapp.databinding.IncomeWomenDataBindingImpl");
    LAYOUTS.put("activity_women_income", R.layout.activity_women_income);
    BINDINGS.put(R.layout.back_user_charge_dialog, "com.zy.gamapp.BackUserChargeDialogBindingImpl");
    LAYOUTS.put("back_user_charge_dialog", R.layout.back_user_charge_dialog);
    BINDINGS.put(R.layout.conversation_fragment, "com.zy.gamapp.NewImListDataBindingImpl");
    LAYOUTS.put("conversation_fragment", R.layout.conversation_fragment);
    BINDINGS.put(R.layout.conversation_fragment_unread, "com.zy.gamapp.UnreadListDataBindingImpl");
    LAYOUTS.put("conversation_fragment_unread", R.layout.conversation_fragment_unread);
    BINDINGS.put(R.layout.dialog_add_label, "com.zy.gamapp.databinding.DialogAddLabelBindingImpl");
    LAYOUTS.put("dialog_add_label", R.layout.dialog_add_label);
    BINDINGS.put(R.layout.dialog_airdrop, "com.zy.gamapp.databinding.DialogAirdropBindingImpl");
    LAYOUTS.put("dialog_airdrop", R.layout.dialog_airdrop);
    BINDINGS.put(R.layout.dialog_airdrop_details, "com.zy.gamapp.DialogAirdropDetailsBindingImpl");
    LAYOUTS.put("dialog_airdrop_details", R.layout.dialog_airdrop_details);
    BINDINGS.put(R.layout.dialog_base_profile, "com.zy.gamapp.databinding.DialogBaseProfileBindingImpl");
    LAYOUTS.put("dialog_base_profile", R.layout.dialog_base_profile);
    BINDINGS.put(R.layout.dialog_call_money, "com.zy.gamapp.CallMoneyDataBingImpl");
    LAYOUTS.put("dialog_call_money", R.layout.dialog_call_money);
    BINDINGS.put(R.layout.dialog_call_notify, "com.zy.gamapp.CallNotifyDialogDataBingImpl");
    LAYOUTS.put("dialog_call_notify", R.layout.dialog_call_notify);
    BINDINGS.put(R.layout.dialog_chat_user_info, "com.zy.gamapp.DialogChatUserInfoBindingImpl");
    LAYOUTS.put("dialog_chat_user_info", R.layout.dialog_chat_user_info);
    BINDINGS.put(R.layout.dialog_confession_letter_popup, "com.zy.gamapp.databinding.DialogConfessionLetterPopupBindingImpl");
    LAYOUTS.put("dialog_confession_letter_popup", R.layout.dialog_confession_letter_popup);
    BINDINGS.put(R.layout.dialog_dynamic_send_gift, "com.zy.gamapp.DialogDynamicGiftBindingImpl");
    LAYOUTS.put("dialog_dynamic_send_gift", R.layout.dialog_dynamic_send_gift);
    BINDINGS.put(R.layout.dialog_link_action, "com.zy.gamapp.databinding.DialogLinkActionBindingImpl");
    LAYOUTS.put("dialog_link_action", R.layout.dialog_link_action);
    BINDINGS.put(R.layout.dialog_link_invite, "com.zy.gamapp.databinding.DialogLinkInviteBindingImpl");
    LAYOUTS.put("dialog_link_invite", R.layout.dialog_link_invite);
    BINDINGS.put(R.layout.dialog_link_other_user, "com.zy.gamapp.databinding.DialogLinkOtherUserBindingImpl");
    LAYOUTS.put("dialog_link_other_user", R.layout.dialog_link_other_user);
    BINDINGS.put(R.layout.dialog_link_style_select, "com.zy.gamapp.databinding.DialogLinkStyleSelectBindingImpl");
    LAYOUTS.put("dialog_link_style_select", R.layout.dialog_link_style_select);
    BINDINGS.put(R.layout.dialog_link_user, "com.zy.gamapp.databinding.DialogLinkUserBindingImpl");
    LAYOUTS.put("dialog_link_user", R.layout.dialog_link_user);
    BINDINGS.put(R.layout.dialog_lover_open, "com.zy.gamapp.databinding.DialogLoverOpenBindingImpl");
    LAYOUTS.put("dialog_lover_open", R.layout.dialog_lover_open);
    BINDINGS.put(R.layout.dialog_man_quick_greet, "com.zy.gamapp.GreetManDataBindingImpl");
    LAYOUTS.put("dialog_man_quick_greet", R.layout.dialog_man_quick_greet);
    BINDINGS.put(R.layout.dialog_quick_greet, "com.zy.gamapp.GreetDataBindingImpl");
    LAYOUTS.put("dialog_quick_greet", R.layout.dialog_quick_greet);
    BINDINGS.put(R.layout.dialog_recharge_gift_bag, "com.zy.gamapp.databinding.RechargeGiftBagDataBindingImpl");
    LAYOUTS.put("dialog_recharge_gift_bag", R.layout.dialog_recharge_gift_bag);
    BINDINGS.put(R.layout.dialog_sign_in_success, "com.zy.gamapp.SignInSuccessDialogBingImpl");
    LAYOUTS.put("dialog_sign_in_success", R.layout.dialog_sign_in_success);
    BINDINGS.put(R.layout.dialog_start_live_tip, "com.zy.gamapp.StartLiveTipDialogDataBindingImpl");
    LAYOUTS.put("dialog_start_live_tip", R.layout.dialog_start_live_tip);
    BINDINGS.put(R.layout.dialogs_sign_in, "com.zy.gamapp.SignInDataBingImpl");
    LAYOUTS.put("dialogs_sign_in", R.layout.dialogs_sign_in);
    BINDINGS.put(R.layout.family_cp_invite_dialog, "com.zy.gamapp.databinding.FamilyCpInviteDialogBindingImpl");
    LAYOUTS.put("family_cp_invite_dialog", R.layout.family_cp_invite_dialog);
    BINDINGS.put(R.layout.fragment_backpack, "com.zy.gamapp.databinding.BackpackDataBindingImpl");
    LAYOUTS.put("fragment_backpack", R.layout.fragment_backpack);
    BINDINGS.put(R.layout.fragment_bind_phone, "com.zy.gamapp.databinding.BindPhoneDataBindingImpl");
    LAYOUTS.put("fragment_bind_phone", R.layout.fragment_bind_phone);
    BINDINGS.put(R.layout.fragment_call_record, "com.zy.gamapp.CallRecordDataViewBindingImpl");
    LAYOUTS.put("fragment_call_record", R.layout.fragment_call_record);
    BINDINGS.put(R.layout.fragment_change_bind_phone, "com.zy.gamapp.databinding.FragmentChangeBindPhoneBindingImpl");
    LAYOUTS.put("fragment_change_bind_phone", R.layout.fragment_change_bind_phone);
    BINDINGS.put(R.layout.fragment_close_friends, "com.zy.gamapp.CloseFriendsFragmentBindingImpl");
    LAYOUTS.put("fragment_close_friends", R.layout.fragment_close_friends);
    BINDINGS.put(R.layout.fragment_conversation, "com.zy.gamapp.ConversationFragmentDataBindingImpl");
    LAYOUTS.put("fragment_conversation", R.layout.fragment_conversation);
    BINDINGS.put(R.layout.fragment_conversation_page, "com.zy.gamapp.ConversationsBindingImpl");
    LAYOUTS.put("fragment_conversation_page", R.layout.fragment_conversation_page);
    BINDINGS.put(R.layout.fragment_dress_up_not_acquired, "com.zy.gamapp.databinding.DressUpNotAcquiredViewBindingImpl");
    LAYOUTS.put("fragment_dress_up_not_acquired", R.layout.fragment_dress_up_not_acquired);
    BINDINGS.put(R.layout.fragment_dress_up_owned, "com.zy.gamapp.databinding.DressUpOwnedViewBindingImpl");
    LAYOUTS.put("fragment_dress_up_owned", R.layout.fragment_dress_up_owned);
    BINDINGS.put(R.layout.fragment_gift_list, "com.zy.gamapp.databinding.GiftDataViewBindingImpl");
    LAYOUTS.put("fragment_gift_list", R.layout.fragment_gift_list);
    BINDINGS.put(R.layout.fragment_live, "com.zy.gamapp.LiveDataBindingImpl");
    LAYOUTS.put("fragment_live", R.layout.fragment_live);
    BINDINGS.put(R.layout.fragment_live_list, "com.zy.gamapp.databinding.FragmentLiveCenterDataBindingImpl");
    LAYOUTS.put("fragment_live_list", R.layout.fragment_live_list);
    BINDINGS.put(R.layout.fragment_live_wish_gift_list, "com.zy.gamapp.databinding.LiveWishGiftDataBindingImpl");
    LAYOUTS.put("fragment_live_wish_gift_list", R.layout.fragment_live_wish_gift_list);
    BINDINGS.put(R.layout.fragment_pendant, "com.zy.gamapp.databinding.PendantViewBindingImpl");
    LAYOUTS.put("fragment_pendant", R.layout.fragment_pendant);
    BINDINGS.put(R.layout.fragment_user_details_dynamic, "com.zy.gamapp.UserDetailsDynamicFragmentBindingImpl");
    LAYOUTS.put("fragment_user_details_dynamic", R.layout.fragment_user_details_dynamic);
    BINDINGS.put(R.layout.fragment_user_video_list, "com.zy.gamapp.FragmentVideoListDataBindingImpl");
    LAYOUTS.put("fragment_user_video_list", R.layout.fragment_user_video_list);
    BINDINGS.put(R.layout.fragment_vip_knapsack, "com.zy.gamapp.databinding.VipKnapsackDataBindingImpl");
    LAYOUTS.put("fragment_vip_knapsack", R.layout.fragment_vip_knapsack);
    // This layout and dialog_gif_emoji_search on the next entry both name
    // GifEmojiSearchBindingImpl, so the same class's constructor receives the root view of either
    // layout.
    BINDINGS.put(R.layout.gif_emoji_search, "com.zy.gamapp.GifEmojiSearchBindingImpl");
    LAYOUTS.put("gif_emoji_search", R.layout.gif_emoji_search);
    BINDINGS.put(R.layout.dialog_gif_emoji_search, "com.zy.gamapp.GifEmojiSearchBindingImpl");
    LAYOUTS.put("dialog_gif_emoji_search", R.layout.dialog_gif_emoji_search);
    BINDINGS.put(R.layout.item_detail_record, "com.zy.gamapp.databinding.ItemDetailRecordBindingImpl");
    LAYOUTS.put("item_detail_record", R.layout.item_detail_record);
    BINDINGS.put(R.layout.item_video_call_message_layout, "com.zy.gamapp.databinding.ItemVideoCallMessageLayoutBindingImpl");
    LAYOUTS.put("item_video_call_message_layout", R.layout.item_video_call_message_layout);
    BINDINGS.put(R.layout.layout_next_page, "com.zy.gamapp.databinding.LayoutNextPageBindingImpl");
    LAYOUTS.put("layout_next_page", R.layout.layout_next_page);
    BINDINGS.put(R.layout.layout_top_tip, "com.zy.gamapp.databinding.LayoutTopTipBindingImpl");
    LAYOUTS.put("layout_top_tip", R.layout.layout_top_tip);
    BINDINGS.put(R.layout.live_charge_bag_dialog, "com.zy.gamapp.LiveChargeBagDialogBindingImpl");
    LAYOUTS.put("live_charge_bag_dialog", R.layout.live_charge_bag_dialog);
    BINDINGS.put(R.layout.permission_tip_dialog, "com.zy.gamapp.PermissionTipDialogBindingImpl");
    LAYOUTS.put("permission_tip_dialog", R.layout.permission_tip_dialog);
    BINDINGS.put(R.layout.popup_record_audio, "com.zy.gamapp.RecordingPopDataBindingImpl");
    LAYOUTS.put("popup_record_audio", R.layout.popup_record_audio);
    BINDINGS.put(R.layout.tool_bar, "com.zy.gamapp.databinding.ToolBarBindingImpl");
    LAYOUTS.put("tool_bar", R.layout.tool_bar);
    BINDINGS.put(R.layout.view_call_money_countdown, "com.zy.gamapp.databinding.ViewCallMoneyCountdownBindingImpl");
    LAYOUTS.put("view_call_money_countdown", R.layout.view_call_money_countdown);
  }

  /**
   * Binds the root view of an inflated layout, with three outcomes. It returns null when the id is
   * not in BINDINGS, and null when the named class cannot be loaded. Otherwise it returns a new
   * binding built by the class's public (DataBindingComponent, View) constructor. A constructor
   * that is missing or that fails raises an exception instead of returning null. Nothing is
   * cached: each call runs Class.forName and creates a new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never registered, such as that of a layout without data binding, gives null
    // here, and the method ends at once.
    String name = BINDINGS.get(layoutId);
    if (name == null) {
      return null;
    }
    Class<?> type;
    try {
      // With one argument, Class.forName loads through this class's own class loader and runs the
      // binding class's static initializer on first load. A ClassNotFoundException becomes null,
      // the same answer as for an unregistered layout, and other layouts still bind.
      type = Class.forName(name);
    } catch (ClassNotFoundException e) {
      return null;
    }
    try {
      // getConstructor finds only a public constructor whose parameters are exactly
      // DataBindingComponent and View, in that order. The component is passed on as given, null
      // included. If the named class is not a ViewDataBinding, the cast throws ClassCastException,
      // which neither catch below handles.
      return (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class)
          .newInstance(component, view);
    } catch (InvocationTargetException e) {
      // InvocationTargetException wraps whatever the constructor itself threw. A RuntimeException
      // is rethrown unwrapped, so the caller sees its original type and stack. A checked exception
      // or an Error is wrapped in an IllegalStateException, with the original as its cause.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new IllegalStateException(cause);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + name, e);
    }
  }

  /**
   * Variant for a binding that starts at several root views. Only the first view is passed on to
   * the single-view method, with the same id and the same three outcomes; for example, an array of
   * three views binds views[0] and ignores the other two here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null, as an unregistered layout does, instead of failing on
    // views[0].
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  /**
   * Turns a view tag into a layout id and answers 0 for anything it does not recognise. Android
   * never issues 0 as a resource id, so callers can tell this answer apart from a real layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // These checks guard the substring below. A null tag, a tag without the layout/ prefix, or a
    // tag with no underscore at all returns 0 before any index is used. The prefix layout/
    // contains no underscore, so any underscore found lies at or after the end of the prefix, and
    // the substring's end is never before its start.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 0) {
      return 0;
    }
    // Takes the text from after the prefix up to the last underscore, dropping only the trailing
    // suffix. For example, layout/activity_new_login_0 has its last underscore just before the 0,
    // which gives activity_new_login. LAYOUTS maps that to R.layout.activity_new_login.
    // Underscores inside the name survive because only the last one is cut.
    String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
    Integer id = LAYOUTS.get(name);
    // Unboxing a null Integer would throw, so a name that is not in LAYOUTS is turned into 0
    // explicitly.
    return id == null ? 0 : id;
  }

  /**
   * BR declares only _all, whose id is 0. So 0 maps to the name _all, and every other id maps to
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR._all ? "_all" : null;
  }
}
