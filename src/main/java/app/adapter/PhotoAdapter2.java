/*
 * Shows a picked-photo grid in which a null list entry becomes an add tile and every other Photo
 * becomes a photo tile with rounded corners. Taps on the delete, add and photo views are
 * registered as child clicks for the host to handle.
 */
package app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

public class PhotoAdapter2 extends BaseDelegateMultiAdapter<Photo, BaseViewHolder> {
    public static int ITEM_TYPE_ADD = 0;
    public static int ITEM_TYPE_PHOTO = 1;

    public PhotoAdapter2() {
        //多布局
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Photo>() {
            @Override
            public int getItemType(List<? extends Photo> data, int position) {
                //判断数据是添加图片还是本地图片
                if (data.get(position) == null) {
                    return ITEM_TYPE_ADD;
                } else {
                    return ITEM_TYPE_PHOTO;
                }
            }
        });

        getMultiTypeDelegate().addItemType(ITEM_TYPE_ADD, R.layout.item_bind_invite_upload_photo_add)
                .addItemType(ITEM_TYPE_PHOTO, R.layout.item_bind_invite_upload_photo);

        addChildClickViewIds(R.id.delete_iv, R.id.add_photo_fl, R.id.iv_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, Photo item) {

        // Add tiles have nothing to bind and their item is null. A photo with an empty path gets
        // no image load.
        if (helper.getItemViewType() == ITEM_TYPE_ADD) {
            return;
        }
        if ( item!=null && !TextUtils.isEmpty(item.path)) {
            GlideImageLoader.loadRoundedAll(getContext(),item.path,helper.getView(R.id.iv_photo),10);
        }
    }
}
