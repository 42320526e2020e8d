package com.widget.banner.listener;

/**
 * Page changes of a {@link com.widget.banner.Banner}, with positions in the adapter's data (not
 * the pager's, which holds two extra pages in infinite loop).
 */
public interface IndicatorListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
