/*
 * Binds each liker row: round avatar, nickname, age text, gender icon and the like-back button. A
 * full bind sets every part. A "wholike" payload bind redraws only the button, so a like or unlike
 * can update one row without reloading its avatar.
 */
package wholike;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

/**
 * Rows of the users who like me, each with a button to like them back. The payload "wholike"
 * rebinds only that button.
 */
public class WhoLikeAdapter extends BaseQuickAdapter<GetTargetUsersResponse.UserListBean, BaseViewHolder> {

    /**
     * Registering btn_like as a child click view sends taps on the button to the adapter's child
     * click listener instead of the row's click listener.
     */
    public WhoLikeAdapter() {
        super(R.layout.item_who_like);
        addChildClickViewIds(R.id.btn_like);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetTargetUsersResponse.UserListBean item) {
        GlideImageLoader.loadCircleSmall(getContext(), item.getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nick_name, item.getNickName());
        // The age text is "·" plus the value DateUtils.getYearsSince gives for the birthday, then
        // "岁"; with no birthday it becomes "·未知岁".
        helper.setText(R.id.tvAge, (item.getBirthday() != null ? "·" + DateUtils.getYearsSince(item.getBirthday()) : "·未知") + "岁");
        // Only gender 1 gets the male icon; every other value, including unknown ones, shows the
        // female icon.
        helper.setImageResource(R.id.ivSex, item.getGender() == 1 ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);
        bindLike(helper, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetTargetUsersResponse.UserListBean item, @NonNull List<?> payloads) {
        // A payload list without "wholike" leaves the row as it is; nothing else is rebound on a
        // partial update.
        if (payloads.contains("wholike")) {
            bindLike(helper, item);
        }
    }

    private void bindLike(BaseViewHolder helper, GetTargetUsersResponse.UserListBean item) {
        TextView like = helper.getView(R.id.btn_like);
        // Text and selected state both come from isMyLike, so the layout's selected-state
        // drawables and the label always agree.
        like.setText(item.isMyLike() ? "已喜欢" : "喜欢");
        like.setSelected(item.isMyLike());
    }
}
