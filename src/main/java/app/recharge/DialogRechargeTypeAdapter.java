/*
 * Binds recharge-type rows for a dialog: each row shows the type's name, a round icon and a round
 * activity image, plus a checked or unchecked mark. Only the row whose bound position equals
 * selectedPosition gets the checked mark.
 */
package app.recharge;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * 弹窗充值方式适配器
 */
public class DialogRechargeTypeAdapter extends BaseQuickAdapter<RechargeResponse.RechargeTypeListBean, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is checked until setPosition is called with a real position.
     */
    public int selectedPosition = -1;

    public DialogRechargeTypeAdapter() {
        super(R.layout.item_dialog_recharge_type);
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeResponse.RechargeTypeListBean item) {
        ImageView iconView = helper.getView(R.id.icon_iv);
        ImageView reduceMoneyView = helper.getView(R.id.reduce_money_iv);
        TextView textView = helper.getView(R.id.name_tv);
        ImageView ivCheck = helper.getView(R.id.ivCheck);
        textView.setText(item.getName());
        GlideImageLoader.loadCircleSmall(getContext(), item.getIcon(), iconView);
        GlideImageLoader.loadCircleSmall(getContext(), item.getActivityContent(), reduceMoneyView);

        if (selectedPosition == helper.getBindingAdapterPosition()) {
            ivCheck.setImageResource(R.drawable.ic_pay_checked);
        } else {
            ivCheck.setImageResource(R.drawable.ic_pay_unchecked);
        }
    }

    /**
     * Only stores the index and refreshes nothing itself; rows already on screen change their mark
     * only when they are bound again.
     */
    public void setPosition(int position) {
        this.selectedPosition = position;
    }
}
