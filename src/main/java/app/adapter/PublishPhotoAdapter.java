/*
 * Drives a grid of photos chosen for a post, where a null list entry marks the slot for adding
 * more. getItemType routes each entry to one of two providers by type: the photo provider loads
 * the image with rounded corners, and the add provider only inflates its layout. Delete, add and
 * photo taps are reported through the adapter's child click listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

public class PublishPhotoAdapter extends BaseProviderMultiAdapter<Photo> {
    public static int TYPE_PHOTO = 1;
    public static int TYPE_ADD = 0;

    public PublishPhotoAdapter() {
        addItemProvider(new PhotoProvider());
        addItemProvider(new AddPhotoProvider());
        addChildClickViewIds(R.id.delete_iv, R.id.add_iv, R.id.iv_photo);
    }


    /**
     * The returned value selects the provider whose getItemViewType equals it.
     */
    @Override
    public int getItemType(List<? extends Photo> list, int i) {
        // a null entry stands for the "add photo" slot
        if (list.get(i) == null) {
            return TYPE_ADD;
        }
        return TYPE_PHOTO;
    }


    public static class PhotoProvider extends BaseItemProvider<Photo> {

        @Override
        public int getItemViewType() {
            return TYPE_PHOTO;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dynamic_publish_photo;
        }

        @Override
        public void convert(BaseViewHolder holder, Photo item) {
            if (item == null) {
                return;
            }
            // An empty path leaves the view without a new image, and 8 is passed to the loader as
            // the corner radius.
            if (!TextUtils.isEmpty(item.path)) {
                GlideImageLoader.loadRoundedAll(getContext(), item.path, (ImageView) holder.getView(R.id.iv_photo),8);
            }
        }
    }

    public static class AddPhotoProvider extends BaseItemProvider<Photo> {

        @Override
        public int getItemViewType() {
            return TYPE_ADD;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_dynamic_publish_photo;
        }

        /**
         * The add slot has no data to bind, so its layout is used as inflated.
         */
        @Override
        public void convert(BaseViewHolder holder, Photo item) {

        }
    }
}
