package app.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * The row of followed anchors who are live now, above the live and party lists.
 */
public class LikeLiverAdapter extends BaseQuickAdapter<LiveRoomResponse.LikeLiver, BaseViewHolder> {

    public LikeLiverAdapter() {
        super(R.layout.item_like_liver);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveRoomResponse.LikeLiver item) {
        GlideImageLoader.loadCircleSmall(getContext(), item.getHeadImgUrl(), holder.getView(R.id.likeLiverHead));
        holder.setText(R.id.likeLiverName, item.getNickName());
    }
}
