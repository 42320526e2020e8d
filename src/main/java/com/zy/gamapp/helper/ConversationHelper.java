/*
 * Clears stale one-to-one chats by paging through the IM conversation list 100 at a time, keeping
 * non-group chats whose last message is over a day old, asking the server which of those users
 * never replied, and deleting those conversations. Each page ends in a callback that calls
 * syncConversations(false) again, so one run is a chain of async calls sharing nextSeq, pageIndex,
 * emptyBatchCount, finished, syncing and retryCount. The run ends when the SDK reports the list
 * finished and every fetched page has been handled; the completion time is then stored per user,
 * so later calls that day return early. Nothing runs unless the static enabled flag is set.
 */
package com.zy.gamapp.helper;

import android.util.ArrayMap;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.ChatConfigProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.model.responseBean.ConversationResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话助手（单例）：
 * - 分页拉取会话，筛选超过一天未更新的单聊会话
 * - 先交由后台确认未回复的用户，再统一删除
 * - 每个用户每天最多清理一次
 */
public class ConversationHelper {




    /** 开关 */
    public static boolean enabled;

    /** 运行期状态（内存） */
    public boolean syncing;
    /**
     * Shared by the conversation-list fetch and the server query and reset by each success; after
     * two retries the run is abandoned with syncing cleared.
     */
    public int retryCount = 0; // 递归深度控制（<=2）

    // 状态（实例内）
    public long nextSeq = 0L;
    /**
     * Incremented once per page whose handling is finished, whether or not anything was deleted;
     * completion requires it to equal pageIndex.
     */
    public int emptyBatchCount = 0;//已处理批次计数
    public boolean finished;
    public int pageIndex = 0;
    /**
     * Static and overwritten by each constructor call; only used to prefix log lines with elapsed
     * milliseconds.
     */
    public static long startTime;


