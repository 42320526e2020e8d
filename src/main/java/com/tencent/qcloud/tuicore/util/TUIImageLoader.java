package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tencent.qcloud.tuicore.transform.CircleBorderTransformation;

/**
 * Picture loading for the TUI views, over Glide.
 */
public class TUIImageLoader {

    public static void loadImage(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * A round avatar with a thin white ring, as in the overlapping avatar rows.
     */
    public static void loadCircleBorderImg(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model)
                .transform(new CircleBorderTransformation(ConvertUtils.dp2px(1), Color.WHITE))
                .into(imageView);
    }
}
