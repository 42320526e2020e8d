/*
 * Binds balance-detail records into a load-more list: a description with an optional highlighted
 * user id, a formatted time, a signed amount and a withdrawal status. Colours are picked only from
 * the text of the amount and status fields, so the server's wording decides how a row looks.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.model.responseBean.DetailRecordResponse;
import com.zy.gamapp.utils.DateUtils;

/**
 * 余额明细
 */
public class DetailRecordAdapter extends BaseQuickAdapter<DetailRecordResponse.DetailBean, BaseViewHolder>
        implements LoadMoreModule {

    public DetailRecordAdapter() {
        super(R.layout.item_detail_record);
    }

    @Override
    public void convert(BaseViewHolder helper, DetailRecordResponse.DetailBean item) {
        
        TextView desc = helper.getView(R.id.description_tv);
        long id = item.getSourceUserId();
        // The id is matched as decimal text, and 0 is excluded. For example, id 12345 with a
        // description containing "12345" gets that substring spanned with no click callback;
        // otherwise the description is set as plain text.
        if (item.getSourceDesc().contains(id + "") && id != 0) {
            desc.setText(ColorTextUtils.setSignalSpanClick(item.getSourceDesc(), id + "", "#0100a3", null));
        } else {
            desc.setText(item.getSourceDesc());
        }
        helper.setText(R.id.time_tv, DateUtils.formatDateTime(item.getCreateTime()))
                .setText(R.id.withdraw_status_tv, item.getStatusDesc());
        helper.setText(R.id.number_of_crystals_tv, item.getAmountDesc());
        // A leading "+" marks income and gets the first colour; any other amount text, including a
        // "-" prefix, gets the second.
        if (item.getAmountDesc().startsWith("+")) {
            helper.setTextColor(R.id.number_of_crystals_tv, Color.parseColor("#F96082"));
        } else {
            helper.setTextColor(R.id.number_of_crystals_tv, Color.parseColor("#000000"));
        }
        if (TextUtils.isEmpty(item.getStatusDesc())) {
            helper.setGone(R.id.withdraw_status_tv, true);
        } else {
            helper.setGone(R.id.withdraw_status_tv, false);
            // Keywords are checked in this order: pending review, then success, then failure, and
            // the first match wins. A status containing none of them gets the fallback colour.
            if (item.getStatusDesc().contains("审核中")) {
                helper.setTextColor(R.id.withdraw_status_tv, Color.parseColor("#FF9626"));
            } else if (item.getStatusDesc().contains("成功")) {
                helper.setTextColor(R.id.withdraw_status_tv, Color.parseColor("#09BD6D"));
            } else if (item.getStatusDesc().contains("失败")) {
                helper.setTextColor(R.id.withdraw_status_tv, Color.parseColor("#F31D1D"));
            } else {
                helper.setTextColor(R.id.withdraw_status_tv, Color.parseColor("#99000000"));
            }
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
