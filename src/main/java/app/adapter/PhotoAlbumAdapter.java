/*
 * Binds each uploaded photo into a cell, loading it with rounded corners and showing its review
 * status, while taps on the delete icon are reported as child clicks.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.PhotoAlbumResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class PhotoAlbumAdapter extends BaseQuickAdapter<PhotoAlbumResponse.PhotoAlbum, BaseViewHolder>{

    public PhotoAlbumAdapter() {
        super(R.layout.item_my_photo);
        // Registers the delete icon so that the library passes its taps to the adapter's child
        // click listener.
        addChildClickViewIds(R.id.delete_iv);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoAlbumResponse.PhotoAlbum photoAlbum) {
        ImageView iv = helper.getView(R.id.photo_iv);
        GlideImageLoader.loadRoundedPlaceholder(getContext(), photoAlbum.getImageUrl(), iv,5);
        // 添加一个认证状态  1.认证通过（隐藏消失） 2.认证中 （邀测审核中）3：审核不通过
        String verifyState = photoAlbum.getVerifyState();
        // Status 1 clears and hides the label, 2 shows the under-review text and 3 the rejected
        // text; any other value leaves the label as it is.
        switch (verifyState) {
            case "1": {
                helper.setText(R.id.apply_state, "");
                helper.setVisible(R.id.apply_state,false);
                break;
            }
            case "2": {
                helper.setText(R.id.apply_state, "审核中");
                helper.setVisible(R.id.apply_state,true);
                break;
            }
            case "3": {
                helper.setText(R.id.apply_state,"审核不通过");
                helper.setVisible(R.id.apply_state,true);
                break;
            }
        }
    }
}
