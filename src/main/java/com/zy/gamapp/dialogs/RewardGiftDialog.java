/*
 * A centered popup listing gifts in a three-column grid. Each cell shows the gift's title, its
 * price in coins and its static image. The list and the listener are set before showing, and
 * onCreate builds the adapter over giftData.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts the other user asked for in the chat; tapping one sends it (the listener) and closes
 * the dialog.
 */
public class RewardGiftDialog extends CenterPopupView {
    /**
     * Starts as an empty list, so the grid shows no cells if setGiftData is never called.
     */
    public List<GiftListBean> giftData = new ArrayList<>();
    public OnRewardGiftClickListener listener;

    public interface OnRewardGiftClickListener {
        void onRewardGiftClick(GiftListBean gift);
    }

    public RewardGiftDialog(Context context) {
        super(context);
    }

    public void setGiftData(List<GiftListBean> data) {
        giftData = data;
    }

    public void setOnRewardGiftClickListener(OnRewardGiftClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_reward_gift;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView rv = findViewById(R.id.rv_gift);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter is handed the giftData list object itself, not a copy of its contents.
        BaseQuickAdapter<GiftListBean, BaseViewHolder> adapter = new BaseQuickAdapter<GiftListBean, BaseViewHolder>(R.layout.item_reward_gift, giftData) {
            @Override
            protected void convert(BaseViewHolder holder, GiftListBean item) {
                holder.setText(R.id.tv_gift_name, item.getTitle())
                        .setText(R.id.tv_gift_price, item.getDiamond() + "金币");
                GlideImageLoader.loadNoTransform(getContext(), item.getStaticImgUrl(), (ImageView) holder.getView(R.id.iv_gift));
            }
        };
        // The tapped gift is read from giftData at the clicked position. The listener runs before
        // dismiss, and with no listener a tap only closes the dialog.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onRewardGiftClick(giftData.get(position));
            }
            dismiss();
        });
        rv.setAdapter(adapter);
    }
}
