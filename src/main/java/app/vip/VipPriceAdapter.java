/*
 * Binds VIP price options into item_buy_vip rows and highlights one as chosen. Selection lives in
 * selectedPosition: convert reads it for each row to pick colors and the selected state, and
 * setPosition changes it and rebinds every row. Until a position is set, rows whose item is marked
 * default appear chosen instead.
 */
package app.vip;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.VipResponse;

public class VipPriceAdapter extends BaseQuickAdapter<VipResponse.VipPrice, BaseViewHolder> {

    /**
     * -1 means nothing has been picked yet. The field is public, so writing it directly skips the
     * refresh that setPosition does.
     */
    public int selectedPosition = -1;

    public VipPriceAdapter() {
        super(R.layout.item_buy_vip);
        // Lets taps on item_view reach the adapter's child click listener, where a caller can
        // respond by calling setPosition.
        addChildClickViewIds(R.id.item_view);
    }

    @Override
    public void convert(BaseViewHolder helper, VipResponse.VipPrice item) {
        ConstraintLayout itemView = helper.getView(R.id.item_view);
        // A row is unselected unless its position equals selectedPosition or, with nothing picked,
        // its item has isDefault 1. Example: with selectedPosition -1 and isDefault 1 the row gets
        // the selected colors; after setPosition(3) only row 3 does.
        if (selectedPosition != helper.getBindingAdapterPosition() && !(selectedPosition == -1 && item.getIsDefault() == 1)) {
            itemView.setSelected(false); // 设置选中状态
            helper.setTextColor(R.id.vip_cycle_tv, Color.parseColor("#222222"))
                    .setTextColor(R.id.symbol_tv, Color.parseColor("#222222"))
                    .setTextColor(R.id.price_tv, Color.parseColor("#222222"))
                    .setTextColor(R.id.original_price_tv, Color.parseColor("#222222"));
        } else {
            itemView.setSelected(true); // 设置选中状态
            helper.setTextColor(R.id.vip_cycle_tv, Color.parseColor("#FAFFBA"))
                    .setTextColor(R.id.symbol_tv, Color.parseColor("#B74A01"))
                    .setTextColor(R.id.price_tv, Color.parseColor("#B74A01"))
                    .setTextColor(R.id.original_price_tv, Color.parseColor("#B74A01"));
        }

        helper.setText(R.id.vip_cycle_tv, item.getTitle()).setText(R.id.price_tv, item.getSellingPrice());
        TextView orginTextView = helper.getView(R.id.original_price_tv);
        // TextUtils.isEmpty is true for both null and empty, so a missing original price hides the
        // view instead of showing a blank.
        if (TextUtils.isEmpty(item.getOriginalPrice())) {
            orginTextView.setVisibility(View.GONE);
        } else {
            orginTextView.setVisibility(View.VISIBLE);
            orginTextView.setText(item.getOriginalPrice());
        }
        // The strike-through shows the original price as crossed out; it is applied on every bind,
        // whether the view is hidden or not.
        orginTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old highlight is cleared and the new one
     * drawn.
     */
    public void setPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
