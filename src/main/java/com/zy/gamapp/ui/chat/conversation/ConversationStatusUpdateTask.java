/*
 * Reconciles the conversation list with a batch of online user ids off the main thread. Matching
 * rows are set online and redrawn on the UI thread. Ids with no running countdown are queued on
 * the fragment for one batched IM status load. Countdowns for ids missing from the batch are
 * cancelled, and their rows are marked offline.
 */
package com.zy.gamapp.ui.chat.conversation;

import android.util.ArrayMap;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.LogUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

public class ConversationStatusUpdateTask extends ThreadUtils.BackgroundTask<Object> {

    private final NewConversationFragment fragment;
    private final List<String> userIds;

    public ConversationStatusUpdateTask(NewConversationFragment newConversationFragment, List<String> onlineUsers) {
        this.fragment = newConversationFragment;
        this.userIds = onlineUsers;
    }

    @Override
    public Object doInBackground() throws Throwable {
        /**
         * 处理userIds中的用户id，
         * 1. 搜索会话列表里是否有appUserId是在列表中的
         * 2. 若有，更新为在线
         * 3. 倒计时中存在但userIds中没有的id，清理计时器
         */
        List<ConversationInfo> dataList = fragment.dataBinding.conversationLayout.getConversationListAdapter().getDataSource();
        // needRefresh counts matched ids so the row scan can stop once every id is found. Because
        // it is a set, a batch with duplicate ids never reaches userIds.size() and the scan runs
        // to the end.
        Set<String> needRefresh = new HashSet<>();
        Set<String> distinctIds = new HashSet<>(userIds);
        for (int i = 0; i< dataList.size(); i++){
            ConversationInfo conversationInfo = dataList.get(i);
            for(String userId : userIds){
                if(conversationInfo.getUserId()  == null || !conversationInfo.getUserId().equals(userId)){
                    continue;
                }
                conversationInfo.setLogoutTime(0);
                conversationInfo.setStatusType(1);
                //更新item
                int finalI = i;
                ThreadUtils.runOnUiThread(()-> notifyItemAt(finalI));
                needRefresh.add(userId);
                LogUtils2.log("会话倒计时","更新item:"+userId);

                //倒计时中没有这个id，加入待查询列表
                if(TimerDispatchHelper.getInstance().getTimerTask("update_conversation_item_status#"+userId) != null)
                    break;
                LogUtils2.log("会话倒计时","新增-接口数据有这个id，倒计时中没有:"+userId);
                synchronized (fragment.getQueryUserIds()){
                    fragment.getQueryUserIds().add(userId);
                }
                break;
            }
            if(needRefresh.size() == userIds.size()){
                break;
            }
        }

        synchronized (fragment.getQueryUserIds()){
            // A non-empty queue schedules one load after getDelayOnlineTime. loadUserStatus
            // ignores other keys, copies and clears the queue together, then sends the copy.
            if(!fragment.getQueryUserIds().isEmpty()){
                //加载接口数据
                TimerDispatchHelper.getInstance().addTimer("load_conversation_item_status",
                        fragment.getDelayOnlineTime(), key -> loadUserStatus(key));
            }
        }

        //检测多余的倒计时
        ArrayMap<String, TimerTask> timerTasks =  TimerDispatchHelper.getInstance().getTimerTasks();
        List<String> removeTimerTask = new ArrayList<>();
        for (String key : timerTasks.keySet()){
            if(!key.contains("update_conversation_item_status")){
                continue;
            }
            // Keys are the prefix, "#" and the user id, and keys without an id part are skipped.
            // Matching keys are collected and removed after the loop, so the timer map is not
            // changed while its key set is being iterated.
            String[] split = key.split("#");
            if(split.length <2)
                continue;
            String id = split[1];
            if(distinctIds.contains(id))
                continue;

            LogUtils2.log("会话倒计时","移除-接口数据没有这个id，倒计时中有:"+id);
            removeTimerTask.add(key);
            ThreadUtils.runOnUiThread(()-> markItemOffline(id));
        }
        for(String key : removeTimerTask){
            TimerDispatchHelper.getInstance().removeTimer(key);
        }

        return null;
    }

    @Override
    public void onSuccess(Object result) {

    }
    private void notifyItemAt(int i) {
        fragment.dataBinding.conversationLayout.getConversationListAdapter().notifyItemChanged(i);
    }
    private void loadUserStatus(String invokeKey){
        if(!invokeKey.equals("load_conversation_item_status"))
            return ;
        List<String> ids;
        synchronized (fragment.getQueryUserIds()){
            LogUtils2.log("会话倒计时","新增-加载IM的在线状态"+fragment.getQueryUserIds().toString());
            ids = new ArrayList<>(fragment.getQueryUserIds());
            //清空
            fragment.getQueryUserIds().clear();
        }
        ConversationManagerKit.getInstance().loadConversationUserStatus(ids, null);
    }

    private void markItemOffline(String userId) {
       //更新item的面板，修改状态,本地查询不到的会话
        fragment.updateItemWithFlag(userId,false);
    }
}
