/*
 * Presenter that drives a greeting screen through the GreetView held in mvpView: it fetches sent
 * records and flirt data through NetUtils, posts say-hello requests, and keeps a single selected
 * or playing row in an adapter's list. Network results arrive in HttpCallback methods, which
 * forward data or error text to the view. sayHello reports an event through ChannelHelper before
 * the request and again with its outcome. checkItem and playItem change the list beans in place
 * and then notify the adapter for the rows they changed.
 */
package app.chat.ui;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.responseBean.FlirtResponse;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GreetPresenter extends BasePresenter<GreetView> {

    public Map<String, FastMessageBean> fastMessages = new HashMap<>();

    /**
     * 单选 checkbox，
     * 取消之前选中的
     */
    public void checkItem(BaseQuickAdapter adapter, List<FastMessageBean> data, FastMessageBean pos) {
        // Stays -1 when pos is null or no row has its id, so no extra notify is sent for it.
        int checkedPos = -1;
        for (int i = 0; i < data.size(); i++) {
            FastMessageBean bean = data.get(i);
            if (bean.isCheck()) {
                bean.setCheck(false);
                adapter.notifyItemChanged(i);
            }
            // Rows are matched by id to find the index to refresh; for example, with A checked and
            // pos B at index 1, A is cleared and index 0 notified, then B is checked and index 1
            // notified.
            if (pos != null && bean.getId().equals(pos.getId())) {
                checkedPos = i;
            }
        }
        // Passing null just clears every checked row and selects nothing.
        if (pos != null) {
            pos.setCheck(true);
        }
        if (checkedPos != -1) {
            adapter.notifyItemChanged(checkedPos);
        }
    }

    /**
     * 单选 播放语音
     * 停止之前播放的
     */
    public void playItem(BaseQuickAdapter adapter, List<FastMessageBean> data, FastMessageBean pos) {
        // Same steps as checkItem but on the play flag: every playing row is stopped and refreshed
        // before pos is marked as playing; null stops them all.
        int playedPos = -1;
        for (int i = 0; i < data.size(); i++) {
            FastMessageBean bean = data.get(i);
            if (bean.isPlay()) {
                bean.setPlay(false);
                adapter.notifyItemChanged(i);
            }
            if (pos != null && bean.getId().equals(pos.getId())) {
                playedPos = i;
            }
        }
        if (pos != null) {
            pos.setPlay(true);
        }
        if (playedPos != -1) {
            adapter.notifyItemChanged(playedPos);
        }
    }

    /**
     * Request 59 returns the user's sent voices, words and photos in one response, and each list
     * goes to its own view method.
     */
    public void loadRecords(LifecycleOwner owner) {
        NetUtils.fetchApiData(owner, 59, RecordResponse.class, new HttpCallback<RecordResponse>() {
            @Override
            public void onSuccess(RecordResponse response) {
                mvpView.showVoices(response.getResponseBean().getUserSendVoices());
                mvpView.showWords(response.getResponseBean().getUserSendWords());
                mvpView.showPhotos(response.getResponseBean().getUserSendPhotos());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }

    /**
     * The loading indicator is hidden on success and on API failure; the server-failure path only
     * shows a fixed message.
     */
    public void loadFlirts(LifecycleOwner owner) {
        // 加载数据
        NetUtils.fetchChatData(owner, 55, FlirtResponse.class,
                new HttpCallback<FlirtResponse>() {
                    @Override
                    public void onSuccess(FlirtResponse model) {
                        // 显示数据
                        mvpView.hideLoading();
                        mvpView.showFlirts(model.getResponseBean());
                    }

                    @Override
                    public void onFailure(int apiErrorCode, String errorMsg) {
                        mvpView.showMessage(errorMsg);
                        mvpView.hideLoading();
                    }

                    @Override
                    public void onServerFailure(int code, String error) {
                        // Runs the base callback's server-failure handling before showing the
                        // fixed server-failure text.
                        super.onServerFailure(code, error);
                        mvpView.showMessage("服务器请求失败");
                    }
                });
    }

    /**
     * ids are the target users, pidList the chosen voice ids sent as userSendVoiceIds, and sayMsg
     * the type; content is always sent empty.
     */
    public void sayHello(LifecycleOwner owner, List<Integer> ids, List<Integer> pidList, int sayMsg) {
        // Reported before the request with an empty detail; the callbacks report again with
        // "error=" plus the message or with "success", each tagged with ids.toString().
        ChannelHelper.getInstance().onLoginDialogShow(App.getContext(),
                YouMengtEventProvider.QUICK_HELLO_DIALOG,
                UserInfo.getInstance().getUserId(),
                ids.toString(),
                "click",
                "");
        // Parameters handed to postChatResponse under these keys for request 56.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserIds", ids);
        params.put("userSendVoiceIds", pidList);
        params.put("type", sayMsg);
        params.put("content", "");
        NetUtils.postChatResponse(owner, 56,
                "sayHello", params, new HttpCallback<BaseResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onSayHelloFailure(code, msg);
                        ChannelHelper.getInstance().onLoginDialogShow(App.getContext(),
                                YouMengtEventProvider.QUICK_HELLO_DIALOG,
                                UserInfo.getInstance().getUserId(),
                                ids.toString(),
                                "click", "error=" + msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        mvpView.onSayHelloSuccess();
                        ChannelHelper.getInstance().onLoginDialogShow(App.getContext(),
                                YouMengtEventProvider.QUICK_HELLO_DIALOG,
                                UserInfo.getInstance().getUserId(),
                                ids.toString(),
                                "click",
                                "success");
                    }
                });
    }
}
