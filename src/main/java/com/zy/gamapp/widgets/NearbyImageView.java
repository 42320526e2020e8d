/*
 * Fills a horizontal row with up to maxItem thumbnail ImageViews on each setData call, replacing
 * the previous ones. Size, spacing and limit come from the setters and only take effect on the
 * next setData. Glide crops each picture to the square and rounds its corners.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

/**
 * A strip of a user's album thumbnails in a nearby-list row: at most maxItem square pictures of
 * itemWidth pixels, spacing pixels apart, with rounded corners.
 */
public class NearbyImageView extends LinearLayout {

    private int itemWidth;
    private int spacing;
    private int maxItem = 3;

    public NearbyImageView(Context context) {
        this(context, null);
    }

    public NearbyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Default width is 23dp, e.g. 46px at density 2; spacing starts at 0.
        itemWidth = Math.round(23 * context.getResources().getDisplayMetrics().density);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setMaxItem(int maxItem) {
        this.maxItem = maxItem;
    }

    /** Shows the first maxItem pictures of these URLs. */
    public void setData(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int count = Math.min(maxItem, urls.size());
        // The corner radius is a sixth of the width, at least 1px: a 46px width gives 7px.
        int radius = Math.max(1, itemWidth / 6);
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(itemWidth, itemWidth);
            if (i > 0) {
                // Only the gaps between pictures get spacing, none before the first.
                lp.leftMargin = spacing;
            }
            addView(image, lp);
            Glide.with(image).load(urls.get(i)).transform(new CenterCrop(), new RoundedCorners(radius)).into(image);
        }
    }
}
