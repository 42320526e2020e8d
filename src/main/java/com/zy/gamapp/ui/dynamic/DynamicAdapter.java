/*
 * Drives a moments feed in a RecyclerView with two item providers, choosing one per row from the
 * moment's type. A row whose type string is exactly "2" goes to the video provider. Every other
 * row goes to the image-grid provider, which receives the photo-click listener passed to the
 * constructor. Taps on the two registered child views reach whatever item-child-click listener the
 * host sets, and the LoadMoreModule hook adds paging at the end of the list.
 */
package com.zy.gamapp.ui.dynamic;

import android.view.ViewGroup;

import app.dynamic.provider.ImageGridProvider;
import app.dynamic.provider.VideoProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;

import java.util.List;

/**
 * The moments feed: text/picture moments (ImageGridProvider, type 1) and video moments
 * (VideoProvider, type 2) under the author's header, whose 关注 (tvFollow) and 喜欢/搭讪 (llWomenHi)
 * reach the item child click listener.
 */
public class DynamicAdapter extends BaseProviderMultiAdapter<MomentData> implements LoadMoreModule {

    public interface PhotoClickListener {
        void onPhotoClick(ViewGroup parent, int position, String url, List<ImageBean> urlList, MomentData moment);
    }

    public interface ClickDynamicListener {
        void onDynamicClick(MomentData moment);
    }

    public ClickDynamicListener clickDynamicListener;

    public DynamicAdapter(PhotoClickListener photoClickListener) {
        addItemProvider(new ImageGridProvider(photoClickListener));
        addItemProvider(new VideoProvider());
        // Only views with these two ids raise item-child clicks, so the host's listener must tell
        // them apart by view id.
        addChildClickViewIds(R.id.tvFollow, R.id.llWomenHi);
    }

    @Override
    public int getItemType(List<? extends MomentData> data, int position) {
        // Calling equals on the literal keeps a null momentType from throwing; such a row falls to
        // type 1, the image grid.
        return "2".equals(data.get(position).getMomentType()) ? 2 : 1;
    }

    public ClickDynamicListener getClickDynamicListener() {
        return clickDynamicListener;
    }

    public void setClickDynamicListener(ClickDynamicListener clickDynamicListener) {
        this.clickDynamicListener = clickDynamicListener;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
