/*
 * Shows one invite-binding request per row with the requested user ID, the creation time and a
 * colored status. It also enables the paging load-more module for the list.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.InviteBindRecordResponse;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.TimeFormatUtils;

public class InviteBindRecordAdapter extends BaseQuickAdapter<InviteBindRecordResponse.InviteBindRecord, BaseViewHolder> implements LoadMoreModule {
    public InviteBindRecordAdapter() {
        super(R.layout.item_bind_invite_record);
    }

    @Override
    public void convert(BaseViewHolder holder, InviteBindRecordResponse.InviteBindRecord item) {
        // createDate is parsed to a long and treated as epoch milliseconds for the date-time
        // pattern.
        holder.setText(R.id.bind_userid_tv, "申请绑定" + item.getUserId())
                .setText(R.id.bind_date_tv, DateUtils.formatMillisAs(TimeFormatUtils.parseLong(item.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
        // States 0, 1 and 2 map to under review, bound and failed, and any other state sets
        // neither text nor color.
        if (item.getState() == 0) {
            holder.setText(R.id.bind_result_tv, "审核中");
            holder.setTextColor(R.id.bind_result_tv, Color.parseColor("#FF9626"));
        } else if (item.getState() == 1) {
            holder.setText(R.id.bind_result_tv, "绑定成功");
            holder.setTextColor(R.id.bind_result_tv, Color.parseColor("#E6000000"));
        } else if (item.getState() == 2) {
            holder.setText(R.id.bind_result_tv, "绑定失败");
            holder.setTextColor(R.id.bind_result_tv, Color.parseColor("#F62020"));
        }
    }

    /**
     * Implementing LoadMoreModule makes the adapter build this module, which drives the load-more
     * footer.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
