/*
 * Declares a single callback that hands a list of HomeTop items to whoever implements it.
 */
package com.zy.gamapp.ui.home.topview;

import com.zy.gamapp.model.HomeTop;

import java.util.ArrayList;

public interface TopViewCallback {

    /**
     * 设置顶部数据
     */
    void setData(ArrayList<HomeTop> homeTopList);

}
