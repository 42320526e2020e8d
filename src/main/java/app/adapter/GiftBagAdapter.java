/*
 * Renders gift-bag entries from a recharge response as cards whose icon, label, tag badge and
 * gradient depend on the entry type. Diamond bonuses use a local icon and show their value. Every
 * other type loads a remote image and shows its title.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class GiftBagAdapter  extends BaseQuickAdapter<RechargeResponse.GiftBagMember, BaseViewHolder> {

    public GiftBagAdapter() {
        super(R.layout.item_chat_limit_recharge);
    }

    @Override
    public void convert(BaseViewHolder holder, RechargeResponse.GiftBagMember b) {
        RadiusTextView bgLayout = holder.getView(R.id.bgLayout);
        TextView tvName = holder.getView(R.id.tv_name);
        // Each branch sets the icon, text, badge, gradient and text colour, because recycled
        // holders keep the previous row's values. Example: a giveDiamond value of 100 reads as 100
        // followed by the currency suffix.
        if (b.getType().equals("giveDiamond")) {
            GlideImageLoader.loadOriginalSize(getContext(), R.mipmap.ic_charge_diamond, (ImageView) holder.getView(R.id.icon_iv));
            holder.setText(R.id.tv_name, b.getValue() + "绵币");
            holder.setGone(R.id.ivTag,true);
            bgLayout.setStartColor(Color.parseColor("#FFFBF0"));
            bgLayout.setEndColor(Color.parseColor("#FFF2F0"));
            tvName.setTextColor(Color.parseColor("#FF5D2C"));
        } else {
            GlideImageLoader.loadOriginalSize(getContext(), b.getImgUrl(), (ImageView) holder.getView(R.id.icon_iv));
            holder.setText(R.id.tv_name, b.getTitle());
            holder.setGone(R.id.ivTag,false);
            bgLayout.setStartColor(Color.parseColor("#FFFAE8"));
            bgLayout.setEndColor(Color.parseColor("#FFB5EB"));
            tvName.setTextColor(Color.parseColor("#C337FF"));
        }
    }
}
