/*
 * Binds one search result to a row with nickname, user ID and a circular avatar, and reports taps
 * on the message button through the child click listener. The party state is checked before the
 * live state, so a user in both shows only the party label and board.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamlib.base.ktx.AppUtils2;

public class UserSearchAdapter extends BaseQuickAdapter<UserBasesBean, BaseViewHolder> {
    public UserSearchAdapter() {
        super(R.layout.item_search_user);
        addChildClickViewIds(R.id.btn_message);
    }

    @Override
    public void convert(BaseViewHolder holder, UserBasesBean item) {
        holder
                .setText(R.id.tv_nick_name, item.getNickName())
                .setText(R.id.tv_id, item.getUserId() + "");

        GlideImageLoader.loadCircleSmall(getContext(), AppUtils2.imageUrlDp60(item.getHeadImgUrl()), (ImageView) holder.getView(R.id.iv_head));
        if (item.isParting()) {
            holder.setGone(R.id.tvLiving, false).setGone(R.id.ivHeadBoard, false).setText(R.id.tvLiving, "派对中").setBackgroundResource(R.id.tvLiving, R.drawable.bg_party_liker).setImageResource(R.id.ivHeadBoard, R.mipmap.ic_party_img_board);
        } else if (item.isLiving()) {
            holder.setGone(R.id.tvLiving, false).setGone(R.id.ivHeadBoard, false).setText(R.id.tvLiving, "直播中").setBackgroundResource(R.id.tvLiving, R.drawable.bg_live_liker).setImageResource(R.id.ivHeadBoard, R.mipmap.ic_living_img_board);
        } else {
            // Both badge views are hidden explicitly so a reused holder does not keep a previous
            // user's badge.
            holder.setGone(R.id.tvLiving, true).setGone(R.id.ivHeadBoard, true);
        }
    }
}
