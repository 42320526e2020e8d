package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The app's sliding tab strip (flyco SlidingTabLayout) that keeps the pager it was bound to, so
 * that its screen can tell whether the tabs are set up yet.
 */
public class CustomTabLayout extends SlidingTabLayout {

    /** The pager of the tabs; null until setViewPager. */
    public ViewPager viewPager;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setViewPager(ViewPager vp, String[] titles) {
        super.setViewPager(vp, titles);
        viewPager = vp;
    }
}
