/*
 * Binds online-notification batches into a load-more list, each row holding a send time and a
 * nested wrapped grid of users. Tapping a user reports it once through OnItemActionListener with
 * the batch id and user id. It then marks the user read, logs a click event and opens an audio
 * chat with that user.
 */
package app.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.responseBean.OnlineNotification;
import com.zy.gamapp.ui.chat.chat.ChatActivity;

/**
 * 上线通知
 */
public class OnlineNotificationAdapter extends BaseQuickAdapter<OnlineNotification.OnlineUserBean,
        BaseViewHolder> implements LoadMoreModule{

    public OnlineNotificationAdapter() {
        super(R.layout.item_online_notification);
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineNotification.OnlineUserBean item) {
        helper.setText(R.id.tv_time, item.getSendTime() + "");
        RecyclerView rcv = helper.getView(R.id.rcv_online);
        // A new layout manager and inner adapter are built on every bind. The layout uses row
        // direction, wrapping lines, centred justification and items aligned to the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setJustifyContent(2);
        layoutManager.setAlignItems(0);
        rcv.setLayoutManager(layoutManager);
        OnlineUserAdapter adapter = new OnlineUserAdapter();
        rcv.setAdapter(adapter);
        adapter.setList(item.getDetailSet());
        ((androidx.recyclerview.widget.SimpleItemAnimator) rcv.getItemAnimator()).setSupportsChangeAnimations(false);
        // The listener fires only while the user is unread, so a second tap on the same user does
        // not report again. Change animations are off, so notifyItemChanged does not flash the
        // row. The context is cast to Activity, so the adapter must be created with an Activity
        // context.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            OnlineNotification.OnlineUserBean.OnlineUser inner = adapter.getItem(position);
            if (listener != null && !inner.isRead()) {
                listener.onItemAction(item.getBatchId(), inner.getUserId());
            }
            inner.setRead(1);
            adapter.notifyItemChanged(position);
            ChannelHelper.getInstance().onLoginDialogShow(getContext(), YouMengtEventProvider.ONLINE_ASSISTANT, UserInfo.getInstance().getUserId(), inner.getUserId(), "click", "");
            ChatActivity.startAudioChat((Activity) getContext(), 1, inner.getUserId(), inner.getNickName());
        });
    }

    /**
     * Optional; when null, taps still mark users read and open the chat.
     */
    public OnItemActionListener listener;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemAction(String key, String value);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
