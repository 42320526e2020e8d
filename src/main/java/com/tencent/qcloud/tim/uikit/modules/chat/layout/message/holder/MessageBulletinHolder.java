/*
 * Shows a system bulletin whose custom element holds a JSON TipCustomMessage with HTML content.
 * Each bind parses that JSON and renders the HTML through HTMLUtil. Images load later through
 * Glide and are swapped into placeholders. Link taps go to the item click listener's URL callback.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.HTMLUtil;

/**
 * 系统公告
 */
public class MessageBulletinHolder extends MessageContentHolder {

    public MessageBulletinHolder(View itemView) {
        super(itemView);
    }

    private TextView msgBodyText;
    /**
     * Builds spans from the HTML and swaps each URLSpan for a ClickableSpan over the same range,
     * so taps reach the item click listener.
     */
    private SpannableStringBuilder getClickableHtml(String html, int pos, MessageInfo msg) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span, pos, msg);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Start, end and flags are read before removeSpan, because the builder stops reporting them
     * once the span is removed.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan, final int pos, final MessageInfo msg) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // Forwards the original URL with the position and message; the listener must be set before
        // a link is tapped.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtils.i("URL-click:" + urlSpan.getURL());
                onItemClickListener.onMessageUrlClick(view, pos, msg, urlSpan.getURL());
            }
        };
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_bulletin;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // A null message, a missing custom element or JSON that decodes to null leaves the view
        // with its previous text.
        if (msg == null){
            return;
        }
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        if (customElem == null){
            return;
        }

        // The bytes are decoded with the platform default charset.
        String data = new String(customElem.getData());
        Gson gson = new Gson();
        TipCustomMessage customMessage = gson.fromJson(data, TipCustomMessage.class);
        if (customMessage == null){
            return;
        }
        getClickableHtml(customMessage.getContent(), position, msg);
        // Without LinkMovementMethod the TextView does not deliver taps to clickable spans.
        msgBodyText.setMovementMethod(LinkMovementMethod.getInstance());
        // These link taps arrive with a null view, position 0 and a null message, so the callback
        // has only the URL to work with.
        msgBodyText.setText(HTMLUtil.setTextLinkOpenByWebView(customMessage.getContent(), getImageGetter(), null, new HTMLUtil.OnItemURLClick() {
            @Override
            public void onURLClick(String url) {
                if (onItemClickListener != null){
                    onItemClickListener.onMessageUrlClick(null, 0, null, url);
                }
            }
        }));
    }

    /**
     * Each image source gets an empty LevelListDrawable at once. Glide fills in the bitmap later
     * through the callback below.
     */
    private Html.ImageGetter getImageGetter() {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Has no levels yet, so it takes no space until the bitmap arrives.
                final LevelListDrawable drawable = new LevelListDrawable();

                Glide.with(Utils.getApp())
                        .asBitmap()
                        .load(GlideEngine.changeUrl(source))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                if (bitmap != null){
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                                    // Registers the bitmap at level 1, sets the bounds to its
                                    // pixel size, then selects that level.
                                    drawable.addLevel(1, 1, bitmapDrawable);
                                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                    drawable.setLevel(1);
                                    msgBodyText.invalidate();
                                    // Setting the same text again makes the TextView lay out with
                                    // the new drawable size; invalidate alone only redraws.
                                    msgBodyText.setText(msgBodyText.getText());
                                }
                            }
                        });
                // Returned still empty; the text shows a zero-size image until the load completes.
                return drawable;
            }
        };
    }
}
