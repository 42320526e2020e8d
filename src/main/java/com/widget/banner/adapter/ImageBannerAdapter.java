/*
 * Builds every banner page the same way, since viewType is ignored: a new ImageView sized to fill
 * its parent, wrapped in an ImageBannerHolder. The base adapter still turns pager positions into
 * data positions before onBindView sees them.
 */
package com.widget.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.widget.banner.holder.ImageBannerHolder;

import java.util.List;

/**
 * Banner adapter whose pages are pictures filling the banner; subclasses load each picture in
 * onBindView.
 */
public abstract class ImageBannerAdapter<T> extends BannerBaseAdapter<T, ImageBannerHolder> {

    public ImageBannerAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public ImageBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the picture until it covers the whole page, cutting off what
        // overflows instead of leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageBannerHolder(imageView);
    }
}
