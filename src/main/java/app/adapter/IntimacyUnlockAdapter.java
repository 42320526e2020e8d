/*
 * Binds intimacy feature-unlock rows: a lock or check icon, and a description in which an optional
 * highlight substring is coloured.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.model.responseBean.IntimacyResponse;

/**
 * 亲密度功能解锁
 */
public class IntimacyUnlockAdapter extends BaseQuickAdapter<IntimacyResponse.IntimacyUnlock, BaseViewHolder> {

    public IntimacyUnlockAdapter() {
        super(R.layout.item_intimacy_unlock);
    }

    @Override
    public void convert(BaseViewHolder helper, IntimacyResponse.IntimacyUnlock item) {
        // Only an unlock value of 1 counts as unlocked; any other value shows the lock icon.
        if (item.getUnlock() == 1) {
            helper.setImageResource(R.id.unlock_iv, R.mipmap.ic_agreement_check);
        } else {
            helper.setImageResource(R.id.unlock_iv, R.mipmap.ic_intimacy_lock);
        }
        String describe = item.getDescribe();
        TextView tv_desc = helper.getView(R.id.description_tv);
        // An empty or null highlight leaves the description plain. Otherwise the highlight text is
        // spanned with the intimacy_unlock colour resource and no click callback.
        if (TextUtils.isEmpty(item.getHighlight())) {
            tv_desc.setText(describe);
        } else {
            tv_desc.setText(ColorTextUtils.setSignalSpanClick(describe, item.getHighlight(), R.color.intimacy_unlock,
                    null));
        }
    }
}
