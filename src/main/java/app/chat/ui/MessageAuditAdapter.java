/*
 * Binds messages to rows showing their content text plus an audit badge picked from the status.
 * Status 0 shows the under-review image, 2 shows the not-passed image, and every other value hides
 * the badge.
 */
package app.chat.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;

public class MessageAuditAdapter extends BaseQuickAdapter<FastMessageBean, BaseViewHolder> {

    public MessageAuditAdapter() {
        super(R.layout.item_common_word);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FastMessageBean fastMessageBean) {
        baseViewHolder.setText(R.id.content_tv, fastMessageBean.getMessageContent());
        //审核状态 0.审核中，1.已通过，2.未通过)
        switch (fastMessageBean.getStatus()) {
            // Any status other than 0 or 2, including 1, lands here and hides the badge. Because
            // rows are recycled, the badge must be hidden explicitly here.
            default:
                baseViewHolder.setGone(R.id.audit_status_img, true);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.audit_status_img, R.mipmap.ic_no_pass);
                baseViewHolder.setGone(R.id.audit_status_img, false);
                break;
            case 0:
                baseViewHolder.setImageResource(R.id.audit_status_img, R.mipmap.ic_under_review);
                baseViewHolder.setGone(R.id.audit_status_img, false);
                break;
        }
    }
}
