/*
 * Queues notification popups built from custom chat tip messages and shows them one after another,
 * each on screen for five seconds. showNotify builds a FuTuDialog, pairs it with its source
 * message and appends it to the queue. showNext shows the queue head; when that dialog's delayed
 * dismissal runs, it removes the dialog, deletes its paired chat message and shows the next one.
 * The head stays queued while visible, so a non-empty queue means a chain is already running.
 * Destroying the observed activity clears the queue and the singleton.
 */
package com.zy.gamapp.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupStatus;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.bean.FuTuBean;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.dialogs.FuTuDialog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DialogNotifyHelper implements LifecycleObserver {

    //队列container
    public LinkedList<FuTuDialog> dialogQueue = new LinkedList<>();

    /**
     * Links each queued dialog to the message that produced it, so the message is deleted when
     * that dialog is dismissed.
     */
    private final Map<FuTuDialog, V2TIMMessage> pendingMessages = new HashMap<>();

    public final int maxQueueSize = 3;
    public Activity activity;

    public FuTuDialog currentDialog;

    public String timerTag = "";
    public boolean enabled = true;
    public String pendingText = "";

    private DialogNotifyHelper() {
    }

    // volatile保证该变量值发生改变后对其他线程立即可见
    public volatile static DialogNotifyHelper instance;

    public static DialogNotifyHelper getInstance() {
        if (instance == null) {
            // 类加锁
            synchronized (DialogNotifyHelper.class) {
                if (instance == null) {
                    instance = new DialogNotifyHelper();
                }
            }
        }
        return instance;
    }


    public void showNext(Context context) {
        boolean isEmpty = dialogQueue.isEmpty();
        if (isEmpty) return;

        // Peeks without removing; removal happens in the dismissal callback.
        FuTuDialog dialog = dialogQueue.get(0);
        if (dialog == null) return;


        dialog.delayDismissWith(5000, new Runnable() {
            @Override
            public void run() {
                dialog.popupStatus = PopupStatus.Show;
                if(dialogQueue.size()>0){
                    dialogQueue.remove(dialog);
                }
                V2TIMMessage pendingMsg = pendingMessages.remove(dialog);
                if (pendingMsg != null) {
                    deleteMessage(pendingMsg);
                }
                // Recursing with the same context continues the chain until the queue is empty.
                showNext(context);
            }
        });

        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .enableDrag(false)
                .asCustom(dialog).show();
    }


    public void showNotify(Activity activity, V2TIMMessage msg, TipCustomMessage data) {

        try {
            // The observer is added before the early returns, so even ignored calls tie this
            // helper to the activity's destroy.
            if (activity != null && activity instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                appCompatActivity.getLifecycle().addObserver(this);
            }


            if (activity == null) return;

            if (msg == null) return;

            if (!enabled) return;

            this.activity = activity;

            String currentActivityName = activity.getClass().getSimpleName();

            //特殊页面不执行弹框方法
            if (currentActivityName.contains("TaskDayActivity")
                    || currentActivityName.contains("H5PayActivity")) {
                return;
            }

            // The expand field holds a JSON array of FuTuBean; describe becomes the title and
            // content becomes the button text.
            Type typeList = new TypeToken<List<FuTuBean>>() {
            }.getType();
            List<FuTuBean> list = GsonUtils.fromJson(data.getExpand(), typeList);
            String title = data.getDescribe();
            String buttonText = data.getContent();
            FuTuDialog dialog = new FuTuDialog(activity);
            dialog.setList(list);
            dialog.setTitle(title);
            dialog.setBtnText(buttonText);
            dialog.setUrl(data.getUrl());

            pendingMessages.put(dialog, msg);
            dialogQueue.add(dialog);
            // Only the first queued item starts showNext; later items wait for the running chain
            // to reach them.
            if (dialogQueue.size() == 1) {
                showNext(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.e(":onDestroy 调用了");
        TimerDispatchHelper.getInstance().removeTimer(timerTag);
        this.dialogQueue.clear();
        this.activity = null;
        // Clearing the singleton makes the next getInstance build a new helper.
        if (instance == this) {
            instance = null;
        }
        this.currentDialog = null;
    }

    /**
     * Removes the message through the C2C chat manager.
     */
    public static void deleteMessage(V2TIMMessage msg) {
        C2CChatManagerKit.getInstance().deleteMessage(msg);
    }

}
