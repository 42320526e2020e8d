/*
 * Renders a call-invite chat item by decoding the custom element's bytes as JSON into a
 * TipCustomMessage, showing its describe and content text, loading a sender and a receiver avatar
 * from the JSON in its expand field, and wiring a video and an audio button back to the item click
 * listener. initVariableViews binds the child views once from the layout named by
 * getVariableLayout, and layoutViews then fills them on every bind. Each button tags the message
 * with a call type before forwarding the click, so the listener reads the chosen call kind from
 * the message itself.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

public class MessageCallVideoHolder extends MessageEmptyHolder {

    private ImageView ivCallVideo;
    private ImageView ivCallAudio;

    private TextView tv_describe;
    private TextView tv_content;
    private AvatarPanel ivHeadLeft;
    private AvatarPanel ivHeadRight;


    public MessageCallVideoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        // Views are looked up in rootView, so that view must already contain the layout returned
        // by getVariableLayout.
        ivCallVideo = rootView.findViewById(R.id.ivCallVideo);
        ivCallAudio = rootView.findViewById(R.id.ivCallAudio);

        tv_describe = rootView.findViewById(R.id.tv_describe);
        tv_content = rootView.findViewById(R.id.tv_content);

        ivHeadLeft = rootView.findViewById(R.id.ivHeadLeft);
        ivHeadRight = rootView.findViewById(R.id.ivHeadRight);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_callvideo;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // The base binding runs before the null check, so the shared parts of the item are laid
        // out even when msg is null.
        super.layoutViews(msg, position);
        if(msg == null){
            return;
        }

        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        if (customElem == null) {
            return;
        }


        // The byte array is decoded with the platform default charset.
        String jsonMessage = new String(customElem.getData());

        Gson gson = new Gson();
        TipCustomMessage tipCustomMessage = gson.fromJson(jsonMessage, TipCustomMessage.class);
        if(tipCustomMessage == null){
            return;
        }

        // Concatenating with "" turns a null getter result into the literal text "null" instead of
        // passing null to setText.
        tv_describe.setText(tipCustomMessage.getDescribe() + "");
        tv_content.setText(tipCustomMessage.getContent() + "");

        // Listeners are replaced on every bind so they capture the message and position now shown;
        // type 2 marks a video call and type 1 an audio call, and it is written on the shared msg
        // just before the click is forwarded.
        ivCallVideo.setOnClickListener((view) -> {
            msg.setCallType(2);
            onItemClickListener.onMessageClick(view, position, msg);
        });
        ivCallAudio.setOnClickListener((view) -> {
            msg.setCallType(1);
            onItemClickListener.onMessageClick(view, position, msg);
        });

        // When expand is empty the avatar panels are loaded with an empty url in this bind.
        String extend = tipCustomMessage.getExpand();
        if(!StringUtils.isEmpty(extend)){
            // Both URLs are read as top-level keys of the JSON string held in expand.
            String fromHeadImgUrl = JsonUtils.getString(extend, "fromHeadImgUrl");
            String toHeadImgUrl = JsonUtils.getString(extend, "toHeadImgUrl");
            ivHeadLeft.loadAvatar(fromHeadImgUrl);
            ivHeadRight.loadAvatar(toHeadImgUrl);
        } else {
            ivHeadLeft.loadAvatar("");
            ivHeadRight.loadAvatar("");
        }
    }
}
