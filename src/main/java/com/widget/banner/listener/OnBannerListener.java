package com.widget.banner.listener;

import android.view.View;

/**
 * A click on a banner page: its data, its position in the data list, and the page's view.
 */
public interface OnBannerListener<T> {

    void onBannerClick(T data, int position, View itemView);
}
