/*
 * Keeps the page's ImageView as a typed field, so binding code can load a picture without casting
 * itemView.
 */
package com.widget.banner.holder;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner page that is one picture.
 */
public class ImageBannerHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageBannerHolder(@NonNull ImageView view) {
        super(view);
        this.imageView = view;
    }
}
