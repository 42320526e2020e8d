/*
 * Adapter for a list of moments with load-more support, where each row's type comes from its
 * moment type string. Two item providers render the rows; the image provider also receives the
 * image-click callback passed to the constructor. A separate object callback can be set after
 * construction and read back through getItemListener. The delete view is registered for child
 * clicks so the hosting screen can handle deletion.
 */
package com.zy.gamapp.ui.dynamic;

import app.callback.ObjectCallback;
import app.dynamic.provider.MomentImageProvider;
import app.dynamic.provider.MomentVideoProvider;


import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import android.view.View;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;

import java.util.List;

public class MomentAdapter extends BaseProviderMultiAdapter<MomentData> implements LoadMoreModule {

    /**
     * Public and also settable; the host activity installs one that treats the passed object as a
     * MomentData and opens its video details.
     */
    public ObjectCallback itemListener;

    /**
     * The masking flag goes into a static field that both providers read. It therefore applies to
     * every adapter alive at the same time, and the most recently constructed adapter decides it.
     */
    public MomentAdapter(boolean isMasked, ImageClickListener multiImageSelectListener) {
        MomentImageProvider.interactionHidden = isMasked;
        addItemProvider(new MomentImageProvider(multiImageSelectListener));
        addItemProvider(new MomentVideoProvider());

        // Registering the delete view id routes taps on it to the child-click listener instead of
        // the item-click listener.
        addChildClickViewIds(R.id.tvDynamicDelete);
    }

    @Override
    public int getItemType(List<? extends MomentData> data, int position) {
        // Example: a type of "2" gives view type 2, while "1", "3" or any other string gives 1; a
        // null type throws NullPointerException, because switch on a String requires a non-null
        // value.
        switch (data.get(position).getMomentType()){
            case "2":
                return 2;
            case "1":
            default:
                return  1;
        }
    }

    public void setItemListener(ObjectCallback itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public ObjectCallback getItemListener() {
        return itemListener;
    }

    public interface ImageClickListener {
        void onImageClick(View view, int position, String url, List<ImageBean> urlList, MomentData data);
    }
}
