/*
 * Shows a gift-bag icon with a small white count of gifts left out of the total at its bottom
 * centre. The constructor builds both children and starts the view hidden, so nothing shows until
 * setData gets details whose bag still has a balance.
 */
package com.tencent.qcloud.tim.uikit.modules.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails;

/**
 * The family's airdrop on the chat screen: the gift bag's icon with the gifts still to grab;
 * hidden when there is none or it is empty.
 */
public class AirdropView extends FrameLayout {

    /**
     * The count label placed over the icon's bottom centre.
     */
    private final TextView countView;

    public AirdropView(Context context) {
        this(context, null);
    }

    public AirdropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_airdrop_nor);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        countView = new TextView(context);
        countView.setTextColor(Color.WHITE);
        countView.setTextSize(10);
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setVisibility(GONE);
    }

    public void setData(@Nullable AirdropDetails details) {
        // Null details, no bag, or a balance of zero or less all hide the view and leave the count
        // text unchanged.
        if (details == null || details.getGiftBag() == null || details.getGiftBag().getGiftBalanceCount() <= 0) {
            setVisibility(GONE);
            return;
        }
        AirdropDetails.GiftBag bag = details.getGiftBag();
        // For example, 3 gifts left of 10 reads "3/10".
        countView.setText(bag.getGiftBalanceCount() + "/" + bag.getGiftCount());
        setVisibility(VISIBLE);
    }
}
