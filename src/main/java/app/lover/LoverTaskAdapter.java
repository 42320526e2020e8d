/*
 * Renders lover task rows. If the first row has a nonzero clock-in target, it becomes a sign-in
 * progress card with the shared count, a percentage bar, and either the reward name or a sign
 * button. Every other row shows the plain task block. Button text and the completed and obtained
 * markers then follow the current user's task state: getUserState is used for men and
 * getToUserState otherwise. Taps on the task button, reward image and sign button reach the host
 * as child clicks.
 */
package app.lover;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.model.responseBean.LoverTaskResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class LoverTaskAdapter extends BaseQuickAdapter<LoverTaskResponse.LoverTask, BaseViewHolder> {

    public LoverTaskAdapter() {
        super(R.layout.item_love_task);
        // Registers these ids with the child click listener, so the host tells the three buttons
        // apart by view id.
        addChildClickViewIds(R.id.task_btn, R.id.iv_sign_task, R.id.task_sign_btn);
    }

    @Override
    public void convert(BaseViewHolder holder, LoverTaskResponse.LoverTask bean) {
        holder.setText(R.id.task_title_tv, bean.getTaskDsp())
                .setText(R.id.task_reward_tv, bean.getRewardName());
        // Only position 0 can become the sign-in card. The getTaskClockNum() != 0 test also keeps
        // the division below from dividing by zero.
        if (holder.getBindingAdapterPosition() == 0 && !TextUtils.isEmpty(bean.getTaskClockNum() + "") && bean.getTaskClockNum() != 0) {
            holder.setVisible(R.id.sign_progress_rl, true);
            holder.setVisible(R.id.task_rl, false);
            GlideImageLoader.loadOriginalSize(getContext(), bean.getRewardImgUrl(), (ImageView) holder.getView(R.id.iv_sign_task));
            TextView signTv = holder.getView(R.id.sign_day_tv);
            signTv.setText(ColorTextUtils.setSignalSpanClick("双方签到累计" + bean.getCurrentClockNum() + "天", bean.getCurrentClockNum() + "", "#FFE558", null));
            // Float division gives a percentage. For example, 3 of 7 days gives about 42.857, so
            // the bar gets the truncated 42 and the label shows 42.86%.
            float progress = ((float) bean.getCurrentClockNum() / bean.getTaskClockNum()) * 100;
            ProgressBar progressBar = holder.getView(R.id.progressbar);
            progressBar.setProgress((int) progress);
            holder.setText(R.id.current_progress_tv, String.format("%.2f", progress) + "%");
            holder.setText(R.id.all_sign_day_tv, "累计签到" + bean.getTaskClockNum() + "天");
            holder.setText(R.id.reward_name_tv, bean.getRewardName());
            // State 2 swaps the reward name for the sign button, and any other state shows the
            // name.
            if (bean.getState() != 2) {
                holder.setVisible(R.id.reward_name_tv, true);
                holder.setVisible(R.id.task_sign_btn, false);
            } else {
                holder.setVisible(R.id.reward_name_tv, false);
                holder.setVisible(R.id.task_sign_btn, true);
            }
        } else {
            holder.setVisible(R.id.sign_progress_rl, false);
            holder.setVisible(R.id.task_rl, true);
        }
        // Men are driven by getUserState and everyone else by getToUserState; the two branches are
        // otherwise the same.
        if (UserInfo.getInstance().isMan()) {
            // States 0 and 1 both show the open task. The button label is set only for the three
            // named task ids, so other ids keep whatever text the view already holds from the
            // layout or an earlier binding. getTaskId() must be non-null here.
            if (bean.getUserState() == 0 || bean.getUserState() == 1) {
                if (bean.getTaskId().equals("lovers_video_call_time5") || bean.getTaskId().equals("lovers_video_call_time20")) {
                    holder.setText(R.id.task_btn, "立即拨打");
                } else if (bean.getTaskId().equals("lovers_first_send_gift")) {
                    holder.setText(R.id.task_btn, "立即赠送");
                }
                holder.setVisible(R.id.task_btn, true);
                holder.setVisible(R.id.complete_iv, false);
                holder.setVisible(R.id.obtained_iv, false);
                holder.setVisible(R.id.iv_sign_task, true);
            } else if (bean.getUserState() == 2) {
                holder.setText(R.id.task_btn, "领取");
                holder.setVisible(R.id.task_btn, true);
                holder.setVisible(R.id.complete_iv, false);
                holder.setVisible(R.id.obtained_iv, false);
                holder.setVisible(R.id.iv_sign_task, true);
            } else if (bean.getUserState() == 3) {
                holder.setGone(R.id.task_btn, true);
                holder.setVisible(R.id.complete_iv, true);
                // Hides the sign button even if the sign-in card above made it visible for
                // getState() == 2.
                holder.setVisible(R.id.task_sign_btn, false);
                holder.setVisible(R.id.obtained_iv, true);
                holder.setVisible(R.id.iv_sign_task, false);
            }
        } else {
            // Same mapping as the branch above, but read from getToUserState.
            if (bean.getToUserState() == 0 || bean.getToUserState() == 1) {
                if (bean.getTaskId().equals("lovers_video_call_time5") || bean.getTaskId().equals("lovers_video_call_time20")) {
                    holder.setText(R.id.task_btn, "立即拨打");
                } else if (bean.getTaskId().equals("lovers_first_send_gift")) {
                    holder.setText(R.id.task_btn, "立即赠送");
                }
                holder.setVisible(R.id.task_btn, true);
                holder.setVisible(R.id.complete_iv, false);
                holder.setVisible(R.id.obtained_iv, false);
                holder.setVisible(R.id.iv_sign_task, true);
            } else if (bean.getToUserState() == 2) {
                holder.setText(R.id.task_btn, "领取");
                holder.setVisible(R.id.task_btn, true);
                holder.setVisible(R.id.complete_iv, false);
                holder.setVisible(R.id.obtained_iv, false);
                holder.setVisible(R.id.iv_sign_task, true);
            } else if (bean.getToUserState() == 3) {
                holder.setGone(R.id.task_btn, true);
                holder.setVisible(R.id.complete_iv, true);
                holder.setVisible(R.id.task_sign_btn, false);
                holder.setVisible(R.id.obtained_iv, true);
                holder.setVisible(R.id.iv_sign_task, false);
            }
        }
    }
}
