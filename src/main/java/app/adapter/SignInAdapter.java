/*
 * Shows a run of daily sign-in rewards. Each cell shows its day number, taken from its adapter
 * position, plus the reward amount and icon. Status 5 gives a claimed look and status 4 shows a
 * tip. A marker appears on the cell at todayPosition while signed is false. The caller sets signed
 * and todayPosition, and each bind reads them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class SignInAdapter extends BaseQuickAdapter<SignInResponse.DaySignTasksBean,BaseViewHolder> {

    public boolean signed;
    public int todayPosition;

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setTodayPosition(int todayPosition) {
        this.todayPosition = todayPosition;
    }

    public SignInAdapter() {
        this(R.layout.item_mine_sign_in);
    }

    public SignInAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, SignInResponse.DaySignTasksBean bean) {
        // Day numbers start at 1, so the cell at position 0 reads as day 1 through the sign_day
        // format.
        int position = holder.getAbsoluteAdapterPosition();
        position += 1;
        holder.setText(R.id.number_tv, String.format(getContext().getString(R.string.sign_money), bean.getRewardAmount()));
        holder.setText(R.id.day_tv, String.format(getContext().getString(R.string.sign_day), position + ""));
        ImageView iconIv = (ImageView) holder.getView(R.id.icon_iv);
        TextView day_tv = (TextView) holder.getView(R.id.day_tv);
        TextView number_tv = (TextView) holder.getView(R.id.number_tv);
        GlideImageLoader.loadOriginalSize(getContext(),bean.getTaskIcon(),iconIv);
        // May be null because the layout passed to the second constructor need not contain this
        // view, so both branches check before use.
        View ivSigned = holder.getViewOrNull(R.id.ivSigned);
        if(bean.getStatus()==5){
            holder.getView(R.id.container_rl).setSelected(true);
            holder.setVisible(R.id.number_tv, true);
            if(ivSigned!=null){
                ivSigned.setVisibility(View.VISIBLE);
            }
            // Claimed cells replace the day text with the claimed label and set the selected state
            // on the container and both texts.
            holder.setText(R.id.day_tv,"已领取");
            day_tv.setSelected(true);
            number_tv.setSelected(true);
        }else {
            holder.getView(R.id.container_rl).setSelected(false);
            holder.setVisible(R.id.number_tv, true);
            if(ivSigned!=null){
                ivSigned.setVisibility(View.GONE);
            }
            day_tv.setSelected(false);
            number_tv.setSelected(false);
        }
        if(bean.getStatus() == 4){
            holder.setVisible(R.id.tip_iv, true);
        }else{
            holder.setVisible(R.id.tip_iv, false);
        }
        // The marker shows only on the cell at todayPosition, and only while signed is false.
        if(holder.getAdapterPosition() != todayPosition || signed){
            holder.setVisible(R.id.tomorrow_iv, false);
        }else {
            holder.setVisible(R.id.tomorrow_iv, true);
        }
    }
}
