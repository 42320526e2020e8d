/*
 * Shows each memorial day's name, date and distance from today. Important days are marked by
 * setting the row's selected state, which the row's background can style.
 */
package app.lover;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.MemorialResponse;

public class MemorialDayAdapter extends BaseQuickAdapter<MemorialResponse.MemorialDay, BaseViewHolder> {

    public MemorialDayAdapter() {
        super(R.layout.item_memorial_day);
    }

    @Override
    public void convert(BaseViewHolder holder, MemorialResponse.MemorialDay bean) {
        holder.setText(R.id.day_name_tv, bean.getValue())
                .setText(R.id.start_time_tv, bean.getDate());
        int distance = bean.getDistance();
        // A distance of 0 shows 今天 and -1 clears the label; any other value, such as 5, becomes
        // 距离5天. The label is always set, so recycled rows drop old text.
        if (distance == 0) {
            holder.setText(R.id.diff_today_tv, "今天");
        } else if (distance == -1) {
            holder.setText(R.id.diff_today_tv, "");
        } else {
            holder.setText(R.id.diff_today_tv, "距离" + distance + "天");
        }
        // 是否为重要纪念日
        holder.itemView.setSelected(bean.getAnniversary());
    }
}
