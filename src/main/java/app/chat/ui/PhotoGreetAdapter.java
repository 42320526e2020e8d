/*
 * Binds photo greeting items into a list: each row loads its image from the message content,
 * reflects the check flag, and shows a mask and status label by review status. A rebind with
 * payloads updates only the check indicator and does not reload the image.
 */
package app.chat.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

public class PhotoGreetAdapter extends BaseQuickAdapter<FastMessageBean, BaseViewHolder> {
    public int selectedPosition = -1;

    public PhotoGreetAdapter() {
        super(R.layout.item_greet_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, FastMessageBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        helper.getView(R.id.check_iv).setSelected(item.isCheck());
    }

    @Override
    public void convert(BaseViewHolder helper, FastMessageBean item) {
        GlideImageLoader.loadRoundedAll(getContext(), item.getMessageContent(),
                helper.getView(R.id.greet_iv), 12);
        helper.getView(R.id.check_iv).setSelected(item.isCheck());
        // Status 0 shows the mask with 审核中, status 2 shows it with 审核不通过, and any other status
        // hides both views.
        switch (item.getStatus()) {
            case 0:
                helper.setVisible(R.id.mask_iv, true);
                helper.setVisible(R.id.status_tv, true);
                helper.setText(R.id.status_tv, "审核中");
                break;
            case 2:
                helper.setVisible(R.id.mask_iv, true);
                helper.setVisible(R.id.status_tv, true);
                helper.setText(R.id.status_tv, "审核不通过");
                break;
            // The reset is needed because view holders are recycled; without it a reused row would
            // keep a previous item's mask and label.
            default:
                helper.setVisible(R.id.mask_iv, false);
                helper.setVisible(R.id.status_tv, false);
                helper.setText(R.id.status_tv, "");
                break;
        }
    }
}