    /** 启动同步流程（仅在 enabled=true 时生效） */
    public void syncConversations(boolean retry) {
        // 1) 开关检查
        if (!enabled) return;

        // 2) 运行期互斥
        if (syncing && retry) {
            // Only a fresh start (retry=true) is refused during a run; internal continuations pass
            // false and get through.
            return;
        }

        // 3) 今日是否已经清理过
        boolean hasClean = TimeUtils.isToday(SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_delete_conversation_time", 0L));
        // Already cleaned today for this user: clear the flag, possibly show the toast, and stop
        // without fetching.
        if (hasClean) {
            syncing = false;
            showClearedToast();
            LogUtils.e(getElapsedMillis()+"  ConversationHelper=="+UserInfo.getInstance().getUserId()+"今天清理过了");
            return;
        }
        syncing = true;

        // retry=true starts from the first page; internal calls keep nextSeq and the counters to
        // continue the same run.
        if (retry) {
            resetState();
        }
        // Example with two pages: after page 1, pageIndex is 1 and its handling makes
        // emptyBatchCount 1; page 2 sets finished and pageIndex 2, its handling makes
        // emptyBatchCount 2, and the next call here sees 2 == 2 and completes.
        if (finished) {
            if (pageIndex == emptyBatchCount ) {

                LogUtils.e(getElapsedMillis()+"  ConversationHelper=="+UserInfo.getInstance().getUserId()+"会话删除同步完成");
                syncing = false;
                //清理时间写入
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_delete_conversation_time", System.currentTimeMillis());

                //通知清理完成
                EventBus.getDefault().post(new MessageEvent(87));
                showClearedToast();
            }
            // Until every fetched page has been handled the counts differ, so this returns without
            // recording anything.
            return;
        }

        // Requests up to 100 conversations starting at nextSeq, which is 0 for the first page.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {

                pageIndex++;
                retryCount = 0;
                nextSeq = v2TIMConversationResult.getNextSeq();
                // finished is stored before the page is filtered, so the filtering callback's call
                // to syncConversations(false) reaches the completion check instead of fetching
                // again.
                finished = v2TIMConversationResult.isFinished();

                selectStaleUsers(v2TIMConversationResult.getConversationList());
                LogUtils.e(getElapsedMillis()+"  ConversationHelper==" + "success, mNextSeq = " + nextSeq + ", isFinished = " + finished + ", size = " + v2TIMConversationResult.getConversationList().size());
            }

            @Override
            public void onError(int i, String s) {
                // Retries the same page because nextSeq is unchanged; the third consecutive error
                // ends the run.
                if (retryCount < 2) {
                    retryCount++;
                    syncConversations(false);
                } else {
                    retryCount = 0;
                    syncing = false;
                }
                LogUtils.e(getElapsedMillis()+"  ConversationHelper=="+"error, code = " + i + ", desc = " + s);
            }
        });
    }

    /**
     * 在"消息"Tab时提示已清理，每天最多一次。
     */
    public final void showClearedToast() {

        //判断是否在消息tab，其他tab不做处理
        if (HomeActivity.currentTab != 2){
            return;
        }

        //是否已经显示过吐丝 ，今日首次才提示
        boolean b = !TimeUtils.isToday(SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_delete_conversation_toast", 0L));

        // Each user ID has its own SPUtils file, so the once-a-day limit applies per user.
        if (b) {
            ToastUtil.toastLongMessage("已清理未回复的牵线搭讪");
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_delete_conversation_toast", System.currentTimeMillis());
        }
    }



    /** 复位本轮状态 */
    public void resetState() {

        // nextSeq 0 makes the next fetch start at the first page; syncing and retryCount are left
        // as they are.
        pageIndex = 0;
        emptyBatchCount = 0;
        nextSeq = 0;
        finished = false;
    }


    /**
     * Posts the candidate IDs as "noReplyMsgUser"; a non-empty returned list goes to
     * deleteConversations, otherwise the page counts as handled and the next one is fetched.
     */
    public void fetchNoReplyUsers(List<String> userIDs) {

        LogUtils.e("  ConversationHelper=="+ UserInfo.getInstance().getUserId()+"==传入集合="+userIDs.toString());

        ArrayMap<String, Object> bodyMap = new ArrayMap<>();
        bodyMap.put("userIdList", userIDs);

        NetUtils.postChatData(ProcessLifecycleOwner.get(), 106, "noReplyMsgUser", bodyMap,ConversationResponse.class, new HttpCallback<ConversationResponse>() {
            @Override
            public void onSuccess(ConversationResponse data) {
                retryCount = 0;

                //网络删除
                if (data.getResponseBean() != null &&   data.getResponseBean().getUserIdList() != null && !data.getResponseBean().getUserIdList().isEmpty()) {

                    LogUtils.e(getElapsedMillis()+"  ConversationHelper=="+ UserInfo.getInstance().getUserId()+"==后台返回集合="+data.getResponseBean().getUserIdList().toString());

                    deleteConversations(data.getResponseBean().getUserIdList());
                }
                //后台无需删除，继续下一批
                else if (data.getResponseBean() == null ||  data.getResponseBean().getUserIdList() == null || data.getResponseBean().getUserIdList().isEmpty()) {

                    emptyBatchCount++;
                    LogUtils.e(getElapsedMillis()+"  ConversationHelper=="+ UserInfo.getInstance().getUserId()+"后台返回集合大小=0");
                    syncConversations(false);
                }
            }

            @Override
            public void onServerFailure(int errorCode, String errorMessage) {
                super.onServerFailure(errorCode, errorMessage);
                // Server-side failures resend the same list up to twice, while onFailure below
                // gives up at once.
                if (retryCount < 2) {
                    retryCount++;
                    fetchNoReplyUsers(userIDs);
                } else {
                    retryCount = 0;
                    syncing = false;
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // The day's timestamp is not written here, so a later syncConversations(true)
                // starts over.
                retryCount = 0;
                syncing = false;

            }
        });

    }


    public long getElapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }
    public ConversationHelper() {
        startTime = System.currentTimeMillis();
    }


    public static ConversationHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {

        /**
         * Created when the holder class is first initialized, which the JVM does once even with
         * concurrent callers.
         */
        public static final ConversationHelper INSTANCE = new ConversationHelper();



        public static ConversationHelper getInstance() {
            return INSTANCE;
        }
    }



     // ---------- V2TIM 会话 SDK 封装 ----------


    public void pinConversation2(String V2Id, boolean isPinned, boolean isOnPOP) {
        // On error code 51012 a limit toast appears only when isOnPOP is true; other errors and
        // successes are only logged.
        V2TIMManager.getConversationManager().pinConversation(V2Id, isPinned, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("  ConversationHelper=="+"置顶"+V2Id+"失败");
                if (code == 51012 && isOnPOP) {
                    ToastUtil.toastShortMessage("置顶失败，置顶数量已达上限");
                }
            }

            @Override
            public void onSuccess() {
                LogUtils.e("  ConversationHelper=="+"置顶"+V2Id+"success");
            }
        });
    }


    /** 删除会话（批量） */
    public void deleteConversations(List<String> userIDs) {

        // Prefixes each user ID with "c2c_" on a background thread, e.g. "123" becomes "c2c_123",
        // then deletes the list on the UI thread.
        ThreadUtils.executeTask(new ThreadUtils.BackgroundTask<List<String>>() {
            @Override
            public List<String> doInBackground() throws Throwable {
                List<String> users = new ArrayList<>();
                for (String userID : userIDs) {

                    users.add("c2c_" + userID);
                }
                return users;
            }

            @Override
            public void onSuccess(List<String> users) {

                LogUtils.e(getElapsedMillis()+"|ConversationHelper=="+"准备删除=="+ UserInfo.getInstance().getUserId()+"==="+users.size()+users.toString());

                ThreadUtils.runOnUiThread(() -> deleteList(users));
            }

            private void deleteList(List users) {
                ConversationManagerKit.getInstance().deleteConversationList(users, new ConversationManagerKit.DeleteConversationCallBack() {
                    @Override
                    public void fail(int i) {
                      // A failed delete clears syncing without continuing, so the run stops with
                      // this page unhandled.
                      syncing = false;
                        LogUtils.e(getElapsedMillis()+"|ConversationHelper=="+"会话管理----删除失败=="+i);
                    }

                    @Override
                    public void success() {
                        // Counting the page before recursing lets the completion check match
                        // pageIndex.
                        emptyBatchCount++;
                        LogUtils.e(getElapsedMillis()+"|ConversationHelper=="+"会话管理----删除成功"+UserInfo.getInstance().getUserId()+"==="+users.size()+users.toString());

                        syncConversations(false);
                    }
                });
            }
        });

    }


    /** 按规则筛选无需保留的会话 userID 列表（主线程串联触发 fetchNoReplyUsers） */
    public void selectStaleUsers(List<V2TIMConversation> conversationList) {


        // Filtering runs in doInBackground; onSuccess then either queries the server or counts the
        // page as handled and moves on.
        ThreadUtils.executeTask(new ThreadUtils.BackgroundTask<List<String>>() {
            @Override
            public List<String> doInBackground() throws Throwable {
                //首批且不足5个时不处理
                if (emptyBatchCount != 0 || conversationList.size() >= 5) {

                    List<String> ids = new ArrayList<>();

                    for (V2TIMConversation item : conversationList) {
                        V2TIMMessage lastMsg = item.getLastMessage();
                        // 群会话不动
                        if (item.getType() == V2TIMConversation.V2TIM_GROUP) {
                            continue;
                        }
                        // 仅保留“超过1天”的会话作为清理候选
                        if (lastMsg != null && TimeUtils.getNowMills() <= lastMsg.getTimestamp() * 1000L + (60L * 60 * 24 * 1000)) {
                            continue;
                        }
                        // 白名单（互动/系统消息会话、置顶）不动
                        if (ChatConfigProvider.isWhoSeeMessage(item.getUserID())
                                || ChatConfigProvider.isSystemMessage(item.getUserID())
                                || item.isPinned()) {
                            continue;
                        }
                        ids.add(item.getUserID());
                    }
                    return ids;
                }
                return null;
            }

            @Override
            public void onSuccess(List<String> ids) {


                // Both null and an empty list count the page as handled and continue.
                if (ids != null && ids.size() > 0) {
                    fetchNoReplyUsers(ids);
                } else {

                    emptyBatchCount++;
                    syncConversations(false);
                }
            }
        });


    }


}
