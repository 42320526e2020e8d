/*
 * Binds close-friend rows (name, close value, time, avatar, online dot, official badge and
 * VIP-offline mask) into a load-more list, with an optional single-choice check mark. The
 * selection state lives in selectable, selectedPosition and selectedUserId. setPosition records a
 * tapped position and rebinds every row through the full convert, while a payload bind only
 * toggles the check view's selected flag. A selectedPosition of -1 means nothing has been tapped
 * yet, so until then selectedUserId decides which row is marked.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.CloseFriendsResponse;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

/**
 * 密友
 */
public class CloseFriendsAdapter extends BaseQuickAdapter<CloseFriendsResponse.UserNetizen, BaseViewHolder>
implements LoadMoreModule{
    /**
     * When false every check mark is gone. The setter does not rebind, so set it before the list
     * is bound or notify afterwards.
     */
    public boolean selectable;
    public int selectedPosition = -1;
    public String selectedUserId;

    public CloseFriendsAdapter() {
        super(R.layout.item_close_friends);
    }

    public void setPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Runs for payload updates: only the check view's selected flag changes here, and the text and
     * images stay as the last full bind left them.
     */
    @Override
    public void convert(BaseViewHolder helper, CloseFriendsResponse.UserNetizen item, List<?> payloads) {
        super.convert(helper, item, payloads);
        if (selectable) {
            View check = helper.getView(R.id.check_iv);
            check.setSelected(selectedPosition == helper.getBindingAdapterPosition());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, CloseFriendsResponse.UserNetizen item) {
        helper.setText(R.id.tv_nick_name, item.getToUserName())
                .setText(R.id.tv_close, item.getCloseNum())
                .setText(R.id.tv_time, item.getOutLoginTime());
        // Only the exact string "0" hides the dot. setVisible is used, so a hidden dot still keeps
        // its space in the row.
        if(item.getOnLine().equals("0")){
            helper.setVisible(R.id.iv_online,false);
        }else {
            helper.setVisible(R.id.iv_online,true);
        }
        GlideImageLoader.loadOriginalSize(getContext(),item.getToUserImage(),helper.getView(R.id.iv_head));
        helper.setGone(R.id.iv_official, item.getToUserOfficialAccount() == 0);
        if(selectable){
            helper.setGone(R.id.check_iv,false);
            // A row is checked if its position matches or, while no position is set, its user id
            // equals selectedUserId, so a preselected user appears checked before any tap.
            if(selectedPosition == helper.getBindingAdapterPosition()
                    || (selectedPosition == -1 && item.getUserId().equals(selectedUserId))){
                helper.setImageResource(R.id.check_iv,R.mipmap.ic_hobby_selected);
            }else{
                helper.setImageResource(R.id.check_iv,R.mipmap.ic_hobby_unselected);
            }
        }else{
            helper.setGone(R.id.check_iv,true);
        }
        // Both mask views show only when getVipOffline is 1; any other value hides both.
        if(item.getVipOffline() == 1){
            helper.setGone(R.id.mask_iv, false);
            helper.setGone(R.id.mask_tv, false);
        }else{
            helper.setGone(R.id.mask_iv, true);
            helper.setGone(R.id.mask_tv, true);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public void setSelectable(boolean selectable){
        this.selectable =selectable;
    }
}
