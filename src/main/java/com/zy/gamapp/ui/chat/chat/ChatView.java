/*
 * Declares every call a presenter makes on the chat screen: the chat's identity and root view,
 * lifecycle hooks, the loaded chat detail, the input box, the heart value and likes, stealth menu
 * items, quick messages and emoji, banners and configuration lists, gifts and airdrops. Only six
 * members return something to the presenter (chat id, group flag, root view, heart value, combo
 * view and the gift list check). All the others push data or a command into the screen and return
 * nothing.
 */
package com.zy.gamapp.ui.chat.chat;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.family.Conf;
import com.tencent.qcloud.tim.uikit.modules.message.Airdrop;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropRecord;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.CpInviteDetailsResponse;
import com.zy.gamapp.model.responseBean.GifEmojiResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen (one-to-one or family group), as its ChatPresenter sees it.
 */
public interface ChatView extends MvpView {

    String getChatId();

    boolean isGroupChatting();

    View getRootView();

    /** The peer closed the session: the screen leaves. */
    void onSessionClosed(String userid);

    /**
     * Takes the chat's identity as separate plain values rather than a ChatInfo, with chatType as
     * an int.
     */
    void setChatInfo(String chatId, String chat_tag, int chatType, String chatTitle, String avatarUrl);

    void onChatDetailLoaded(ChatDetailResponse response);

    /**
     * Unlike onChatDetailLoaded, this carries an isRefresh flag, so an implementer can tell a
     * first bind from a repeat bind.
     */
    void bindChatDetail(ChatDetailResponse chatDetail, boolean isRefresh);

    void onMessageLayoutReady();

    void onChatResume();

    void onChatPaused();

    void onPageHidden();

    void resetState();

    void releasePresenter();

    void setInputText(String text);

    void appendAtUser(String userId, String nickName);

    void updateRemark(String remark, String nickName);

    /** Adds wemtHeart to the heart value shown. */
    void updateHeartValue(String wemtHeart);

    /** The heart value shown. */
    String getIntimacy();

    void doLike();

    void onLikeUpdated();

    /**
     * Both stealth menu calls address an item by its index in that menu.
     */
    void markStealthMenuItem(int pos);

    void updateStealthMenuItem(int position);

    void moneyNotEnough();

    void setFastMessages(RecordResponse infoList);

    void onGifEmojiResponse(GifEmojiResponse data, boolean isHotEmoji);

    void onBannerListLoaded(List<BannerBean> bannerList);

    void onVideoFreeInfo(BaseResponse response);

    void onConfListLoaded(List<Conf> list);

    void loadBottomTasks();

    void openMoment(MomentData bean);

    void showCpInvite(CpInviteDetailsResponse response);

    void showGiftDialog();

    void showGiftDialogForUser(String uid, String nickName, String avatar);

    void showRewardGiftDialog(List<GiftListBean> data);

    void onGiftSelected(GiftListBean gift);

    /**
     * The second onGiftSelected overload adds the list position and two batch flags; an
     * implementer has to handle both forms.
     */
    void onGiftSelected(GiftListBean bean, int position, boolean isBatch, boolean ignoreBatchLimit);

    ComboClickView getComboClickView();

    /**
     * Lets the presenter ask the screen about its gift list instead of keeping its own copy.
     */
    boolean isGiftIdListUnchanged();

    void playSvgaEffect(String urlStr, String userName, String headUrl);

    void playAirdropEffect(Airdrop airdrop);

    void bindAirdropView(AirdropDetails details);

    void refreshAirdropItem(int index, Airdrop airdrop);

    void showAirdropDetails(AirdropDetails details);

    void showAirdropDialog(AirdropDetails airdropDetails, AirdropList airdropList);

    void showAirdropRecords(ArrayList<AirdropRecord> airdropRecords);
}
