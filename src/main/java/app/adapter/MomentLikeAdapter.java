/*
 * Binds one row per user who liked a moment: a circular avatar, a male icon for gender 1 and a
 * female icon for any other value, the age, the nickname and the like date shown as yyyy年MM月dd日.
 * The official badge is hidden only when officialAccount is 0, so any other value shows it. The
 * adapter implements LoadMoreModule and returns a plain BaseLoadMoreModule, which lets callers
 * page the list.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.GlideImageLoader;

import org.jetbrains.annotations.NotNull;

public class MomentLikeAdapter extends BaseQuickAdapter<DynamicDetailResponse.MomentLike, BaseViewHolder> implements LoadMoreModule {

    public MomentLikeAdapter() {
        super(R.layout.item_moment_like);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DynamicDetailResponse.MomentLike data) {
        GlideImageLoader.loadCircleSmall(getContext(),data.getFromUserHeadImg(),(ImageView) holder.getView(R.id.head_iv));
        holder.setText(R.id.age_tv, data.getFromUserAge());
        holder.setImageResource(R.id.sex_iv,data.getFromUserGender() == 1 ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);

        // This call replaces the age text set above, so the row shows the age with a leading "·".
        holder.setText(R.id.age_tv, "·" + data.getFromUserAge());
        holder.setText(R.id.nickname_tv, data.getFromUserNickName());

        // 创建时间
        holder.setText(R.id.time_tv, DateUtils.formatMillis(data.getCreateDate(), "yyyy年MM月dd日"));

        if (data.getFromUserOfficialAccount() == 0) {
            // 普通用户
            holder.setGone(R.id.iv_official, true);
        } else {
            // 官方账户
            holder.setGone(R.id.iv_official, false);
        }
    }

    @NonNull
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull @NotNull BaseQuickAdapter adapter) {
        return new BaseLoadMoreModule(adapter);
    }
}
