package com.zy.gamapp.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.zy.gamapp.ui.dynamic.PhotoInfo;

/**
 * Loads the pictures of the image viewer: a URL or path, or the picture of an ImageBean (moment
 * image) or PhotoInfo (picked photo), fitted into the page.
 */
public class ImageViewerLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Object source = uri;
        if (uri instanceof ImageBean) {
            source = ((ImageBean) uri).getUrl();
        } else if (uri instanceof PhotoInfo) {
            source = ((PhotoInfo) uri).getPath();
        }
        Glide.with(imageView).load(source).fitCenter().into(imageView);
    }
}
