/*
 * Shows up to MAX_HEADS round avatars in a row, each overlapping the one before it. Both setData
 * forms collect image URLs and pass them to showHeads, which rebuilds the row from scratch and
 * loads each image with Glide.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zy.gamapp.family.FamilyMemberListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel's recipient strip: the avatars of the family members (or the one CP) a gift goes
 * to, overlapping in a row; at most MAX_HEADS are drawn.
 */
public class FamilyGiftMemberHeadListView extends LinearLayout {

    public static final int MAX_HEADS = 5;

    public FamilyGiftMemberHeadListView(Context context) {
        this(context, null);
    }

    public FamilyGiftMemberHeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** The selected members; null or empty clears the strip. */
    public void setData(List<FamilyMemberListItem> members) {
        // Every member must have a user base; the list is cut to MAX_HEADS only when the avatars
        // are drawn.
        List<String> heads = new ArrayList<>();
        if (members != null) {
            for (FamilyMemberListItem member : members) {
                heads.add(member.getUserBase().getHeadImgUrl());
            }
        }
        showHeads(heads);
    }

    /** A single recipient's avatar. */
    public void setData(String headImgUrl) {
        List<String> heads = new ArrayList<>();
        // A null URL still gets an avatar view here.
        heads.add(headImgUrl);
        showHeads(heads);
    }

    private void showHeads(List<String> heads) {
        // The row is cleared first, so repeated calls replace the avatars instead of adding to
        // them.
        removeAllViews();
        int size = dp(24);
        int overlap = dp(8);
        for (int i = 0; i < heads.size() && i < MAX_HEADS; i++) {
            ImageView head = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // A negative left margin pulls each avatar 8dp over the one before it; five 24dp
                // avatars take 24 + 4 × 16 = 88dp.
                params.leftMargin = -overlap;
            }
            addView(head, params);
            Glide.with(head).load(heads.get(i)).apply(RequestOptions.circleCropTransform()).into(head);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates; for example, 24dp at density 2.75 gives 66 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
