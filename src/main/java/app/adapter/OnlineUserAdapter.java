/*
 * Lists users from an online notification by nickname and marks unread ones by putting the name
 * view in the selected state, so a state-based style on that view sets them apart.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.OnlineNotification;

public class OnlineUserAdapter extends BaseQuickAdapter<OnlineNotification.OnlineUserBean.OnlineUser, BaseViewHolder> {

    public OnlineUserAdapter() {
        super(R.layout.item_online_notification_user);
    }

    @Override
    public void convert(BaseViewHolder holder, OnlineNotification.OnlineUserBean.OnlineUser onlineUser) {
        TextView userView = holder.getView(R.id.tv_user);
        userView.setText(onlineUser.getNickName());
        // The state is set in both branches because recycled views keep their previous state.
        if (onlineUser.isRead()) {
            userView.setSelected(false);
        }else {
            userView.setSelected(true);
        }
    }
}
