/*
 * Binds purchasable day-count offers to list rows. Each row shows the day count highlighted in
 * colour and a tip label that is hidden when the tip is empty. The price line depends on
 * UserInfo.isMan(): men see a diamond cost with an icon, and others see the quartz points earned
 * with the icon cleared. One row is marked selected by comparing its adapter position with
 * selectedPosition, which setPosition updates before redrawing every row.
 */
package app.lover;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.model.responseBean.LoverResponse;

public class ApplyMoneyAdapter extends BaseQuickAdapter<LoverResponse.ApplyMoney, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row is selected until
     * setPosition is called.
     */
    public int selectedPosition;

    public ApplyMoneyAdapter() {
        super(R.layout.item_guard_apply_money);
    }

    @Override
    public void convert(BaseViewHolder holder, LoverResponse.ApplyMoney bean) {
        String day = bean.getDays() + "";
        String diamond = bean.getDiamond() + "";
        String quartz = bean.getQuartz() + "";
        TextView dayTv = holder.getView(R.id.day_tv);
        TextView dayValueTv = holder.getView(R.id.day_value_tv);
        // Visibility is set in both branches so that a recycled holder never keeps the previous
        // row's tip state.
        if (TextUtils.isEmpty(bean.getTips())) {
            holder.setGone(R.id.favorable_tv, true);
        } else {
            holder.setGone(R.id.favorable_tv, false);
            holder.setText(R.id.favorable_tv, bean.getTips());
        }
        if (UserInfo.getInstance().isMan()) {
            dayTv.setText(ColorTextUtils.setSignalSpanClick("守护她" + day + "天", day, "#F7406B", null));
            dayValueTv.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.ic_diamond_blue), null, null, null);
            dayValueTv.setText(diamond + "绵币");
        } else {
            dayTv.setText(ColorTextUtils.setSignalSpanClick("邀请守护" + day + "天", day, "#F7406B", null));
            dayValueTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            dayValueTv.setText("获得积分" + quartz);
        }
        ConstraintLayout daysLl = holder.getView(R.id.days_ll);

        // Compares with the holder's live adapter position, so selectedPosition 2 selects only the
        // third row. Setting false in the other branch clears a stale selection on recycled rows.
        if (selectedPosition == holder.getBindingAdapterPosition()) {
            daysLl.setSelected(true);
        } else {
            daysLl.setSelected(false);
        }
    }

    public void setPosition(int position){
        selectedPosition = position;
        // Rebinds every row so that both the previously selected row and the new one redraw; this
        // is why the previous position need not be tracked.
        notifyDataSetChanged();
    }
}
