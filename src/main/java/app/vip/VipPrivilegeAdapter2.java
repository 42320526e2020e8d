/*
 * Binds VIP privilege entries into rows showing an icon loaded by GlideImageLoader, a name and a
 * summary. It swaps the llBg background so the row at selectedPosition stands out.
 */
package app.vip;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.VipResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class VipPrivilegeAdapter2 extends BaseQuickAdapter<VipResponse.VipPrivilege, BaseViewHolder> {
    /**
     * Starts at -1. The adapter has no setter, so callers set this field and refresh the list
     * themselves.
     */
    public int selectedPosition = -1;

    public VipPrivilegeAdapter2() {
        super(R.layout.item_vip_privilege);
    }

    @Override
    public void convert(BaseViewHolder helper, VipResponse.VipPrivilege item) {
        ImageView icon = helper.getView(R.id.icon_iv);
        GlideImageLoader.loadWithContext(helper.itemView.getContext(), icon, item.getIconUrl());
        helper.setText(R.id.name_tv, item.getName()).setText(R.id.remark_tv, item.getResume());
        //选中效果
        int adapterPosition = helper.getBindingAdapterPosition();
        // Compares against the binding position at bind time, so the highlight follows whichever
        // row is drawn at that index.
        if (selectedPosition == adapterPosition) {
            helper.setBackgroundResource(R.id.llBg, R.drawable.shape_ffc064_ff8ab7_12);
        } else {
            helper.setBackgroundResource(R.id.llBg, R.drawable.shape_vip_no_select);
        }
    }

    /**
     * A custom layout must still contain icon_iv, name_tv, remark_tv and llBg, because convert
     * looks them up.
     */
    public VipPrivilegeAdapter2(int layoutResId) {
        super(layoutResId);
    }
}
