/*
 * Handles a tap on a grid image by passing it to a registered OnPhotoItemClickListener or, when
 * none is set, by opening a full-screen image viewer popup. The viewer gets the URLs of every
 * image the adapter holds and starts at the tapped position. It keeps its source view pointed at
 * the grid child for whichever page is being shown.
 */
package com.zy.gamapp.widgets.assninegridview;

import android.graphics.Color;
import app.callback.PopupActionListener;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :
 * 使用点击事件的九宫格适配器
 */

public class AssNineGridViewClickAdapter extends AssNineGridViewAdapter {

    /**
     * When non-null, this listener replaces the built-in viewer completely; setting it back to
     * null restores the popup.
     */
    private OnPhotoItemClickListener onPhotoItemClickListener;

    public AssNineGridViewClickAdapter(Context context, List<ImageBean> imageInfo) {
        super(context, imageInfo);
    }

    /**
     * Reused for every click: it is cleared and refilled each time, so it holds only the current
     * imageInfo URLs, in grid order.
     */
    private List<Object> objectList = new ArrayList<>();

    @Override
    public void onImageItemClick(Context context, ViewGroup parent, int position, List<ImageBean> imageInfo) {
        if (onPhotoItemClickListener != null) {
            onPhotoItemClickListener.onPhotoItemClick(context, parent, position, imageInfo);
        } else {
            MyImageViewerPopupView imageViewer = new CustomImageViewerPopup(context);

            if (objectList != null) {
                objectList.clear();
                for (ImageBean s : imageInfo) {
                    objectList.add(s.getUrl());
                }
            }
            imageViewer.setImageUrls(objectList);
            // The tapped grid child becomes the viewer's source view; the cast assumes the
            // parent's children are ImageViews, as DynamicImageView's are.
            imageViewer.setSrcView((ImageView) parent.getChildAt(position), position);
            imageViewer.setImageLoader(new ImageViewerLoader());
            imageViewer.isShowSaveButton(false);
            imageViewer.isShowIndicator(false);
            // getChildAt returns null for an index past the last child, so with five images and
            // three grid cells, paging to the fourth image passes null to updateSrcView.
            imageViewer.setSrcViewUpdateListener(new PopupActionListener() {
                @Override
                public void onItemSelected(BasePopupView popupView, int position) {
                    if (parent != null)
                    ((MyImageViewerPopupView) popupView).updateSrcView((ImageView) parent.getChildAt(position));
                }
            });
            new XPopup.Builder(context)
                    .navigationBarColor(Color.BLACK)
                    .asCustom(imageViewer)
                    .show();
        }
    }

    public void setOnPhotoItemClickListener(OnPhotoItemClickListener onPhotoItemClickListener) {
        this.onPhotoItemClickListener = onPhotoItemClickListener;
    }
}
