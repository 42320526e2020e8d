/*
 * Binds each fate entry to one grid cell: the nickname, the head photo drawn with rounded corners,
 * and the selected state of the pick mark.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.config.ImageUrlConfig;
import com.zy.gamapp.model.responseBean.UserFateResponse;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * Today's fate in match mode: a photo grid, each with the name and a pick mark.
 */
public class MatcherFateAdapter extends BaseQuickAdapter<UserFateResponse.UserFate, BaseViewHolder> {
    public MatcherFateAdapter() {
        super(R.layout.item_matcher_fate);
    }

    @Override
    public void convert(BaseViewHolder helper, UserFateResponse.UserFate userFate) {
        helper.setText(R.id.tv_name, userFate.getNickName());
        ImageView imageView = helper.getView(R.id.iv_head);
        // The photo URL is the head URL with ImageUrlConfig.endFindDynamicUrl appended, drawn with
        // a corner size of 5.
        GlideImageLoader.loadRoundedFemaleAvatar(getContext(), userFate.getHeadImgUrl() + ImageUrlConfig.endFindDynamicUrl, imageView, 5);
        // The mark follows isSelect only when the cell is bound, so an entry must be rebound after
        // its isSelect changes.
        helper.getView(R.id.iv_select).setSelected(userFate.isSelect());
    }
}
