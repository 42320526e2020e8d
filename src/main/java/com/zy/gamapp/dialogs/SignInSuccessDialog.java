/*
 * Shows a centred popup after a sign-in succeeds, with either one reward (icon, name and day text)
 * or a row of reward items joined by "+" signs. Callers fill the fields through the chained
 * setters or setDayTask before the popup is created; onCreate then binds the views, copies those
 * fields into them once, and wires the click handlers. The close, task and ext clicks all end in
 * dismiss, which also reports onDismiss(true) to the SignInDialog.SignInCallback and calls
 * getHelper. setDayTask swaps in a callback that opens DailyTaskActivity or BuyVipActivity.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.zy.gamapp.SignInSuccessDialogBing;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.ui.daily.DailyTaskActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 签到成功弹窗
 */
public class SignInSuccessDialog extends BaseCenterPopWindow<SignInSuccessDialogBing, String> {

    public ImageView closeIv;
    public ImageView rewardIcon;
    public TextView rewardNameTv;
    public TextView signDayTv;
    public TextView extTv;
    public TextView taskBtn;
    public TextView congratsTv;
    public ImageView titleIcon;

    public String rewardName;
    public CharSequence subtitle;
    public CharSequence signDayText;
    public String taskText;
    public int titleResId;
    public String congratsText;
    public Object rewardIconSource;
    public SignInSuccessCallback callback;
    /**
     * Applied to closeIv only in initView, so a change made after onCreate has no effect.
     */
    public int closeVisibility = View.VISIBLE;

    public List<SignInResponse.SignInRewardBean> rewards;

    public SignInResponse.DaySignTasksBean signDayTask;
    /**
     * Set to true only in requestData, right before onSkip fires, so onSkip runs at most once per
     * instance.
     */
    public boolean requested;
    public SignInDialog.SignInCallback signInCallback;


    public SignInSuccessDialog(Context context) {
        super(context);
    }


    /**
     * Must run before initView and bindListeners, because both dereference these view fields.
     */
    public final void bindViews() {
        closeIv = (ImageView) findViewById(R.id.close_iv);
        rewardIcon = (ImageView) findViewById(R.id.reward_icon_iv);
        rewardNameTv = (TextView) findViewById(R.id.reward_name_tv);
        signDayTv = (TextView) findViewById(R.id.sign_day_tv);
        extTv = (TextView) findViewById(R.id.ext_tv);
        taskBtn = (TextView) findViewById(R.id.task_btn);
        congratsTv = (TextView) findViewById(R.id.congratulations_tv);
        titleIcon = (ImageView) findViewById(R.id.title_iv);
    }

