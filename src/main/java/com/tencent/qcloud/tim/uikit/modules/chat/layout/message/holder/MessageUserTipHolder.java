/*
 * Renders a custom tip message as a card with an optional top image, an HTML intro block and one
 * tappable row per string in the message's describe list. layoutViews decodes the custom element's
 * JSON into TipCustomMessage, parses expand into user link entries and describe into row strings,
 * clears llContent, then adds the intro and hands both lists to addItemView. Row text is built by
 * HTMLUtil with an image getter that loads inline images later through Glide. When a bitmap
 * arrives, the row text is rebuilt with an image span and passed through ColorTextUtils again via
 * applySpanText. Link taps and row taps are all forwarded to onItemClickListener.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.CenterImageSpan;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.bean.NewManUserBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.HTMLUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The holder is reused for many messages, and each successful bind empties llContent before adding
 * views, so views from an earlier message are dropped.
 */
public class MessageUserTipHolder extends MessageEmptyHolder {
    private String       TAG = "MessageUserTipHolder";
    private ImageView    ivTopImg;
    private LinearLayout llContent;
    private TextView     tvTitle;

    public MessageUserTipHolder(View itemView) {
        super(itemView);
    }

    /**
     * Appends one rounded 43dp-high row to llContent for each contentList entry, in list order. A
     * null or empty contentList adds nothing. userList may be null, which only disables the row
     * click, while the same list still goes to the span helper and the image getter.
     */
    private void addItemView(List<String> contentList, List<NewManUserBean> userList, int position) {
        if (contentList != null && !contentList.isEmpty()) {
            for (int i = 0; i < contentList.size(); i++) {
                FrameLayout frameLayout = new FrameLayout(itemView.getContext());
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(itemView.getContext(), 43));
                // Rows are separated by a 6dp top margin, and the text inside gets 12dp padding on
                // the start side and 11dp on the end side.
                layoutParams.topMargin = AutoSizeUtils.dp2px(itemView.getContext(), 6);
                frameLayout.setBackgroundResource(R.drawable.bg_block_radius8);
                frameLayout.setPadding(AutoSizeUtils.dp2px(itemView.getContext(), 12), 0, AutoSizeUtils.dp2px(itemView.getContext(), 11), 0);
                frameLayout.setLayoutParams(layoutParams);
                llContent.addView(frameLayout);

                String txt = contentList.get(i);
                TextView textView = new TextView(itemView.getContext());
                textView.setTextColor(Color.parseColor("#222222"));
                textView.setTextSize(13);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                FrameLayout.LayoutParams tvLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                tvLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(tvLayoutParams);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // The image getter is bound to this row's own TextView, so an image that finishes
                // loading later rewrites the text of this row and no other.
                SpannableStringBuilder builder = HTMLUtil.setTextLinkOpenByWebView(txt, getImageGetter(textView, userList, position), null, (url) -> {
                    if (onItemClickListener != null) {
                        // 点击href连接
                        onItemClickListener.onMessageUrlClick(null, 0, null, url);
                    }
                });
                // ColorTextUtils adds its spans for the userList entries on top of the HTML
                // result, using the same #222222 color as the plain text.
                builder = ColorTextUtils.setSignalSpanClick(builder, "#222222", userList, null);
                textView.setText(builder);
                frameLayout.addView(textView);

                ImageView imageView = new ImageView(itemView.getContext());
                FrameLayout.LayoutParams imageViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The arrow sits at the end, vertically centred, over the MATCH_PARENT text view,
                // which takes the row's full width.
                imageViewLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                imageView.setImageResource(R.drawable.ic_arrow_1);
                imageView.setLayoutParams(imageViewLayoutParams);
                frameLayout.addView(imageView);

                // A tap compares the row's whole displayed text with each entry's uriContent in
                // turn, and the first entry contained in the text wins. For example, with text
                // "Claim your gift box" and entries "gift" then "box", the "gift" entry is used.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userList == null) {
                            return;
                        }
                        for (int j = 0; j < userList.size(); j++) {
                            String txt = textView.getText().toString();
                            String mainText = userList.get(j).getUri();
                            String contentText = userList.get(j).getUriContent();
                            String rowKey = userList.get(j).getParams();
                            if (txt.contains(contentText)) {
                                // The http test applies to the row's displayed text. Text starting
                                // with http opens the entry's uri as a URL; any other text sends
                                // uri and params to onMessageIntentClick with this adapter
                                // position.
                                if (txt.startsWith("http")) {
                                    // 普通连接跳转
                                    onItemClickListener.onMessageUrlClick(null, 0, null, mainText);
                                } else {
                                    // 非链接内容跳转
                                    onItemClickListener.onMessageIntentClick(null, position, mainText, rowKey);
                                }
                                break;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Reapplies the ColorTextUtils spans to a builder that already holds the inline image span,
     * then replaces the TextView's text. It is reached only through applySpanText from the Glide
     * callback.
     */
    private void setSpanText(TextView textView, SpannableStringBuilder stringBuilder, List<NewManUserBean> userList, int position) {
        stringBuilder = ColorTextUtils.setSignalSpanClick(stringBuilder, "#222222", userList, null);
        textView.invalidate();
        textView.setText(stringBuilder);
    }

    @Override
    public void initVariableViews() {
        ivTopImg = itemView.findViewById(R.id.ivTopImg);
        llContent = itemView.findViewById(R.id.llContent);
        tvTitle = itemView.findViewById(R.id.tvTitle);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        V2TIMMessage timMessage = msg.getTimMessage();
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        // Without a custom element or a parsable payload the method stops here, before llContent
        // is touched.
        if (customElem == null) {
            return;
        }
        String data = new String(customElem.getData());
        // The payload bytes become a String using the platform default charset before Gson parses
        // them into TipCustomMessage.
        TipCustomMessage tipCustomMessage = GsonUtils.fromJson(new String(customElem.getData()), TipCustomMessage.class);
        if (tipCustomMessage == null) {
            return;
        }
        String str = tipCustomMessage.getExpand();
        String describe = tipCustomMessage.getDescribe();
        String url = tipCustomMessage.getUrl();
        // 解析userJson对象集合
        List<NewManUserBean> userList =
                GsonUtils.fromJson(str, new TypeToken<List<NewManUserBean>>() {
                }.getType());
        List<String> contentList =
                GsonUtils.fromJson(describe, new TypeToken<List<String>>() {
                }.getType());
        String content = tipCustomMessage.getContent();
        llContent.removeAllViews();
        // The image is hidden when url is empty, but the rounded Glide load below still runs with
        // the same url and a 12dp corner radius.
        ivTopImg.setVisibility(StringUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        GlideEngine.loadTwoRoundImg(itemView.getContext(), tipCustomMessage.getUrl(), ivTopImg, AutoSizeUtils.dp2px(itemView.getContext(), 12f));

        // The intro block is rebuilt on every bind from content rendered as HTML, with links in
        // #A177FE. Link taps are forwarded as URL clicks, and the block has 12dp padding on all
        // four sides.
        TextView textView1 = new TextView(itemView.getContext());
        textView1.setTextColor(Color.parseColor("#585F68"));
        textView1.setTextSize(13);
        textView1.setBackgroundResource(R.drawable.bg_block_radius8);
        textView1.setText(HTMLUtil.setTextLinkOpenByWebView(content, "#A177FE", (url1) -> {
            if (onItemClickListener != null) {
                // 点击href连接
                onItemClickListener.onMessageUrlClick(null, 0, null, url1);
            }
        }));
        // LinkMovementMethod lets the clickable spans inside this text receive taps.
        textView1.setMovementMethod(LinkMovementMethod.getInstance());
        textView1.setPadding(AutoSizeUtils.dp2px(itemView.getContext(), 12), AutoSizeUtils.dp2px(itemView.getContext(), 12), AutoSizeUtils.dp2px(itemView.getContext(), 12), AutoSizeUtils.dp2px(itemView.getContext(), 12));
        llContent.addView(textView1);
        addItemView(contentList, userList, position);
    }

    /**
     * Static bridge that lets the anonymous Glide target reach the private setSpanText of the
     * holder that created it.
     */
    public static void applySpanText(MessageUserTipHolder holder, TextView textView, SpannableStringBuilder stringBuilder, List<NewManUserBean> userList, int position) {
        holder.setSpanText(textView, stringBuilder, userList, position);
    }

    /**
     * Html parsing asks for each image synchronously, so getDrawable returns an empty
     * LevelListDrawable at once. The drawable is filled in later, when Glide delivers the bitmap
     * for source after GlideEngine.changeUrl.
     */
    private Html.ImageGetter getImageGetter(TextView tv, List<NewManUserBean> userList, int position) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                LevelListDrawable drawable = new LevelListDrawable();
                Glide.with(Utils.getApp())
                        .asBitmap()
                        .load(GlideEngine.changeUrl(source))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                                    drawable.addLevel(1, 1, bitmapDrawable);
                                    int bitmapWidth = resource.getWidth();
                                    int bitmapHeight = resource.getHeight();
                                    //设置大小
                                    drawable.setBounds(0, 0, AutoSizeUtils.dp2px(tv.getContext(), bitmapWidth / 3.0f), AutoSizeUtils.dp2px(tv.getContext(), bitmapHeight / 3.0f));
                                    //显示的时候切换显示
                                    drawable.setLevel(1);
                                    // The rebuild starts from the current text as a plain String,
                                    // so spans made earlier are not carried over. Only the image
                                    // span and the ColorTextUtils spans are reapplied. Empty text
                                    // returns early because the span needs at least one character.
                                    String txt = tv.getText().toString();
                                    if (TextUtils.isEmpty(txt)) {
                                        return;
                                    }
                                    SpannableStringBuilder builder = new SpannableStringBuilder(txt);
                                    // The loaded image covers the character from index 0 to 1 of
                                    // the rebuilt text.
                                    builder.setSpan(new CenterImageSpan(drawable, 2), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    applySpanText(MessageUserTipHolder.this, tv, builder, userList, position);
                                }
                            }
                        });
                return drawable;
            }
        };
        return imageGetter;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_user_tip;
    }
}
