/*
 * Lists guide tasks, each with a status button, a name, a description and a reward whose unit and
 * icon depend on the current user's gender flag. Taps on the button go to the adapter's child
 * click listener.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.model.responseBean.TaskResponse;

public class TaskGuideAdapter extends BaseQuickAdapter<TaskResponse.OpadTasks, BaseViewHolder> {

    public TaskGuideAdapter() {
        super(R.layout.item_task_guide);
        addChildClickViewIds(R.id.go_btn);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskResponse.OpadTasks item) {
        TextView tv = helper.getView(R.id.go_btn);
        // Status 5 shows a grey completed button on the search-style background, 4 a white claim
        // button, and every other status a white go button; both white cases use the task guide
        // background.
        if (item.getStatus() == 5) {
            helper.setText(R.id.go_btn, "已完成");
            helper.setTextColor(R.id.go_btn, Color.parseColor("#979797"));

            tv.setBackgroundResource(R.drawable.bg_search_radius30);
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.go_btn, "领取");
            helper.setTextColor(R.id.go_btn, Color.parseColor("#FFFFFF"));

            tv.setBackgroundResource(R.drawable.bg_task_guide_btn);
        } else {
            helper.setText(R.id.go_btn, "前往");
            helper.setTextColor(R.id.go_btn, Color.parseColor("#FFFFFF"));

            tv.setBackgroundResource(R.drawable.bg_task_guide_btn);
        }


        helper.setText(R.id.task_name_tv, item.getTaskName());
        helper.setText(R.id.task_des_tv, item.getTaskDsp());

        // The reward text puts a plus sign before the amount and a unit after it: an amount of 20
        // reads "+20绵币" with the diamond icon when isMan is true, and "+20积分" with the quartz icon
        // otherwise.
        if (UserInfo.getInstance().isMan()){
            helper.setText(R.id.task_reward_tv, "+" + item.getRewardAmount() +"绵币");
            helper.setImageResource(R.id.icon_iv, R.mipmap.ic_task_guide_diamond);
        }else {
            helper.setText(R.id.task_reward_tv, "+" + item.getRewardAmount() +"积分");
            helper.setImageResource(R.id.icon_iv, R.mipmap.ic_task_guide_quartz);
        }


    }
}
