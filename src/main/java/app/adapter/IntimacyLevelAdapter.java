/*
 * Lists intimacy levels. Each row shows the level, the intimacy value it needs and an optional
 * reward whose icon depends on the reward's use mode. The level held in selectedLevel is
 * highlighted with the checked background, the indicator, white text and a selected state on the
 * reward icon and box. Every other row gets the normal background and pink text.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.IntimacyResponse;

public class IntimacyLevelAdapter extends BaseQuickAdapter<IntimacyResponse.IntimacyLevel, BaseViewHolder> {

    /**
     * Compared with each bean's level during bind. It starts at 0, so no row is highlighted unless
     * some level equals 0.
     */
    public int selectedLevel;

    public IntimacyLevelAdapter() {
        super(R.layout.item_intimacy_level);
    }

    @Override
    public void convert(BaseViewHolder holder, IntimacyResponse.IntimacyLevel bean) {
        // For level 3 titled "X" with value 500, this gives "Lv3.X" and a requirement text ending
        // in "500°".
        holder.setText(R.id.level_tv,"Lv"+bean.getLevel()+"."+bean.getTitle())
              .setText(R.id.require_tv,"亲密度达到"+bean.getValue()+"°");
        TextView reward_tv = (TextView) holder.getView(R.id.reward_tv);
        ImageView icon_iv = (ImageView) holder.getView(R.id.icon_iv);
        ConstraintLayout reward_cl = (ConstraintLayout)holder.getView(R.id.reward_cl);

        if(!TextUtils.isEmpty(bean.getDescribe())){
            reward_tv.setVisibility(View.VISIBLE);
            icon_iv.setVisibility(View.VISIBLE);
            // Use modes 1, 2, 4 and 5 each pick their own drawable. Any other mode hides the icon
            // but still shows the reward text.
            if(bean.getUseMode() == 1){
                icon_iv.setImageResource(R.drawable.select_chat_level_reward);
            }else if(bean.getUseMode() == 2){
                icon_iv.setImageResource(R.drawable.select_video_level_reward);
            }else if(bean.getUseMode() == 4){
                icon_iv.setImageResource(R.drawable.select_audio_level_reward);
            }else if(bean.getUseMode() == 5){
                icon_iv.setImageResource(R.drawable.select_medal_level_reward);
            }else {
                icon_iv.setVisibility(View.GONE);
            }
            reward_tv.setText(bean.getDescribe());
        }else {
            reward_tv.setVisibility(View.GONE);
        }
        // Both branches set every color and selected flag, so a recycled row never keeps the
        // previous row's highlight.
        if(bean.getLevel() == selectedLevel){
            holder.setBackgroundResource(R.id.level_rl,R.mipmap.ic_level_checked);
            holder.setVisible(R.id.level_indicator,true);
            holder.setTextColor(R.id.level_tv, Color.parseColor("#FFFFFF"));
            holder.setTextColor(R.id.require_tv, Color.parseColor("#FFFFFF"));
            reward_tv.setTextColor(Color.parseColor("#FFFFFF"));
            icon_iv.setSelected(true);
            reward_cl.setSelected(true);
        }else {
            holder.setBackgroundResource(R.id.level_rl,R.drawable.bg_item_intimacy_level_normal);
            holder.setVisible(R.id.level_indicator,false);
            holder.setTextColor(R.id.level_tv, Color.parseColor("#F04A75"));
            holder.setTextColor(R.id.require_tv, Color.parseColor("#F04A75"));
            reward_tv.setTextColor(Color.parseColor("#F04A75"));
            icon_iv.setSelected(false);
            reward_cl.setSelected(false);
        }
    }

    public int getSelectedLevel() {
        return selectedLevel;
    }

    /**
     * Only stores the level. Rows already on screen keep their look until the adapter rebinds
     * them.
     */
    public void setSelectedLevel(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }
}
