/*
 * Binds followed users into a load-more list: nickname, age, gender icon, avatar, official badge,
 * online dot, VIP-offline mask, and a party or live badge. btn_message is registered for child
 * clicks, so the host receives taps on it through the adapter's child click listener. tvMsg's
 * label switches between a go-look prompt and private chat depending on the user's state.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.GlideImageLoader;

public class FollowFriendsAdapter extends BaseQuickAdapter<GetTargetUsersResponse.UserListBean, BaseViewHolder>
        implements LoadMoreModule{

    public FollowFriendsAdapter(){
       super(R.layout.item_follow_friends);
       addChildClickViewIds(R.id.btn_message);
    }

    @Override
    public void convert(BaseViewHolder helper, GetTargetUsersResponse.UserListBean item) {
        helper.setText(R.id.tv_nick_name, item.getNickName());
        // A known birthday gives text such as "·25岁" from DateUtils.getYearsSince, and a null one
        // gives "·未知岁".
        helper.setText(R.id.tvAge, (null != item.getBirthday() ? "·" + DateUtils.getYearsSince(item.getBirthday()) : "·未知") + "岁");
        // Only gender 1 gets the male icon; every other value shows the female icon.
        if (item.getGender() == 1) {
            helper.setImageResource(R.id.ivSex, R.mipmap.icon_gender_male);
        } else {
            helper.setImageResource(R.id.ivSex, R.mipmap.icon_gender_female);
        }
        GlideImageLoader.loadCircleSmall(getContext(), item.getHeadImgUrl(), helper.getView(R.id.iv_head));
        helper.setGone(R.id.iv_official, item.getOfficialAccount() == 0);
        // A user who is live never shows the online dot, even when getOnLine is 1.
        if (item.getOnLine() == 1 && !item.isLiving()) {
            helper.setVisible(R.id.ivOnline, true);
        } else {
            helper.setVisible(R.id.ivOnline, false);
        }

        if(item.getVipOffline() == 1){
            helper.setGone(R.id.mask_iv, false);
            helper.setGone(R.id.mask_tv, false);
        }else{
            helper.setGone(R.id.mask_iv, true);
            helper.setGone(R.id.mask_tv, true);
        }
           // Party takes priority over live, so a user flagged as both shows the party badge and
           // frame. A user with neither flag has both views hidden, and the button reads private
           // chat.
           if (item.isParting()){
               helper.setGone(R.id.tvLiving, false);
               helper.setGone(R.id.ivHeadBoard, false);
               helper.setText(R.id.tvLiving, "派对中");
               helper.setText(R.id.tvMsg, "去看看");
               helper.setBackgroundResource(R.id.tvLiving, R.drawable.bg_party_liker);
               helper.setImageResource(R.id.ivHeadBoard, R.mipmap.ic_party_img_board);
           }else if (item.isLiving()){
                helper.setGone(R.id.tvLiving, false);
                helper.setGone(R.id.ivHeadBoard, false);
                helper.setText(R.id.tvLiving, "直播中");
                helper.setText(R.id.tvMsg, "去看看");
                helper.setBackgroundResource(R.id.tvLiving, R.drawable.bg_live_liker);
                helper.setImageResource(R.id.ivHeadBoard, R.mipmap.ic_living_img_board);
           }else {
               helper.setGone(R.id.tvLiving, true);
               helper.setGone(R.id.ivHeadBoard, true);
               helper.setText(R.id.tvMsg, "私聊");
           }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