    public final void bindListeners() {
        closeIv.setOnClickListener(this::onCloseClick);
        taskBtn.setOnClickListener(this::onTaskClick);
        extTv.setOnClickListener(this::onExtClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The callback runs before dismiss, so confirm happens before the
     * signInCallback.onDismiss(true) call made inside dismiss.
     */
    private void onTaskClick(View view) {
        if (callback != null) {
            callback.confirm();
        }
        dismiss();
    }

    private void onExtClick(View view) {
        if (callback != null) {
            callback.onBuyVip();//成为vip
        }
        dismiss();
    }

    /**
     * The order matters: views are looked up first, then filled from the fields, then given
     * listeners.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        initView();
        bindListeners();
    }


    /**
     * The task's icon, user note and name reach the views only if this runs before onCreate,
     * because initView reads the fields once. A null task leaves earlier values in place but still
     * installs the callback below, replacing any set through setCallback.
     */
    public void setDayTask(SignInResponse.DaySignTasksBean task, boolean autoShow) {
        this.signDayTask = task;
        if (task != null) {
            setRewardIconSource(task.getTaskIcon());
            setRewardName(task.getUserNote());
            setSignDayText(task.getTaskName());
        }

        this.callback = new SignInSuccessCallback() {
            @Override
            public void confirm() {
                // Returns without opening the daily task screen when
                // TimeFormatUtils.checkRealNameOrCertified returns false.
                if (!com.zy.gamapp.utils.TimeFormatUtils.checkRealNameOrCertified(getContext())) {
                    return;
                }
                DailyTaskActivity.start(getContext());
            }

            @Override
            public void onBuyVip() {
                getContext().startActivity(BuyVipActivity.newIntent(getContext()));
            }
        };


        // With a null task and a signInCallback set, requestData marks requested and calls onSkip,
        // so the getHelper call below is skipped; otherwise getHelper runs here too.
        requestData();

        if (!requested) {
            getHelper();
        }
    }

    /**
     * A non-null task leads to getHelper. A null task with no earlier skip fires onSkip once, but
     * only when signInCallback is set; without it, requested stays false.
     */
    public final void requestData() {
        if (signDayTask != null) {
            getHelper();
        }
        if (!requested && signDayTask == null) {
            if (signInCallback != null) {
                requested = true;
                signInCallback.onSkip();
            }
        }
    }

    /**
     * An empty or null text hides its view. An empty taskText and a titleResId of 0 instead keep
     * whatever the layout already shows.
     */
    public final void initView() {
        if (!TextUtils.isEmpty(rewardName)) {
            rewardNameTv.setText(rewardName);
            rewardNameTv.setVisibility(View.VISIBLE);
        } else {
            rewardNameTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(taskText)) {
            taskBtn.setText(taskText);
        }
        if (!TextUtils.isEmpty(signDayText)) {
            signDayTv.setText(signDayText);
            signDayTv.setVisibility(View.VISIBLE);
        } else {
            signDayTv.setVisibility(View.GONE);

        }
        if (titleResId > 0) {
            titleIcon.setImageResource(titleResId);
        }
        if (rewardIconSource != null) {
            GlideImageLoader.loadOriginalSize(getContext(), rewardIconSource, rewardIcon);
        }
        if (!TextUtils.isEmpty(congratsText)) {
            congratsTv.setVisibility(View.VISIBLE);
            congratsTv.setText(congratsText);
        } else {
            congratsTv.setVisibility(View.GONE);
        }
        // A null or empty rewards list shows the single-reward view; a list with entries shows the
        // row view and fills it.
        if (rewards != null && !rewards.isEmpty()) {
            dataBinding.listView.setVisibility(View.VISIBLE);
            dataBinding.singleView.setVisibility(View.GONE);
            addRewardViews();
        } else {
            dataBinding.listView.setVisibility(View.GONE);
            dataBinding.singleView.setVisibility(View.VISIBLE);
        }
        closeIv.setVisibility(closeVisibility);
    }

    /**
     * Three rewards add five children: reward, +, reward, +, reward. Views are appended without
     * clearing, so a second call would duplicate them.
     */
    public final void addRewardViews() {
        for (int i = 0; i < rewards.size(); i++) {
            SignInResponse.SignInRewardBean reward = rewards.get(i);
            dataBinding.listView.addView(createRewardView(reward));
            if (i < rewards.size() - 1) {
                dataBinding.listView.addView(createPlusView());
            }
        }
    }

    public final View createRewardView(SignInResponse.SignInRewardBean reward) {
        // Inflating with a null parent means the root layout_ attributes of the item layout are
        // not applied.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_sign_success_reward, null);
        ImageView icon = item.findViewById(R.id.ivIcon);
        TextView tag = item.findViewById(R.id.tvTag);
        GlideImageLoader.loadOriginalSize(getContext(), reward.getImgUrl(), icon);

        if (TextUtils.isEmpty(reward.getName())) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setText(reward.getName());
            tag.setVisibility(View.VISIBLE);
        }
        return item;
    }


    public final TextView createPlusView() {
        TextView plus = new TextView(getContext());
        plus.setText("+");
        plus.setTextColor(Color.parseColor("#FF6F8F"));
        // dp2px turns 24dp into pixels, and COMPLEX_UNIT_PX keeps setTextSize from scaling that
        // value again.
        plus.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(getContext(), 24));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = AutoSizeUtils.dp2px(getContext(), 5);
        lp.rightMargin = AutoSizeUtils.dp2px(getContext(), 5);
        plus.setGravity(android.view.Gravity.CENTER);
        plus.setLayoutParams(lp);
        return plus;
    }

    public SignInSuccessDialog setRewards(List<SignInResponse.SignInRewardBean> rewards) {
        this.rewards = rewards;
        return this;
    }

    public SignInSuccessDialog setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SignInSuccessDialog setSignDayText(CharSequence signDayText) {
        this.signDayText = signDayText;
        return this;
    }

    public SignInSuccessDialog setTaskText(String taskText) {
        this.taskText = taskText;
        return this;
    }

    public SignInSuccessDialog setRewardName(String rewardName) {
        this.rewardName = rewardName;
        return this;
    }

    public SignInSuccessDialog setTitleResId(int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public SignInSuccessDialog setRewardIconSource(Object rewardIconSource) {
        this.rewardIconSource = rewardIconSource;
        return this;
    }

    public SignInSuccessDialog setCallback(SignInSuccessCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sign_in_success;
    }

    /**
     * The popup is closed first, then doAfterDismiss runs, then the sign-in callback is told with
     * true, and getHelper is called last.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        doAfterDismiss();
        if (signInCallback != null) {
            signInCallback.onDismiss(true);
        }
        getHelper();
    }

    public void setCallBackListener(SignInDialog.SignInCallback signInCallback) {
        this.signInCallback = signInCallback;
    }

    public interface SignInSuccessCallback {
        void confirm();

        void onBuyVip();
    }
}
