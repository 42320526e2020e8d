/*
 * Binds each pinned row's image and name into the same views. Banners get a centre-cropped cover
 * and their title. Every other item gets a circle-cropped avatar and the sender's name.
 */
package topmsg;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.ConversationTopMsgBean;
import com.zy.gamapp.model.responseBean.BannerBean;

/**
 * The row above the conversation list: pinned chats (avatar and name) and, for type 4, a banner
 * image with its title.
 */
public class TopMsgAdapter extends BaseQuickAdapter<ConversationTopMsgBean, BaseViewHolder> {

    public TopMsgAdapter() {
        super(R.layout.item_conversation_top_msg);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ConversationTopMsgBean item) {
        ImageView avatar = holder.getView(R.id.iv_top_msg_avatar);
        // The instanceof check also rejects a null or differently typed banner, so a type 4 item
        // without a BannerBean falls back to the avatar branch.
        if (item.getType() == 4 && item.getBannerBean() instanceof BannerBean) {
            BannerBean banner = (BannerBean) item.getBannerBean();
            holder.setText(R.id.tv_top_msg_name, banner.getTitle());
            Glide.with(avatar).load(banner.getCoverImageUrl()).centerCrop().into(avatar);
        } else {
            holder.setText(R.id.tv_top_msg_name, item.getMsgUserName());
            Glide.with(avatar).load(item.getUserAvatar()).circleCrop().into(avatar);
        }
    }
}
