/*
 * Binds saved messages to rows that show only the message name, with a delete icon whose taps go
 * to the adapter's child-click listener.
 */
package app.chat.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;

public class GreetChooseAdapter extends BaseQuickAdapter<FastMessageBean, BaseViewHolder> {

    public GreetChooseAdapter() {
        super(R.layout.item_chat_greet_choose);
        // Taps on delete_iv are delivered as child clicks carrying the row position.
        addChildClickViewIds(R.id.delete_iv);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FastMessageBean fastMessageBean) {
        baseViewHolder.setText(R.id.name_tv, fastMessageBean.getMessageName());
    }


}
