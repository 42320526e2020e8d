/*
 * Binds the image part of a moment row inside the shared layout from MomentUserProvider.
 * convertContent fills a nine-grid with the moment's photos and a photo-count badge. A tap on a
 * cell goes through onPhotoClick to the PhotoClickListener given to the constructor, with the
 * tapped URL, the full list and the moment.
 */
package app.dynamic.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zy.gamapp.ui.dynamic.DynamicAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.widgets.assninegridview.AssNineGridView;
import com.zy.gamapp.widgets.assninegridview.AssNineGridViewClickAdapter;

import java.util.List;

/**
 * 说明：图片显示
 */
public class ImageGridProvider extends MomentUserProvider {

    /**
     * May be null; taps are then dropped by onPhotoClick.
     */
    public DynamicAdapter.PhotoClickListener photoClickListener;

    public ImageGridProvider(DynamicAdapter.PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_dynamic_image;
    }


    /**
     * The URL sent on is read from imagePathList at the tapped position, so position must lie
     * inside that list.
     */
    private void onPhotoClick(MomentData moment, Context context, ViewGroup parent, int position, List<ImageBean> imagePathList) {
        if (photoClickListener != null) {
            photoClickListener.onPhotoClick(parent, position, imagePathList.get(position).getUrl(), imagePathList, moment);
        }
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public void convertContent(BaseViewHolder helper, MomentData mMoment) {


        AssNineGridView mGridImage = helper.getView(R.id.auto_grid);

        // A null or empty photo list hides both the grid and the count badge.
        if (mMoment.getNewPhotos() == null || mMoment.getNewPhotos().size() <= 0) {
            mGridImage.setVisibility(View.GONE);
            helper.setVisible(R.id.groupPic, false);
        } else {
            mGridImage.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind, so a recycled row never keeps the previous
            // moment's photos or click closure.
            AssNineGridViewClickAdapter mAdapter = new AssNineGridViewClickAdapter(getContext(), mMoment.getNewPhotos());
            mAdapter.setOnPhotoItemClickListener((context, parent, position, imagePathList) -> {
                onPhotoClick(mMoment, context, parent, position, imagePathList);
            });
            mGridImage.setAdapter(mAdapter);

            helper.setText(R.id.tvPicNum, mMoment.getNewPhotos().size() + "张");
            // The badge shows only when there are more than nine photos. For example, 12 photos
            // gives "12张" and a visible badge, while 9 or fewer keep it hidden.
            helper.setVisible(R.id.groupPic, mMoment.getNewPhotos().size() > 9 ? true : false);
            mGridImage.setVisibility(View.VISIBLE);
        }
    }
}
