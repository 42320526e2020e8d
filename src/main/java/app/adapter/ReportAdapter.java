/*
 * Lists report reasons as rounded labels and colors each label by its bean's isSelect flag.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.model.responseBean.ReportResponse;

public class ReportAdapter extends BaseQuickAdapter<ReportResponse.ReportBean, BaseViewHolder> {
    /**
     * -1 means no position. convert never reads this field, so the highlight comes only from
     * isSelect.
     */
    public int selectedPosition = -1;

    public ReportAdapter() {
        super(R.layout.item_report);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportResponse.ReportBean bean) {
        helper.setText(R.id.title_tv,bean.getTypeName());
        RadiusTextView title_tv = (RadiusTextView)helper.getView(R.id.title_tv);
        // Selected beans get purple with white text, others light gray with gray text. Both
        // branches set both colors so recycled views reset.
        if(bean.isSelect) {
            title_tv.setBackgroundColor(Color.parseColor("#A177FE"));
            title_tv.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            title_tv.setBackgroundColor(Color.parseColor("#F2F3F6"));
            title_tv.setTextColor(Color.parseColor("#8F9AA6"));
        }
    }

    public void setPosition(int position){
        selectedPosition = position;
    }
}
