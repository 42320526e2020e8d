/*
 * The superclass constructor inflates message_adapter_content_city and calls initVariableViews to
 * fill the same-city card's views. layoutViews keeps the superclass time header and binds the
 * tip's two lines of text. It adds an intimacy line taken from the tip's extra JSON. It also loads
 * two circle-cropped avatars, one from the tip's url and one from its extra string.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * The same-city card: both users' avatars, the tip and, when known, the intimacy (close number)
 * it brought.
 */
public class MessageCityHolder extends MessageEmptyHolder {

    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvContent;
    private TextView tvDescribe;
    private TextView tvCloseNum;

    public MessageCityHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_city;
    }

    @Override
    public void initVariableViews() {
        ivLeft = rootView.findViewById(R.id.iv_left);
        ivRight = rootView.findViewById(R.id.iv_right);
        tvContent = rootView.findViewById(R.id.tv_content);
        tvDescribe = rootView.findViewById(R.id.tv_describe);
        tvCloseNum = rootView.findViewById(R.id.tv_close_num);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        if (msg == null) {
            return;
        }
        TipCustomMessage tip = tipOf(msg);
        if (tip == null) {
            return;
        }
        tvContent.setText(tip.getContent());
        tvDescribe.setText(tip.getDescribe());
        // closeNum is null when there is no extra JSON or it holds no number. Null hides the line,
        // while a value of zero still shows it.
        Double closeNum = tip.getExtraJson() == null ? null : tip.getExtraJson().getCloseNum();
        tvCloseNum.setVisibility(closeNum == null ? View.GONE : View.VISIBLE);
        // Concatenating a Double prints its decimal form; for example, 3.0 shows as "亲密度+3.0".
        tvCloseNum.setText(closeNum == null ? "" : "亲密度+" + closeNum);
        if (!TextUtils.isEmpty(tip.getUrl())) {
            // The left avatar comes from url and the right one from extra. Each loads only when
            // its string is non-empty.
            GlideEngine.loadCircleImage(ivLeft, tip.getUrl());
        }
        if (!TextUtils.isEmpty(tip.getExtra())) {
            GlideEngine.loadCircleImage(ivRight, tip.getExtra());
        }
    }
}
