package com.zy.gamapp.widgets.assninegridview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;

import java.util.List;

/**
 * The pictures of a picture grid, the view each one is shown in, and what a tap on one does.
 */
public abstract class AssNineGridViewAdapter {

    protected Context context;
    private final List<ImageBean> imageInfo;

    public AssNineGridViewAdapter(Context context, List<ImageBean> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageBean> getImageInfo() {
        return imageInfo;
    }

    /** A new view for one picture of the grid: cropped to fill its cell. */
    public ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** The picture at index was tapped in parent (the grid). */
    public abstract void onImageItemClick(Context context, ViewGroup parent, int index, List<ImageBean> imageInfo);
}
