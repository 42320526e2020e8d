/*
 * Renders task rows with an icon, a name and a reward label whose gradient and visibility depend
 * on the task status. Status 1 and 4 each show the reward label with their own gradient. Status 5
 * shows it greyed, with the status image and a faded name. Any other status hides both the label
 * and the image.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.model.responseBean.TaskResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class TaskAdapter extends BaseQuickAdapter<TaskResponse.OpadTasks, BaseViewHolder> {

    public TaskAdapter() {
        super(R.layout.item_conversation_task);
    }

    @Override
    public void convert(BaseViewHolder holder, TaskResponse.OpadTasks t) {
        int status = t.getStatus();
        String taskName = t.getTaskName();
        String taskIcon = t.getTaskIcon();
        RadiusTextView statusTv = holder.getView(R.id.statusTv);
        // Every branch resets the gradient, the name colour and both visibilities, because
        // recycled holders otherwise keep the previous task's look; the default branch restores
        // the status-1 gradient even though the label is hidden.
        if (status == 1) {
            statusTv.setStartColor(Color.parseColor("#FFB83D"));
            statusTv.setEndColor(Color.parseColor("#FF9C00"));
            holder.setTextColor(R.id.taskNameTv,Color.BLACK);
            holder.setGone(R.id.statusTv, false);
            holder.setGone(R.id.statusIv, true);
        } else if (status == 4) {
            statusTv.setStartColor(Color.parseColor("#FF8346"));
            statusTv.setEndColor(Color.parseColor("#FF5432"));
            holder.setTextColor(R.id.taskNameTv,Color.BLACK);
            holder.setGone(R.id.statusTv, false);
            holder.setGone(R.id.statusIv, true);
        }else if (status == 5) {
            statusTv.setStartColor(Color.parseColor("#D9D9D9"));
            statusTv.setEndColor(Color.parseColor("#D1D1D1"));
            holder.setTextColor(R.id.taskNameTv, Color.parseColor("#99000000"));
            holder.setGone(R.id.statusTv, false);
            holder.setGone(R.id.statusIv, false);
        }else {
            holder.setGone(R.id.statusTv, true);
            holder.setGone(R.id.statusIv, true);
            holder.setTextColor(R.id.taskNameTv,Color.BLACK);
            statusTv.setStartColor(Color.parseColor("#FFB83D"));
            statusTv.setEndColor(Color.parseColor("#FF9C00"));
        }

        // The reward name is written for every status, even when the label is hidden.
        holder.setText(R.id.statusTv, t.getRewardName());
        GlideImageLoader.loadOriginalSize(getContext(), taskIcon, (ImageView) holder.getView(R.id.iconIv));
        holder.setText(R.id.taskNameTv, taskName);
    }
}
