/*
 * Binds recharge-type rows for the main screen, loading the icon and activity image through the
 * row view. The row whose bound position equals selectedPosition is drawn in full color with black
 * text and a checked background, and every other row is greyed with grey text and an unchecked
 * background.
 */
package app.recharge;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class RechargeTypeAdapter extends BaseQuickAdapter<RechargeResponse.RechargeTypeListBean, BaseViewHolder> {

    /**
     * -1 matches no row, so all rows start greyed until setPosition gets a real position; setting
     * it does not rebind any row.
     */
    public int selectedPosition = -1;

    public RechargeTypeAdapter() {
        super(R.layout.item_recharge_type);
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeResponse.RechargeTypeListBean item) {
        ImageView iconView = helper.getView(R.id.icon_iv);
        ImageView reduceMoneyView = helper.getView(R.id.reduce_money_iv);
        TextView textView = helper.getView(R.id.name_tv);
        textView.setText(item.getName());
        GlideImageLoader.loadWithManager(helper.itemView, iconView, item.getIcon());
        GlideImageLoader.loadWithManager(helper.itemView, reduceMoneyView, item.getActivityContent());

        if (selectedPosition == helper.getBindingAdapterPosition()) {
            // A fresh ColorMatrix is the identity and saturation 1 keeps it so, leaving the icon's
            // colors unchanged while still replacing any grey filter left on a reused view by an
            // earlier bind.
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(1f);
            iconView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            textView.setTextColor(Color.BLACK);
            helper.itemView.setBackgroundResource(R.drawable.bg_recharge_checked_item);
        } else {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0f);//饱和度 0 为灰色
            iconView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            textView.setTextColor(Color.GRAY);
            helper.itemView.setBackgroundResource(R.drawable.bg_recharge_unchecked_item);
        }
    }

    public void setPosition(int position) {
        this.selectedPosition = position;
    }
}
