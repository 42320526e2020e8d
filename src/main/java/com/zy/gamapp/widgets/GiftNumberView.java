/*
 * Builds a horizontal, rounded strip in code: an avatar, a two-line title, the gift picture and a
 * large count. The child views are created once in the constructor and kept in final fields.
 * bindGift only changes their content and the background colour, so one strip can be rebound for
 * each send.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The strip that slides in when a gift is sent in a chat, call or profile: the sender's avatar and
 * name, the gift's name and picture, and "x N". Sent gifts get a pink strip, received ones a purple.
 */
public class GiftNumberView extends LinearLayout {

    private final ImageView headView;
    private final TextView titleView;
    private final ImageView giftView;
    private final TextView numberView;
    /**
     * Kept as a field so that bindGift can recolour the same drawable instead of setting a new
     * background.
     */
    private final GradientDrawable background = new GradientDrawable();

    public GiftNumberView(Context context) {
        this(context, null);
    }

    public GiftNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(4);
        // The right padding is wider than the rest so the count does not touch the rounded end.
        setPadding(pad, pad, dp(12), pad);
        // The tallest child is the 40dp gift picture, so with 4dp top and bottom padding a
        // wrap-content strip is 48dp tall, and 22dp corners make the ends nearly half-round.
        background.setCornerRadius(dp(22));
        setBackground(background);

        headView = new ImageView(context);
        addView(headView, new LayoutParams(dp(36), dp(36)));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dp(6);
        addView(titleView, titleParams);

        giftView = new ImageView(context);
        LayoutParams giftParams = new LayoutParams(dp(40), dp(40));
        giftParams.leftMargin = dp(6);
        addView(giftView, giftParams);

        numberView = new TextView(context);
        numberView.setTextColor(Color.parseColor("#FFE36B"));
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        LayoutParams numberParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numberParams.leftMargin = dp(4);
        addView(numberView, numberParams);
    }

    /**
     * Fills the strip for one send; isMine marks the current user as the sender.
     */
    public void bindGift(boolean isMine, String nickName, String headUrl, String giftName, String giftUrl, int giftNum) {
        // Both colours carry an alpha byte, so the strip is partly see-through; the first is used
        // when isMine is true, the second otherwise.
        background.setColor(Color.parseColor(isMine ? "#CCFB517A" : "#CCA177FE"));
        // Two lines: the sender's name, then the send text with the gift's name; by Java string
        // concatenation, a null name shows as the text null.
        titleView.setText(nickName + "\n送出 " + giftName);
        // Example: a giftNum of 3 shows x3.
        numberView.setText("x" + giftNum);
        // Only the avatar is circle-cropped; the gift picture keeps its own shape.
        Glide.with(headView).load(headUrl).apply(RequestOptions.circleCropTransform()).into(headView);
        Glide.with(giftView).load(giftUrl).into(giftView);
    }

    private int dp(int value) {
        // Converts dp to pixels, truncating to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
