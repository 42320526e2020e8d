/*
 * Binds each blocked user to an item_blacklist row with the nickname and a circle-cropped avatar.
 * LoadMoreModule gives the list paged loading of more users.
 */
package blacklist;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;

/** 黑名单列表：头像、昵称、"移出黑名单" */
public class BlacklistAdapter extends BaseQuickAdapter<GetTargetUsersResponse.UserListBean, BaseViewHolder>
        implements LoadMoreModule {

    public BlacklistAdapter() {
        super(R.layout.item_blacklist);
        // Registers the remove button so its taps reach the adapter's child-click listener instead
        // of counting as a tap on the whole row.
        addChildClickViewIds(R.id.black_remove_tv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GetTargetUsersResponse.UserListBean item) {
        holder.setText(R.id.black_name_tv, item.getNickName());
        ImageView head = holder.getView(R.id.black_head_iv);
        Glide.with(head).load(item.getHeadImgUrl()).circleCrop().into(head);
    }
}
