package picker;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.Locale;

/**
 * The grid of the publish screen's picker. A null item is the camera cell; the others show the
 * picture (a video with its length) and a selector that is filled when the item is chosen.
 */
public class CoverVideoView extends BaseQuickAdapter<Photo, BaseViewHolder> {

    public CoverVideoView() {
        super(R.layout.item_picker_photo);
        addChildClickViewIds(R.id.iv_photo, R.id.fl_camera, R.id.v_selector);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Photo item) {
        boolean camera = item == null;
        helper.setGone(R.id.fl_camera, !camera);
        helper.setGone(R.id.iv_photo, camera);
        helper.setGone(R.id.v_selector, camera);
        helper.setGone(R.id.tv_duration, camera || item.duration <= 0);
        if (camera) {
            return;
        }
        GlideImageLoader.loadNoTransform(getContext(), item.uri != null ? item.uri : item.path, (ImageView) helper.getView(R.id.iv_photo));
        helper.getView(R.id.v_selector).setSelected(item.selected);
        if (item.duration > 0) {
            long seconds = item.duration / 1000;
            helper.setText(R.id.tv_duration, String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
