package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import com.blankj.utilcode.util.JsonUtils;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * A family tip about a member (joined, left, promoted...): a tap on it shows that member's card, so the row keeps the member's id and nickname (from the tip's expand data).
 */
public class FamilyMessageTipsHolder extends MessageTipsHolder {

    public String userId;
    public String nickName;

    public FamilyMessageTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isClickable() {
        return true;
    }

    @Override
    protected CharSequence getTipText(MessageInfo msg, TipCustomMessage tip) {
        String expand = tip == null ? null : tip.getExpand();
        userId = expand == null ? null : JsonUtils.getString(expand, "userId");
        nickName = expand == null ? null : JsonUtils.getString(expand, "nickName");
        return super.getTipText(msg, tip);
    }
}
