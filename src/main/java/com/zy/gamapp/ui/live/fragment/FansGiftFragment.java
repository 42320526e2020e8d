/*
 * Shows only the fan-club gifts of a live room's gift list and passes the panel's gift actions on
 * to the room. newInstance puts the gift, room, anchor and id list into the arguments.
 * onViewCreated reads them back before the base fragment sets itself up. getGiftData either reuses
 * cachedResponse or posts a "gift" request with the room and anchor, and showGiftResponse filters
 * that answer by giftIds before filling the pager and the balance. setGiftListener links the base
 * fragment's actions to a GiftListener, so it must be called before a gift is sent.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Fan-club tab of a live room's gift panel: of the room's gift list only the fan-club gifts (the
 * ids the room passes); a send is handed to the room through the listener.
 */
public class FansGiftFragment extends GiftFragment {

    /**
     * The last answer fetched. A call to getGiftData with isError false reuses it instead of
     * asking again.
     */
    public GiftResourceResponse cachedResponse;
    public String liveId;
    public String anchorUserId;
    /**
     * The fan-club gift ids. Null means no filter, so every gift in the answer is shown.
     */
    public List<Integer> giftIds;

    public static FansGiftFragment newInstance(GiftListBean giftListBean, String liveId, String anchorUserId, List<Integer> giftIds) {
        FansGiftFragment fragment = new FansGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gift", giftListBean);
        bundle.putString("liveId", liveId);
        bundle.putString("anchorUserId", anchorUserId);
        // A null list is left out of the arguments. The field is also set directly, so it is ready
        // without reading the arguments back.
        if (giftIds != null)
            bundle.putIntegerArrayList("giftIds", new ArrayList<>(giftIds));
        fragment.setArguments(bundle);
        fragment.giftIds = giftIds;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveId = bundle.getString("liveId");
            anchorUserId = bundle.getString("anchorUserId");
            // The list set in newInstance wins. A fragment rebuilt from its arguments alone gets
            // the list back here, or keeps null if none was passed.
            if (giftIds == null)
                giftIds = bundle.getIntegerArrayList("giftIds");
        }
        // Runs after the fields are read, so the base fragment's setup already sees liveId and
        // anchorUserId.
        super.onViewCreated(view, savedInstanceState);
        // Gifts are not asked for in a live room.
        requestGiftButton.setVisibility(View.GONE);
    }

    /**
     * The room's list is asked for with the room and anchor, then cut down to the fan-club gifts.
     */
    @Override
    public void getGiftData(boolean isError) {
        // A normal load with a cached answer shows that answer without a request. An isError call
        // always asks again, refreshing the cache but, through showGiftResponse, only the balance.
        if (!isError && cachedResponse != null) {
            showGiftResponse(cachedResponse, false);
            return;
        }
        // The error layout is shown only during a normal load; showGiftResponse hides it again.
        if (!isError)
            errorLayout.setVisibility(View.VISIBLE);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("isAddFriend", 0);
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("showPositions", "2");
        params.put("liveId", liveId);
        params.put("anchorId", anchorUserId);
        // On success the answer replaces cachedResponse. On failure only a normal load offers a
        // retry, and a tap reruns this method with isError false; a failed isError call changes
        // nothing.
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
        List<GiftListBean> fansGifts = new ArrayList<>();
        if (response.getResponseBean() != null && response.getResponseBean().getGiftList() != null) {
            for (GiftListBean gift : response.getResponseBean().getGiftList()) {
                // For example, with giftIds [3, 7] and an answer holding gifts 3, 5 and 7, only
                // gifts 3 and 7 reach the pager.
                if (giftIds == null || giftIds.contains(gift.getId())) {
                    fansGifts.add(gift);
                }
            }
        }
        // If no gift matches, the pager and the balance stay as they were. With a match, an
        // isError call updates only the balance.
        if (fansGifts.size() > 0) {
            if (!isError)
                setViewPagerData(fansGifts);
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
                // No asking for fan-club gifts: the button is hidden in onViewCreated.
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

    public interface GiftListener {
        void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate);

        void showBanner(GiftListBean giftListBean);

        void dismiss();

        void sendGift(GiftListBean giftListBean, int lastGiftNumber);
    }
}
