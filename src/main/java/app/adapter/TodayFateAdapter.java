/*
 * Binds recommended users into selectable cards that show a name, an age, a rounded avatar, a
 * selection mark and a shortened city.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.config.ImageUrlConfig;
import com.zy.gamapp.model.responseBean.UserFateResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class TodayFateAdapter extends BaseQuickAdapter<UserFateResponse.UserFate, BaseViewHolder>{
    public TodayFateAdapter() {
        super(R.layout.item_today_fate);
    }

    @Override
    public void convert(BaseViewHolder helper, UserFateResponse.UserFate userFate) {
        helper.setText(R.id.tv_name,userFate.getNickName())
                .setText(R.id.tv_age,userFate.getAge()+"岁");
        ImageView imageView = helper.getView(R.id.iv_head);
        // The avatar URL is the head image URL with the ImageUrlConfig.endFindDynamicUrl suffix
        // appended.
        GlideImageLoader.loadRoundedFemaleAvatar(getContext(),userFate.getHeadImgUrl()+ImageUrlConfig.endFindDynamicUrl, imageView,5);

        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The selected flag drives the check mark's drawable state and is set both ways, so each
        // card shows only its own item's state.
        if (userFate.isSelect()){
            ivSelect.setSelected(true);
        }else {
            ivSelect.setSelected(false);
        }
        //地址超过五个字时截断
        String city = userFate.getCity();
        // Cities longer than five characters keep their first four characters plus "...", so a
        // six-character name shows four characters and the ellipsis; null or empty values are set
        // as they are.
        if (!TextUtils.isEmpty(city)&&city.length()>5){
            city = city.substring(0,4) +"...";
        }
        helper.setText(R.id.tv_location,city);
    }
}
