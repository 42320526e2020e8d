package com.widget.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.widget.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a {@link com.widget.banner.Banner}: holds the data list and, in infinite loop, shows
 * it with one extra page at each end (the last item before the first, the first after the last),
 * so that the banner can jump back without the user seeing it. Subclasses create and bind pages
 * with positions in the data list.
 */
public abstract class BannerBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mDatas = new ArrayList<>();
    private OnBannerListener<T> onBannerListener;
    private int increaseCount = 2;

    public BannerBaseAdapter(List<T> datas) {
        setDatas(datas);
    }

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getData(int position) {
        return mDatas.get(position);
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        this.onBannerListener = listener;
    }

    /** 2 while the banner loops without end (with more than one page), else 0. */
    public void setIncreaseCount(boolean isInfiniteLoop) {
        this.increaseCount = isInfiniteLoop ? 2 : 0;
    }

    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public boolean isLooping() {
        return increaseCount > 0 && getRealCount() > 1;
    }

    /** The data position of a pager position. */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        if (!isLooping()) {
            return position;
        }
        int realPosition = (position - 1) % realCount;
        return realPosition < 0 ? realPosition + realCount : realPosition;
    }

    @Override
    public int getItemCount() {
        return isLooping() ? getRealCount() + increaseCount : getRealCount();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int realPosition = getRealPosition(position);
        T data = mDatas.get(realPosition);
        if (holder.itemView != null) {
            holder.itemView.setOnClickListener(v -> {
                if (onBannerListener != null) {
                    onBannerListener.onBannerClick(data, realPosition, v);
                }
            });
        }
        onBindView(holder, data, realPosition, getRealCount());
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);
}
