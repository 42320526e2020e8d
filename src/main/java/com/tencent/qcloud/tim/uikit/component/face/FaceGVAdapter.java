package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;

/**
 * Grid of GIF emoji (the GIF search results): each cell of the given item layout shows its emoji's
 * image, loaded from the emoji's address.
 */
public class FaceGVAdapter extends BaseQuickAdapter<Emoji, BaseViewHolder> {

    public FaceGVAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Emoji emoji) {
        ImageView image = holder.getView(R.id.imageView);
        Glide.with(image).load(emoji.getImageUrl()).into(image);
    }
}
