/*
 * Binds gift-bag tabs shown as price labels, sizing and styling each tab by its item's isSelect
 * flag, and registers taps on the buy button as child clicks. Both the row and its title get new
 * width values and the row always keeps a 34 dp height, so a selected tab is wider, with a taller
 * title and larger red text, than the white unselected ones.
 */
package app.recharge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.RechargeResponse;

public class FirstRechargeTabAdapter extends BaseQuickAdapter<RechargeResponse.GiftBagListBean, BaseViewHolder> {

    public FirstRechargeTabAdapter() {
        super(R.layout.item_first_chage_item);
        addChildClickViewIds(R.id.buy_btn);
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeResponse.GiftBagListBean item) {
        TextView title = helper.getView(R.id.title);
        // Both layout params are changed in place and then set back on their views so the new
        // sizes are applied.
        ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
        ViewGroup.LayoutParams layoutParamsItem = helper.itemView.getLayoutParams();
        if (item.isSelect) {
            helper.setBackgroundResource(R.id.title,R.mipmap.bg_first_recharge_tab_selected);
            layoutParamsItem.width = dpToPx(title,93);

            layoutParams.width = dpToPx(title,93);
            layoutParams.height = dpToPx(title,34);
            title.setTextColor(Color.parseColor("#FF2F33"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        } else {
            helper.setBackgroundResource(R.id.title,R.mipmap.bg_first_recharge_tab_unselected);
            layoutParamsItem.width = dpToPx(title,76);

            layoutParams.width = dpToPx(title,76);
            layoutParams.height = dpToPx(title,30);
            title.setTextColor(Color.WHITE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        layoutParamsItem.height = dpToPx(title,34);

        helper.itemView.setLayoutParams(layoutParamsItem);
        title.setLayoutParams(layoutParams);
        helper.setText(R.id.title, item.getRechargePrice()+"元");

    }

    public final int dpToPx(View v,int value) {
        // Converts dp to pixels by screen density with rounding: 93 dp at density 3.0 gives 279
        // px, and at 1.5 gives 140 (139.5 rounded).
        return Math.round(value * v.getResources().getDisplayMetrics().density);
    }
}
