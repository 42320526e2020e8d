/*
 * Keeps the shared invisible-user set in ConversationCommonHolder in step with the server by
 * polling. Every reply, good or bad, arms an "invisible_list" timer, and that timer's listener
 * calls fetchInvisibleList again, which creates a fresh callback.
 */
package app.ui.login;

import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationCommonHolder;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.model.responseBean.ConversationResponse;
import com.zy.gamapp.network.HttpCallback;

public class ConversationListCallback extends HttpCallback<ConversationResponse> {
    public final HomePresenter presenter;
    public final LifecycleOwner lifecycleOwner;

    public ConversationListCallback(HomePresenter presenter, LifecycleOwner lifecycleOwner) {
        this.presenter = presenter;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onSuccess(ConversationResponse result) {
        if (result!=null && result.getResponseBean()!=null){
            // The set is cleared for any non-null body, so a body without a user ID list leaves it
            // empty and posts no event.
            ConversationCommonHolder.userInvisible.clear();
            if (result.getResponseBean().getUserIdList() != null) {
                ConversationCommonHolder.userInvisible.addAll(result.getResponseBean().getUserIdList());
                EventBus.getDefault().post(new MessageEvent(144));
            }
        }
        // Re-armed on every success, even with an empty body. A failure re-arms it too, so
        // polling continues.
        TimerDispatchHelper.getInstance().addTimer("invisible_list", 10*60, new InvisibleListTimerListener(this));
    }

    @Override
    public void onFailure(int resultCode, String error) {
        // A failure leaves the previous set untouched and only schedules the next poll with the
        // same 10*60 value.
        TimerDispatchHelper.getInstance().addTimer("invisible_list", 10*60, new InvisibleListTimerListener(this));
    }
}
