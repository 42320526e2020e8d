package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.ui.dynamic.PhotoInfo;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * The thumbnail strip under a profile banner: one thumbnail a banner page (the cover video shows
 * its cover), the one at the banner's position framed.
 */
public class PhotoInfoAdapter extends BaseQuickAdapter<PhotoInfo, BaseViewHolder> {

    private int position;

    public PhotoInfoAdapter() {
        super(R.layout.item_photo_info);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhotoInfo item) {
        String image = item.getUrl() != null && !item.getUrl().isEmpty() ? item.getUrl() : item.getPath();
        GlideImageLoader.loadRoundedAll(getContext(), image, (ImageView) helper.getView(R.id.iv_photo_thumb), 6);
        helper.setVisible(R.id.v_photo_frame, helper.getBindingAdapterPosition() - getHeaderLayoutCount() == position);
        helper.setGone(R.id.iv_photo_play, item.getUrl() == null || item.getUrl().isEmpty());
    }

    public void setPosition(int position) {
        int old = this.position;
        this.position = position;
        // Only thumbnails are redrawn: past the data sits the add footer, whose one view a change
        // animation can't take twice.
        if (old < getData().size()) {
            notifyItemChanged(old + getHeaderLayoutCount());
        }
        if (position < getData().size()) {
            notifyItemChanged(position + getHeaderLayoutCount());
        }
    }
}
