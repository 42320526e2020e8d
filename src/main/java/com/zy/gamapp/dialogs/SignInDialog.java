/*
 * Drives a daily sign-in popup that waits in PopManager's queue as a PopupItem ordered by
 * priority. initData stores the task list and resets all flags. showPopup counts the day's
 * displays in SPUtils per user and then shows the popup through XPopup. onCreate lays out the
 * tasks in a grid, and tapping the get button reports the first task with status 4 to the
 * callback. dismiss reports whether a sign-in happened, and tryShow then tells PopManager this
 * item is finished once per load. attachLifecycle ties the item to an owner so it is removed from
 * the queue when that owner is destroyed.
 */
package com.zy.gamapp.dialogs;

import android.graphics.Color;
import app.adapter.SignInAdapter2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.SignInDataBing;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.popmanager.PopManager;
import com.zy.gamlib.base.popmanager.PopupItem;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SignInDialog extends BaseCenterPopWindow<SignInDataBing, SignInResponse.DaySignTasksBean> implements PopupItem, LifecycleEventObserver {
    public SignInCallback callback;
    public SignInAdapter2 signInAdapter;
    /**
     * Set true in onCreate only when a task has status 4; that value is what enables the get
     * button.
     */
    public boolean todaySigned;
    public boolean autoSign;
    public List<SignInResponse.DaySignTasksBean> signInTasks;
    /**
     * Default queue priority; compareTo puts higher values first.
     */
    public int priority = 750;
    /**
     * dataLoaded and popupQueued together ensure finishPop runs at most once per initData call.
     */
    public boolean dataLoaded;
    public boolean popupQueued;
    public boolean signedIn;
    /**
     * Set only after showPopup really displays the popup, so dismiss can tell a skip from a
     * dismissal that never showed.
     */
    public boolean shownPopup;
    public LifecycleOwner lifecycleOwner;

    public SignInDialog(Context context) {
        super(context);
    }

    /**
     * Both paths end in tryShow, because dismiss calls it as well.
     */
    @Override
    public void dismissIfShowing() {
        if (isShow()) {
            dismiss();
        } else {
            tryShow();
        }
    }

    /**
     * 数据已加载时结束当前弹窗并解除生命周期绑定
     */
    public void tryShow() {
        // With no data loaded this does nothing, so the queue keeps waiting for initData.
        if (dataLoaded && !popupQueued) {
            popupQueued = true;
            PopManager.Companion.getInstance().finishPop(getKey());
            detachLifecycle();
        }
    }

    /**
     * Also clears the owner reference so the dialog does not keep it alive.
     */
    public final void detachLifecycle() {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
            lifecycleOwner = null;
        }
    }

    /**
     * 绑定生命周期，销毁时移除弹窗
     */
    public void attachLifecycle(LifecycleOwner lifecycleOwner) {
        // Detaching first means a second call never leaves this observer on two owners.
        detachLifecycle();
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * 保存签到数据并重置状态，存在状态为4的任务时返回true
     */
    public boolean initData(List<SignInResponse.DaySignTasksBean> data, boolean isAutoSign) {
        // setData may replace the list later; this call also re-arms tryShow by clearing
        // popupQueued.
        this.signInTasks = data;
        this.autoSign = isAutoSign;
        this.dataLoaded = true;
        this.popupQueued = false;
        signedIn = false;
        shownPopup = false;
        todaySigned = false;
        if (data == null || data.isEmpty()) {
            return false;
        }
        // Returns on the first task with status 4; any other status falls through the switch.
        for (SignInResponse.DaySignTasksBean itemData : data) {
            switch (itemData.getStatus()) {
                case 4:
                    return true;
            }
        }
        return false;
    }

    @Override
    public void showPopup() {
        // An empty or missing list is never shown; it only releases the queue slot through
        // tryShow.
        if (!dataLoaded || signInTasks == null || signInTasks.isEmpty()) {
            tryShow();
            return;
        }
        // The count and time keys both end with the user id, so each user has a separate daily
        // tally.
        int num = SPUtils.getInstance().getInt("sp_sign_in_show_num" + UserInfo.getInstance().getUserId(), 0);
        // If the last show was not today, counting restarts: two shows yesterday make today's
        // first show store 1.
        if (!TimeUtils.isToday(SPUtils.getInstance().getLong("sp_sign_in_show_time" + UserInfo.getInstance().getUserId(), 0)))
            num = 0;
        SPUtils.getInstance().put("sp_sign_in_show_num" + UserInfo.getInstance().getUserId(), num + 1);
        SPUtils.getInstance().put("sp_sign_in_show_time" + UserInfo.getInstance().getUserId(), System.currentTimeMillis());

        // Shows this same instance, so onCreate and dismiss below apply to it.
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(this)
                .show();
        shownPopup = true;

    }

    /**
     * Unlike initData, this leaves every flag unchanged.
     */
    public void setData(List<SignInResponse.DaySignTasksBean> data, SignInCallback callback) {
        this.signInTasks = data;
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // onDismiss runs on every dismissal, including one where the popup was never shown.
        if (callback != null) {
            callback.onDismiss(signedIn);
        }
        getHelper();
        // onSkip means shown but closed without signing; a successful sign-in sets signedIn before
        // dismissing, so it is not reported as a skip.
        if (shownPopup && !signedIn) {
            if (callback != null) {
                callback.onSkip();
            }
        }
        // Lets the queue move on after the user closes the popup.
        tryShow();
    }

    @Override
    public int getMaxWidth() {
        // Multiplying by 1.0 keeps the full screen width.
        return (int) (ScreenUtils.getScreenWidth() * 1.0);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialogs_sign_in;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dataBinding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // With four columns, items 0–3 fill the first row; items 4 and 5 plus the double-width
        // item 6 fill the second.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 第7项占两格
                return position == 6 ? 2 : 1;
            }
        });
        dataBinding.rcvSingIn.setLayoutManager(gridLayoutManager);
        signInAdapter = new SignInAdapter2();
        dataBinding.rcvSingIn.setAdapter(signInAdapter);
        dataBinding.rcvSingIn.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (layoutParams instanceof GridLayoutManager.LayoutParams) {
                    int spanIndex = ((GridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
                    // Only cells after the first column get a 4 dp left gap, so the grid stays
                    // flush with its left edge.
                    if (spanIndex > 0)
                        outRect.left = AutoSizeUtils.dp2px(getContext(), 4);
                }
            }
        });
        // todaySigned is recomputed here from the list present when the view is created.
        if (signInTasks != null && signInTasks.size() > 0) {
            signInAdapter.setList(signInTasks);
            for (SignInResponse.DaySignTasksBean taskData : signInTasks) {
                switch (taskData.getStatus()) {
                    case 4:
                        todaySigned = true;
                        break;
                }
            }

            // Without a status-4 task the button switches to the ic_sign_in_4 image.
            if (!todaySigned) {
                dataBinding.ivGet.setImageResource(R.mipmap.ic_sign_in_4);
            }
        }
        dataBinding.ivGet.setOnClickListener(v -> {
            // Without a callback the tap does nothing, and the popup stays open.
            if (todaySigned) {
                if (callback != null) {
                    for (SignInResponse.DaySignTasksBean taskData : signInTasks) {
                        if (taskData.getStatus() == 4) {
                            callback.onSignIn(taskData, autoSign);
                            PointReporter.INSTANCE.recordEvent("reg_sign_reg_poup_click");
                            break;
                        }
                    }
                    // Set before dismiss so onDismiss receives true and onSkip is not called.
                    signedIn = true;
                    dismiss();
                }

            } else {
                ToastUtil.toastShortMessage("已签到");
            }
        });
        // Logged every time the popup view is created.
        PointReporter.INSTANCE.recordEventDup("reg_sign_reg_poup_show");
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int i) {
        priority = i;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            PopManager.Companion.getInstance().removePop(getKey());
            detachLifecycle();
        }
    }

    @Override
    public boolean isShowing() {
        return isShow();
    }

    /**
     * Constant key, so finishPop and removePop address every instance of this dialog as one queue
     * entry.
     */
    @Override
    public String getKey() {
        return "SignInDialog";
    }

    @Override
    public Context getPopContext() {
        return getContext();
    }

    /**
     * Arguments are reversed so higher priority sorts first: this at 750 against 500 gives
     * compare(500, 750) = -1.
     */
    @Override
    public int compareTo(PopupItem o) {
        return Integer.compare(o.getPriority(), getPriority());
    }


    /**
     * 设置弹窗回调
     */
    public void setCallBackListener(SignInCallback signInCallback) {
        this.callback = signInCallback;
    }

    public interface SignInCallback {
        void onSignIn(SignInResponse.DaySignTasksBean data, boolean isAutoSign);

        void onDismiss(boolean signed);

        void onSkip();

    }

}
