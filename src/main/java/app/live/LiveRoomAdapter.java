package app.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * The live rooms of the live list, two a row: the anchor's picture, the room name and the anchor.
 */
public class LiveRoomAdapter extends BaseQuickAdapter<LiveRoomResponse.LiveRooms, BaseViewHolder> implements LoadMoreModule {

    public LiveRoomAdapter() {
        super(R.layout.item_live_room);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveRoomResponse.LiveRooms item) {
        GlideImageLoader.loadOriginalSize(getContext(), item.getHeadImgUrl(), holder.getView(R.id.liveRoomCover));
        holder.setText(R.id.liveRoomName, item.getLiveName());
        holder.setText(R.id.liveRoomNick, item.getNickName());
    }
}
