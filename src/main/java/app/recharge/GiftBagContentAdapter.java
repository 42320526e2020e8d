/*
 * Binds gift-bag contents: each row loads the item's image at original size, shows its title with
 * an x and count when a count is present, and shows the validity label with a day suffix only when
 * an expiry day is given.
 */
package app.recharge;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class GiftBagContentAdapter extends BaseQuickAdapter<RechargeResponse.GiftBagMember, BaseViewHolder> {

    public GiftBagContentAdapter() {
        super(R.layout.item_first_chage_content_item);
        addChildClickViewIds(R.id.buy_btn);
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeResponse.GiftBagMember item) {
        GlideImageLoader.loadOriginalSize(getContext(), item.getImgUrl()
                    , (ImageView) helper.getView(R.id.icon_iv));
        String title = item.getTitle();
        // A title Ring with num 3 shows Ringx3; an empty num leaves just Ring.
        helper.setText(R.id.title,!TextUtils.isEmpty(item.getNum())?title+"x"+item.getNum():title);
        if(!TextUtils.isEmpty(item.getExpireDay())){
            helper.setGone(R.id.validity_period_tv,false);
        }else{
            helper.setGone(R.id.validity_period_tv,true);
        }
        helper.setText(R.id.validity_period_tv,item.getExpireDay()+"天");
    }
}
