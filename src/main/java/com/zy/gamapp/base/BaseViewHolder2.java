/*
 * A RecyclerView holder that stores its item position and rebinds its views each time the position
 * is set.
 */
package com.zy.gamapp.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 对于列表点击事件通用基础封装
 */
public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public int position;

    /**
     * The position is stored before bindView runs, so bindView reads the new value.
     */
    public void setPosition(int position) {
        this.position = position;
        bindView();
    }

    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindView();


    /**
     * 设置item点击事件
     */
    public void setItemClickListener(View.OnClickListener clickListener) {
        itemView.setOnClickListener(clickListener);
    }
}
