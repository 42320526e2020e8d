/*
 * Binds backpack items into the item_backpack row layout. convert first applies the light or dark
 * palette chosen by nightMode. It then fills in name, count, value and expiry, shows or hides the
 * optional fields, loads the icon, and fades the row when the item is not usable. Every view
 * property is set in both branches, so a recycled row keeps nothing from the item it showed
 * before.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.util.TextViewUtils;
import com.zy.gamapp.model.responseBean.BackpackResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class BackpackAdapter extends BaseQuickAdapter<BackpackResponse.Backpack, BaseViewHolder> {

    /**
     * Read only during bind, so after changing it the list must be rebound before rows already on
     * screen switch palette.
     */
    public boolean nightMode;

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public BackpackAdapter() {
        super(R.layout.item_backpack);
    }


    @Override
    public void convert(BaseViewHolder holder, BackpackResponse.Backpack item) {
        if (nightMode) {
            holder.setBackgroundResource(R.id.llSelect, R.drawable.selector_night_gift_bg);
            holder.setTextColor(R.id.tvPropsName, Color.WHITE);
            holder.setTextColor(R.id.tvPropsNumber, Color.parseColor("#73FFFFFF"));
        } else {
            holder.setBackgroundResource(R.id.llSelect, R.drawable.selector_gift_bg);
            holder.setTextColor(R.id.tvPropsName, Color.BLACK);
            holder.setTextColor(R.id.tvPropsNumber, Color.parseColor("#8F9AA6"));
        }

        // The count gets a leading "x", so an enable count of 3 reads "x3". The value becomes text
        // by string concatenation.
        holder.setText(R.id.tvPropsName, item.getName()).
                setText(R.id.tvPropsNumber, "x" + item.getEnableNum())
                .setText(R.id.tvPropsValue, item.getValue() + "")
                .setText(R.id.tvExpired, item.getExpireTimeStr());
        // TextUtils.isEmpty is true for both null and "", so the expiry label is hidden in either
        // case.
        if (TextUtils.isEmpty(item.getExpireTimeStr())) {
            holder.setVisible(R.id.tvExpired, false);
        } else {
            holder.setVisible(R.id.tvExpired, true);
        }

        // The value shows only for items whose type equals "gift". getType must not return null
        // here, or equals throws.
        if (item.getType().equals("gift")) {
            holder.setVisible(R.id.tvPropsValue, true);
        } else {
            holder.setVisible(R.id.tvPropsValue, false);
        }
        TextView cvPropsIcon = (TextView) holder.getViewOrNull(R.id.tvPropsValue);
        // The diamond icon is drawn at the start of the value text at 9 by 9, whether or not the
        // value is visible.
        TextViewUtils.setStartDrawable(cvPropsIcon, R.mipmap.ic_diamond_blue, 9, 9);

        ImageView ivPropsIcon = holder.getView(R.id.ivPropsIcon);
        GlideImageLoader.loadOriginalSize(getContext(), item.getStaticImgUrl(),ivPropsIcon);

        // Disabled items fade each part to a fixed alpha: 0.3 for the icon, 0.45 for the name, 0.2
        // for the rest. Enabled items go back to full opacity.
        if (!item.isEnable()) {
            holder.getView(R.id.ivPropsIcon).setAlpha(0.3f);
            holder.getView(R.id.tvPropsName).setAlpha(0.45f);
            holder.getView(R.id.tvPropsNumber).setAlpha(0.2f);
            holder.getView(R.id.tvPropsValue).setAlpha(0.2f);
            holder.getView(R.id.tvExpired).setAlpha(0.2f);

        } else {
            holder.getView(R.id.ivPropsIcon).setAlpha(1f);
            holder.getView(R.id.tvPropsName).setAlpha(1f);
            holder.getView(R.id.tvPropsNumber).setAlpha(1f);
            holder.getView(R.id.tvPropsValue).setAlpha(1f);
            holder.getView(R.id.tvExpired).setAlpha(1f);
        }

    }
}
