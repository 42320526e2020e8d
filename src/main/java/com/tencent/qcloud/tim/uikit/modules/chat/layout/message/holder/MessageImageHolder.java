/*
 * Binds picture, video and sticker rows. The picture replaces the bubble, and a play mark shows
 * only on video messages. The source is the SDK image element's path when the message has one,
 * otherwise a custom tip's URL, and the default head drawable when both are empty.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.text.TextUtils;
import android.widget.ImageView;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * A picture, video or sticker message: the picture (its path or URL), with a play mark on videos.
 * Taps reach the list's click listener, which opens the viewer.
 */
public class MessageImageHolder extends MessageContentHolder {

    /**
     * The picture itself; found once in initVariableViews and reused on every bind.
     */
    private ImageView contentImage;
    /**
     * Play mark laid over the picture for video messages.
     */
    private ImageView videoPlayBtn;

    public MessageImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_image;
    }

    @Override
    public void initVariableViews() {
        contentImage = rootView.findViewById(R.id.content_image_iv);
        videoPlayBtn = rootView.findViewById(R.id.video_play_btn);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Clears the bubble background so the picture stands alone.
        msgContentFrame.setBackground(null);
        // Set on every bind, both ways, so a recycled view that last showed a video does not keep
        // its play mark on a picture.
        videoPlayBtn.setVisibility(msg.getMsgType() == MessageInfo.MSG_TYPE_VIDEO ? View.VISIBLE : View.GONE);
        String path = null;
        // A message with no SDK message counts as having no image element.
        V2TIMImageElem elem = msg.getTimMessage() == null ? null : msg.getTimMessage().getImageElem();
        if (elem != null) {
            // When an image element exists, its path is used even if empty; the tip URL is read
            // only when there is no element at all.
            path = elem.getPath();
        } else if (msg.body instanceof TipCustomMessage) {
            path = ((TipCustomMessage) msg.body).getUrl();
        }
        // Both sources can end empty or null, for example an element without a path; the row then
        // shows the default head drawable.
        if (TextUtils.isEmpty(path)) {
            contentImage.setImageResource(R.drawable.default_head);
        } else {
            GlideEngine.loadImage(contentImage, path);
        }
    }
}
