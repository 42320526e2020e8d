/*
 * Shows a live room's full gift list and passes the panel's gift actions on to the room.
 * newInstance hands over the gift list the panel already fetched, together with the room, the
 * anchor and whether gifts are allowed. onViewCreated reads these back and enables the send button
 * to match. getGiftData shows the handed-over answer or posts a "gift" request, and
 * showGiftResponse fills the pager and the balance. setGiftListener must be called before a gift
 * is sent, because every send goes through it.
 */
package com.zy.gamapp.ui.live.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.ui.chat.chat.GiftFragment;

/**
 * Gift tab of a live room's gift panel: the room's gift list (the one the panel already holds, or
 * asked for with the room and its anchor); a send is handed to the room through the listener.
 */
public class LiveGiftFragment extends GiftFragment {

    /**
     * The answer handed over by newInstance, or the last one fetched. It is not stored in the
     * arguments, so a fragment rebuilt from them starts with null and fetches the list.
     */
    public GiftResourceResponse cachedResponse;
    public String liveId;
    public String anchorUserId;
    /**
     * Read back from the arguments with a default of false; it decides whether the send button
     * works.
     */
    public boolean liveGiftEnabled;

    public static LiveGiftFragment newInstance(GiftResourceResponse response, GiftListBean giftListBean, String liveId, String anchorUserId, boolean liveGiftEnabled) {
        LiveGiftFragment fragment = new LiveGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gift", giftListBean);
        bundle.putString("liveId", liveId);
        bundle.putString("anchorUserId", anchorUserId);
        bundle.putBoolean("liveGiftEnabled", liveGiftEnabled);
        fragment.setArguments(bundle);
        fragment.cachedResponse = response;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveId = bundle.getString("liveId");
            anchorUserId = bundle.getString("anchorUserId");
            // If the arguments lack the flag, sending stays disabled.
            liveGiftEnabled = bundle.getBoolean("liveGiftEnabled", false);
        }
        super.onViewCreated(view, savedInstanceState);
        // Gifts are not asked for in a live room; sending waits until the room allows gifts.
        requestGiftButton.setVisibility(View.GONE);
        // Applied once, when the view is created. Changing the field later does not touch the
        // button.
        sendGiftButton.setEnabled(liveGiftEnabled);
    }

    /**
     * The list the panel handed over is shown at once; otherwise (and for a balance refresh) it is
     * asked for with the room and anchor.
     */
    @Override
    public void getGiftData(boolean isError) {
        // A normal load with a cached answer skips the network. An isError call always asks again,
        // which refreshes the cache and the balance.
        if (!isError && cachedResponse != null) {
            showGiftResponse(cachedResponse, false);
            return;
        }
        if (!isError)
            errorLayout.setVisibility(View.VISIBLE);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("isAddFriend", 0);
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("showPositions", "2");
        params.put("liveId", liveId);
        params.put("anchorId", anchorUserId);
        // On success the answer replaces cachedResponse. On failure only a normal load shows the
        // retry text, and a tap reloads with isError false.
        NetUtils.postChatData(this, 1, "gift", params, GiftResourceResponse.class, new HttpCallback<GiftResourceResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!isError) {
                    progressBar.setVisibility(View.GONE);
                    requestTextView.setVisibility(View.VISIBLE);
                    requestTextView.setOnClickListener(v -> {
                        progressBar.setVisibility(View.VISIBLE);
                        requestTextView.setVisibility(View.GONE);
                        getGiftData(false);
                    });
                }
            }

            @Override
            public void onSuccess(GiftResourceResponse response) {
                cachedResponse = response;
                showGiftResponse(response, isError);
            }
        });
    }

    public final void showGiftResponse(GiftResourceResponse response, boolean isError) {
        resourceResponse = response;
        errorLayout.setVisibility(View.GONE);
        requestTextView.setVisibility(View.GONE);
        // Unlike the fan-club tab, the whole list is shown without filtering. A missing or empty
        // list leaves the pager and the balance unchanged.
        if (response.getResponseBean() != null && response.getResponseBean().getGiftList() != null && response.getResponseBean().getGiftList().size() > 0) {
            if (!isError)
                setViewPagerData(response.getResponseBean().getGiftList());
            balanceView.setText(response.getResponseBean().getDiamond() + "");
        }
    }

    /**
     * Each action except requestGift goes straight to listener. A null listener throws on the
     * first forwarded call.
     */
    public void setGiftListener(GiftListener listener) {
        setGiftActionListener(new GiftActionListener() {
            @Override
            public void requestGift(GiftListBean giftBean) {
                // No asking for gifts in a live room: the button is hidden in onViewCreated.
                requestGiftButton.setVisibility(View.GONE);
            }

            @Override
            public void showBanner(GiftListBean giftBean) {
                listener.showBanner(giftBean);
            }

            @Override
            public void sendGift(GiftListBean giftBean, int num) {
                listener.sendGift(giftBean, num);
            }

            @Override
            public void dismiss() {
                listener.dismiss();
            }

            @Override
            public void changeCloseNum(GiftListBean giftBean, int num, double closeRate) {
                listener.changeCloseNum(giftBean, num, closeRate);
            }
        });
    }

    /**
     * Implemented by the room. It has the same methods as FansGiftFragment.GiftListener but is a
     * separate type, so one room object must implement both to serve both tabs.
     */
    public interface GiftListener {
        void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate);

        void showBanner(GiftListBean giftListBean);

        void dismiss();

        void sendGift(GiftListBean giftListBean, int lastGiftNumber);
    }
}
