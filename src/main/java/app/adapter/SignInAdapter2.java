/*
 * Renders daily sign-in tasks, one cell per day, with the task note, the icon and a day label
 * taken from the list position. The status value picks one of three looks: 5 for signed days, 4
 * for the highlighted day, and any other value for the rest.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class SignInAdapter2 extends BaseQuickAdapter<SignInResponse.DaySignTasksBean, BaseViewHolder> {
    public SignInAdapter2() {
        super(R.layout.item_sing_in);
    }

    @Override
    public void convert(BaseViewHolder holder, SignInResponse.DaySignTasksBean item) {
        holder.setText(R.id.tv_msg, item.getUserNote())
                .setText(R.id.tv_day, "第" + (holder.getAdapterPosition() + 1) + "天");
        ImageView imageView = holder.getView(R.id.iv_icon);
        GlideImageLoader.loadOriginalSize(getContext(), item.getTaskIcon(), imageView);

        if (item.getStatus() == 5) {
            holder.setBackgroundResource(R.id.cl_view, R.drawable.bg_sign_in_done)
                    .setVisible(R.id.signed_iv, true)
                    .setTextColor(R.id.tv_day, Color.parseColor("#9A94A5"))
                    .setTextColor(R.id.tv_msg, Color.parseColor("#A36AF6"));
            // Alpha is set in every branch because holders are reused, and a dimmed icon from
            // status 4 would otherwise carry over.
            imageView.setAlpha(1f);
        } else if (item.getStatus() == 4) {
            holder.setBackgroundResource(R.id.cl_view, R.drawable.bg_sign_in_today)
                    .setVisible(R.id.signed_iv, false)
                    .setTextColor(R.id.tv_day, Color.WHITE)
                    .setTextColor(R.id.tv_msg, Color.WHITE);
            imageView.setAlpha(0.65f);
        } else {
            holder.setBackgroundResource(R.id.cl_view, R.drawable.bg_sign_in_future)
                    .setVisible(R.id.signed_iv, false)
                    .setTextColor(R.id.tv_day, Color.parseColor("#9A94A5"))
                    .setTextColor(R.id.tv_msg, Color.parseColor("#8D62FF"));
            imageView.setAlpha(1f);
        }
    }
}
