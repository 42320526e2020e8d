/*
 * Shows the beginner task list in a centred dialog and drives each task's action from its status
 * and jump type. Before showing, the caller can put a response in taskResponse and a
 * completionListener on the fields. onActivityCreated sizes the window and renders that response,
 * and every onResume reloads the list from the server. A row tap either claims a reward, which
 * reloads the list, or opens the task's target. Whenever a render finds no tasks, it toasts,
 * notifies completionListener and dismisses.
 */
package com.zy.gamapp.dialogs;

import app.adapter.TaskGuideAdapter;

import recharge.RechargeConfig;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.FateMatchHelper;
import com.zy.gamapp.model.responseBean.TaskResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @describe 任务引导，开始匹配引导弹窗
 */
public class TaskGuideDialog extends BaseDialog {

    public ImageView closeButton;

    public RecyclerView taskRecyclerView;

    public TaskGuideAdapter taskAdapter;

    /**
     * Invoked at most once per render that finds no tasks, just before the dialog dismisses
     * itself.
     */
    public OnTasksCompletedListener completionListener;

    /**
     * Initial data rendered in onActivityCreated; if it is still null there, showTasks takes the
     * empty branch, reports completion and dismisses.
     */
    public TaskResponse taskResponse;

    // --- 内部回调接口 ---
    public interface OnTasksCompletedListener {
        void onAllTasksDone();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_guide;
    }

    @Override
    public void initView(View rootView) {
        closeButton = rootView.findViewById(R.id.iv_close);
        taskRecyclerView = rootView.findViewById(R.id.task_rcv);

        closeButton.setOnClickListener(this::onCloseClick);

        // RecyclerView 初始化
        taskAdapter = new TaskGuideAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        taskRecyclerView.setLayoutManager(layoutManager);
        taskRecyclerView.setAdapter(taskAdapter);

        // Only child-view clicks are routed, so the row layout must register its clickable
        // children with the adapter for onTaskItemClick to fire.
        taskAdapter.setOnItemChildClickListener(this::onTaskItemClick);
    }

    /**
     * 点击任务中心每一项的回调
     * 状态5不可点击，状态4进行领取操作，其他状态进行需要做的任务操作
     */
    private void onTaskItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds the raw OpadTasks list set by showTasks, so position indexes straight
        // into it.
        TaskResponse.OpadTasks tasks = (TaskResponse.OpadTasks) adapter.getData().get(position);

