package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

/**
 * A user's moments as tiles of the layout given (iv_img, play): a photo moment (momentType "1")
 * shows its first photo, a video moment its cover with the play mark. Pages load more.
 */
public class DynamicMomentAdapter extends BaseQuickAdapter<MomentData, BaseViewHolder> implements LoadMoreModule {

    public DynamicMomentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, MomentData item) {
        boolean photo = "1".equals(item.getMomentType());
        List<String> urls = item.getUrl();
        String cover = photo
                ? (urls == null || urls.isEmpty() ? null : urls.get(0))
                : (TextUtils.isEmpty(item.getVideoCoverUrl()) && urls != null && !urls.isEmpty() ? urls.get(0) : item.getVideoCoverUrl());
        GlideImageLoader.loadWithContext(getContext(), (ImageView) holder.getView(R.id.iv_img), cover);
        holder.setGone(R.id.play, photo);
    }
}
