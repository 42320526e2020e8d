/*
 * Binds gift-bag members in a layout the caller chooses. Items of type giveDiamond show a fixed
 * diamond icon and a currency amount, taken from the first-recharge reward or from the item value
 * according to firstRecharge; other items show their own image and their title with an optional
 * count. Every row then shows or hides the validity label and brackets its text when showBracket
 * is set.
 */
package app.recharge;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class GiftBagMemberAdapter extends BaseQuickAdapter<RechargeResponse.GiftBagMember, BaseViewHolder> {
    /**
     * Set through setFirstRecharge; only the label of giveDiamond rows reads it.
     */
    public boolean firstRecharge;
    /**
     * Defaults to true, so expiry text is bracketed unless setShowBracket(false) is called.
     */
    public boolean showBracket =true;//显示括号


    public GiftBagMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeResponse.GiftBagMember item) {
        if(item.getType().equals("giveDiamond")){
            GlideImageLoader.loadOriginalSize(getContext(), R.mipmap.ic_charge_diamond
                    , (ImageView) helper.getView(R.id.icon_iv));
            if(firstRecharge){
                // When first recharge is set and the reward is empty, name_tv is cleared.
                if(!TextUtils.isEmpty(item.getFirstRechargeReward())){
                    helper.setText(R.id.name_tv,"赠送"+item.getFirstRechargeReward()+"绵币");
                }else{
                    helper.setText(R.id.name_tv,"");
                }
            }else{
                helper.setText(R.id.name_tv,item.getValue()+"绵币");
            }

        }else{
            GlideImageLoader.loadOriginalSize(getContext(), item.getImgUrl()
                    , (ImageView) helper.getView(R.id.icon_iv));
            String title = item.getTitle();
            helper.setText(R.id.name_tv,!TextUtils.isEmpty(item.getNum())?title+"x"+item.getNum():title);
        }
        // Visibility is set apart from the text, so the text is still written when the label is
        // hidden.
        if(!TextUtils.isEmpty(item.getExpireDay())){
            helper.setGone(R.id.validity_period_tv,false);
        }else{
            helper.setGone(R.id.validity_period_tv,true);
        }
        if(showBracket){
            // With expireDay 7 this reads (7天); without brackets it reads 7天.
            helper.setText(R.id.validity_period_tv,"("+item.getExpireDay()+"天)");
        }else {
            helper.setText(R.id.validity_period_tv,item.getExpireDay()+"天");
        }
    }

    public void setFirstRecharge(boolean firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    public void setShowBracket(boolean showBracket) {
        this.showBracket = showBracket;
    }
}
