/*
 * Shows profile entries as name and value rows, writing each entity's name and value into the two
 * text views of the item_profile layout.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.ProfileEntity;

public class ProfileAdapter extends BaseQuickAdapter<ProfileEntity, BaseViewHolder> {
    public ProfileAdapter() {
        super(R.layout.item_profile);
    }


    @Override
    public void convert(BaseViewHolder helper, ProfileEntity entity) {
        helper.setText(R.id.tvName,entity.getName())
                .setText(R.id.tvValue,entity.getValue());
    }
}
