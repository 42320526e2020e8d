/*
 * Fills each row with the nickname, level name, a day description and a small circular avatar
 * loaded through GlideImageLoader. The day label switches to a grey background with white text
 * when its description contains 结束, and to a pink style otherwise.
 */
package app.lover;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.GuardResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class GuardListAdapter extends BaseQuickAdapter<GuardResponse.GuardListBean, BaseViewHolder> {

    public GuardListAdapter() {
        super(R.layout.item_guard_list);
    }

    @Override
    public void convert(BaseViewHolder holder, GuardResponse.GuardListBean bean) {
        holder.setText(R.id.user_name_tv, bean.getNickName())
                .setText(R.id.level_tv, bean.getCloseNumName())
                .setText(R.id.in_love_days_tv, bean.getLoversDayDesc());
        // getLoversDayDesc() must be non-null because contains is called on it. Both branches set
        // the background and colour, so a recycled row never keeps the other style.
        if (bean.getLoversDayDesc().contains("结束")) {
            holder.setBackgroundResource(R.id.in_love_days_tv, R.drawable.shape_d9d9d9_85);
            holder.setTextColor(R.id.in_love_days_tv, Color.parseColor("#FFFFFF"));
        } else {
            holder.setBackgroundResource(R.id.in_love_days_tv, R.drawable.shape_ffdde6_85);
            holder.setTextColor(R.id.in_love_days_tv, Color.parseColor("#FF528C"));
        }
        GlideImageLoader.loadCircleSmall(getContext(), bean.getHeadImgUrl(), (ImageView) holder.getView(R.id.head_iv));
    }
}