        // 状态5，不可点击
        if (tasks.getStatus() == 5) {
            return;
        }
        // 状态4，进行领取奖品的操作
        else if (tasks.getStatus() == 4) {
            this.receiveReward(tasks.getTaskId());
        }
        // 其他状态，进行需要做的动作
        else {
            this.handleTaskJump(tasks);
        }
    }

    /**
     * 更新任务数据
     */
    public final void showTasks(TaskResponse taskResponse) {
        // A null response, a null list and an empty list are all treated the same as every task
        // being finished.
        if (taskResponse != null && taskResponse.getOpaTasks() != null && !taskResponse.getOpaTasks().isEmpty()) {
            List<TaskResponse.OpadTasks> tempList = taskResponse.getOpaTasks();
            taskAdapter.setList(tempList);
        } else {
            // 所有任务全部完成
            ToastUtil.toastShortMessage("新手任务已全部完成");
            if (completionListener != null) {
                completionListener.onAllTasksDone();
            }
            // Dismissing after the listener runs lets the listener still use the dialog's state.
            dismiss();
        }

    }

    /**
     * 调用新人任务接口
     */
    public final void loadTasks() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("signSubGroupId", "man_beginner_day_sign_new");// 新手任务

        // The host context must implement LifecycleOwner or this cast throws ClassCastException.
        NetUtils.postApiData(
                (LifecycleOwner) getContext(),
                114,
                "userTaskObtainRewardVo",
                params,
                TaskResponse.class,
                new HttpCallback<TaskResponse>() {
                    @Override
                    public void onSuccess(TaskResponse taskResponse) {
                        // The server's wrapper carries the actual task list in its response bean,
                        // which is what gets rendered.
                        showTasks(taskResponse.getResponseBean());
                    }

                    @Override
                    public void onFailure(int errCode, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                }
        );
    }

    /**
     * 处理任务中心跳转
     * 1:H5 2:原生 3:弹窗 4:切换tab
     * 特殊处理：签到、开始匹配、去充值、去开通vip
     */
    public final void handleTaskJump(TaskResponse.OpadTasks opadTasks) {
        // 签到任务不做处理
        if (opadTasks.getTaskId().contains("man_beginner_day_sign") || opadTasks.getTaskId().contains("man_beginner_day_sign_new")) {
        }
        // 非签到任务处理
        else {
            // 1，H5跳转
            if (opadTasks.getJumpType() == 1) {
                // Any URL starting with "http", including "https", is opened; other values are
                // ignored without feedback.
                if(opadTasks.getJumpUrl().startsWith("http")){
                    H5Urls.openUrl(getContext(), opadTasks.getJumpUrl(), "", "任务列表",new HashMap<>());
                }
            }
            // 2，原生跳转
            else if (opadTasks.getJumpType() == 2) {
                // 匹配视频任务单独处理
                if(opadTasks.getTaskId().equals("man_beginner_match_video")){
                    // Returning here skips the activity-name check below, so this task never goes
                    // through URL-based navigation.
                    FateMatchHelper.getInstance().tryStartMatch(getContext());
                    return;
                }
                // The jump URL is started as an activity only when the helper recognises it as an
                // activity name; otherwise the tap does nothing.
                if(TimeFormatUtils.isActivityName(opadTasks.getJumpUrl())){
                    TimeFormatUtils.startActivityByUrl(getContext(), opadTasks.getJumpUrl());
                }
            }
            // 3，弹窗跳转
            else if (opadTasks.getJumpType() == 3) {
                // 充值
                if (opadTasks.getJumpUrl().equals("recharge_dialog")) {
                    // Only the two exact dialog keys are handled; any other jump URL for type 3
                    // does nothing.
                    DialogHelper.getInstance().showRechargeDialog(getContext(), "OTHER", RechargeConfig.Companion.getDefault());
                }
                // 开通vip
                 else if (opadTasks.getJumpUrl().equals("buy_vip_dialog")) {
                    DialogHelper.getInstance().showBuyVipDialog(getContext(),"");
                }
            }
            // 4，切换tab
            else if (opadTasks.getJumpType() == 4) {
                // For example, jumpUrl "2" gives 2 and posts a tab switch to 2, while a value that
                // yields 0 posts no event but still closes the other pages.
                int tabIndex = TimeFormatUtils.parseIntOrZero(opadTasks.getJumpUrl());
                if(tabIndex!=0){
                    EventBus.getDefault().post(new MessageEvent(tabIndex));
                }
                // 关闭首页以外打开的页面
                ActivityUtils.finishOtherActivities(HomeActivity.class);
            }
            // 其他，回到首页
            else {
                // Unknown jump types post a return to the home tab; only this branch also
                // dismisses the dialog.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.SELECT_HOME));
                // 关闭首页以外打开的页面
                ActivityUtils.finishOtherActivities(HomeActivity.class);
                dismiss();
            }
        }
    }

    /**
     * 领取任务奖励
     */
    public final void receiveReward(String taskId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("taskId", taskId);

        NetUtils.postApiResponse(
                (LifecycleOwner) getContext(),
                186,
                "userTaskObtainRewardVo",
                params,
                new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.toastShortMessage("奖励领取成功");
                        // Reloading after a claim refreshes row statuses, and if nothing remains,
                        // showTasks fires completion and closes the dialog.
                        loadTasks();
                    }

                    @Override
                    public void onFailure(int errCode, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                }
        );
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public int getThemeResId() {
        return R.style.Theme_Dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is non-null here because the dialog has been created by the time
        // onActivityCreated runs.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.MenuPopup;
        window.setAttributes(params);

        // ★★★ 关键：告诉 dialog 宽度占屏幕 80%，高度自适应 ★★★
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        // The width must be set after setAttributes, or those attributes would overwrite it; on a
        // 1080 px wide screen this gives 864 px.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        showTasks(taskResponse);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches fresh tasks, so the list reflects work done on pages opened from
        // this dialog once the user comes back.
        loadTasks();
    }

}
