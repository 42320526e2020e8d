package com.zy.gamapp.ui.chat.chat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.model.responseBean.CpBean;
import com.zy.gamapp.model.responseBean.GiftListBean;

/**
 * "CP" tab of a group chat's gift panel: the group scene's gift list; a send goes to the CP picked
 * for it, through the host.
 */
public class GiftCpFragment extends GiftFragment {

    public static GiftCpFragment newInstance(GiftListBean giftListBean) {
        GiftCpFragment fragment = new GiftCpFragment();
        Bundle bundle = new Bundle();
        // a non-empty "bundle_data" makes the list request ask for the group scene
        bundle.putString("bundle_data", "cp");
        bundle.putSerializable("gift", giftListBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestGiftButton.setVisibility(View.GONE);
    }

    public void setGiftListener(GiftListener listener) {
        setGiftActionListener(new GiftActionListener() {
            @Override
            public void requestGift(GiftListBean giftBean) {
                // No asking for gifts on the CP tab: the button is hidden in onViewCreated.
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
        void onCpSelected(CpBean selectedCp);

        void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate);

        void sendGift(GiftListBean giftListBean, int lastGiftNumber);

        void showBanner(GiftListBean giftListBean);

        void dismiss();
    }
}
