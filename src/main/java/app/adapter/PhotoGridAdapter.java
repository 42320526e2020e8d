package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * A row of photo thumbnails (URLs), rounded; used by the chat's user card.
 */
public class PhotoGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoGridAdapter() {
        super(R.layout.item_chat_user_info_photo);
    }

    @Override
    public void convert(BaseViewHolder holder, String url) {
        GlideImageLoader.loadRoundedAll(getContext(), url, (ImageView) holder.getView(R.id.iv_photo), 8);
    }
}
