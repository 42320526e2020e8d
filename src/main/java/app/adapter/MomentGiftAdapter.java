/*
 * Binds the list of users who sent gifts to a moment: circular avatar, age, gender icon, nickname,
 * gift count and official badge.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class MomentGiftAdapter extends BaseQuickAdapter<DynamicDetailResponse.MomentGift, BaseViewHolder> {

    public MomentGiftAdapter() {
        super(R.layout.item_moment_gift);
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicDetailResponse.MomentGift bean) {
        GlideImageLoader.loadCircleSmall(getContext(), bean.getFromUserHeadImg(),(ImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.age_tv,bean.getFromUserAge());
        // Gender 1 picks the man icon. Any other value, including 0, picks the women icon.
        helper.setImageResource(R.id.sex_iv,bean.getFromUserGender() == 1?R.drawable.select_man_sex : R.drawable.select_women_sex);
        helper.setText(R.id.age_tv,bean.getFromUserAge());
        helper.setText(R.id.nickname_tv,bean.getFromUserNickName());
        // getGiftNum must return an integer type, because the %d format rejects other values at
        // run time.
        helper.setText(R.id.gift_tv, String.format("送出%d个礼物",bean.getGiftNum()));
        // The official badge is hidden when the account flag is 0 and shown for any other value.
        helper.setGone(R.id.iv_official, bean.getFromUserOfficialAccount() == 0);
    }
}
