package com.zy.gamapp.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 标准的RecyclerAdapter基类
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
