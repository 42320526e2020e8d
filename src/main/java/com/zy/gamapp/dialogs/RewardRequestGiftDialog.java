/*
 * A centered popup for one requested gift, showing its title, text and image. setGiftInfo stores
 * the four values, and onCreate reads them when the view is built. The send button shows the price
 * and ends in the listener's onSendClick.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * One gift that is asked for: its picture, the text and its price on the send button. Send calls
 * the listener and closes the dialog.
 */
public class RewardRequestGiftDialog extends CenterPopupView {
    public String title;
    public String content;
    public String imageUrl;
    /**
     * Nullable. A null amount leaves the send button without a price.
     */
    public Double amount;
    public OnRewardRequestGiftClickListener listener;

    public interface OnRewardRequestGiftClickListener {
        void onSendClick();
    }

    public RewardRequestGiftDialog(Context context) {
        super(context);
    }

    public void setGiftInfo(String title, String content, String imageUrl, Double amount) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.amount = amount;
    }

    public void setOnRewardRequestGiftClickListener(OnRewardRequestGiftClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_reward_request_gift;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        GlideImageLoader.loadNoTransform(getContext(), imageUrl, (ImageView) findViewById(R.id.iv_gift));
        TextView send = findViewById(R.id.tv_send);
        // A null amount gives just "赠送". Otherwise intValue cuts off the fraction, e.g. 9.9 shows
        // "赠送（9金币）".
        send.setText(amount == null ? "赠送" : "赠送（" + amount.intValue() + "金币）");
        // The listener runs before dismiss. With no listener set, send only closes the popup.
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendClick();
            }
            dismiss();
        });
    }
}
