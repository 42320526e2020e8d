package com.zy.gamapp.widgets.assninegridview;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;

import java.util.List;

/**
 * Takes a tap on a picture of a grid instead of the grid's picture viewer.
 */
public interface OnPhotoItemClickListener {
    void onPhotoItemClick(Context context, ViewGroup parent, int position, List<ImageBean> imageInfo);
}
