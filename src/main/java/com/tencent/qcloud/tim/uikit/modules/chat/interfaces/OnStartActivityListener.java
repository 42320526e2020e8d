/*
 * Callback contract through which the chat input area hands user actions to its host, such as
 * sending photos, gifts, calls, locations, emoji and quick greetings, or opening family features.
 * In this document, InputLayoutHelper drives the quick-greeting methods: it resolves greeting
 * entries itself and then calls sendFastMessage, addFastMessage or quickGreet on an
 * implementation.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.modules.bean.ChatQuickControlItem;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IPermissionsCallBack;
import com.tencent.qcloud.tim.uikit.modules.family.Conf;

import java.util.List;

public interface OnStartActivityListener {

    void takePhotoToSend();

    void startSendPhoto();

    void startAksGift();

    void searchGiftEmoji(String text);

    void onEmojiMove(Emoji emoji);

    void onFamilyInvite();//家族邀请

    /**
     * The boolean result is returned to the caller; the meaning of the from code and the Conf
     * payload is set by the implementation.
     */
    boolean onFamilyTaskEntry(int from, Conf conf);//家族任务

    boolean handleStartGroupLiveActivity();

    void startAudioCall();

    void startVideoCall();

    void startGuard();

    void giveFriendVip();

    void showAuthDialog();

    void goMiniGame();

    void onAirDropList();

    void sendGifMessage(Emoji emoji);

    void showSearchEmojiDialog(List<Emoji> data);

    void onEmojiDeleteV2(Emoji emoji);

    void sendGuessTheBoxMessage();

    void sendChatterBoxesMessage();

    void sendLocation();

    void quickGreet();

    void onStartGroupMemberSelectActivity();

    void onInputSwitchButtonCheckedChange(boolean isChecked);

    void startGift(int targetId);//礼物列表

    void startRedPacketActivity();//红包

    void sendSieveMessage();

    void sendTruthMessage();

    void shareFamily();

    void quickControlJump(ChatQuickControlItem chatQuickControlItem);

    void hideGifRcvView();

    void showFamilyNotice();

    void freeBag(ChatQuickControlItem chatQuickControlItem);

    void hideEmoji();

    void openEmoticonActivity();

    void showEmoji();

    /**
     * Single-bean overload; InputLayoutHelper.sendGreetText uses it to send one text greeting
     * directly.
     */
    void sendFastMessage(FastMessageBean fastMessageBean);

    void addFastMessage();
    //显示爱情信笺
    void showConfessionLetter();
    void goFinishing();
    /**
     * The permission callback passed here lets the implementation report back after asking for
     * audio permission.
     */
    void sendAudioMessage(IPermissionsCallBack iPermissionsCallBack, boolean voiceHasListApply);
    /**
     * List overload used by the quick-greet, photo and voice paths in InputLayoutHelper; the list
     * may hold zero to three beans, in voice, photo, word order.
     */
    void sendFastMessage(List<FastMessageBean> fastMessageBean);
}
