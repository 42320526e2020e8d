package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.bean.NewManUserBean;

import java.util.List;

/**
 * Colours (and makes clickable) the parts of a text: each given part is found in the text and
 * gets the colour; a click on it goes to the listener when there is one. A part that the text
 * does not hold is skipped.
 */
public class ColorTextUtils {

    public static SpannableStringBuilder setSignalSpanClick(String text, String part, String color, View.OnClickListener listener) {
        return span(new SpannableStringBuilder(nonNull(text)), part, Color.parseColor(color), 0, false, listener);
    }

    public static SpannableStringBuilder setSignalSpanClick(String text, String part, @ColorRes int colorRes, View.OnClickListener listener) {
        return span(new SpannableStringBuilder(nonNull(text)), part, resColor(colorRes), 0, false, listener);
    }

    /**
     * The part also gets its own text size, in dp.
     */
    public static SpannableStringBuilder setSignalSpanClick(String text, String part, String color, int textSizeDp, View.OnClickListener listener) {
        return span(new SpannableStringBuilder(nonNull(text)), part, Color.parseColor(color), textSizeDp, false, listener);
    }

    /**
     * Every part given gets the colour and the text size (dp).
     */
    public static SpannableStringBuilder setSignalSpanClick(String text, String color, int textSizeDp, View.OnClickListener listener, String... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(nonNull(text));
        for (String part : parts) {
            span(builder, part, Color.parseColor(color), textSizeDp, false, listener);
        }
        return builder;
    }

    /**
     * Every part given gets the colour.
     */
    public static SpannableStringBuilder setSignalSpanClick(String text, @ColorRes int colorRes, View.OnClickListener listener, String... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(nonNull(text));
        int color = resColor(colorRes);
        for (String part : parts) {
            span(builder, part, color, 0, false, listener);
        }
        return builder;
    }

    /**
     * The linked texts (uriContent) of the users get the colour.
     */
    public static SpannableStringBuilder setSignalSpanClick(SpannableStringBuilder builder, String color, List<NewManUserBean> users, View.OnClickListener listener) {
        if (users == null) {
            return builder;
        }
        for (NewManUserBean user : users) {
            span(builder, user.getUriContent(), Color.parseColor(color), 0, false, listener);
        }
        return builder;
    }

    /**
     * Every part is coloured and clickable; the click hands back the part that was clicked.
     */
    public static SpannableStringBuilder setSpanClick(String text, @ColorRes int colorRes, OnSpanClickListener listener, String... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(nonNull(text));
        int color = resColor(colorRes);
        for (String part : parts) {
            span(builder, part, color, 0, false, listener == null ? null : v -> listener.onSpanClick(part));
        }
        return builder;
    }

    public static SpannableStringBuilder setBoldSpanClick(String text, String part, String color, View.OnClickListener listener) {
        return span(new SpannableStringBuilder(nonNull(text)), part, Color.parseColor(color), 0, true, listener);
    }

    /**
     * As setSignalSpanClick with a text size, and the emoji codes of the text drawn as their
     * pictures.
     */
    public static SpannableStringBuilder setEmojiSpanClick(String text, String part, String color, int textSizeDp, View.OnClickListener listener) {
        SpannableStringBuilder builder = span(new SpannableStringBuilder(nonNull(text)), part, Color.parseColor(color), textSizeDp, false, listener);
        FaceManager.handlerEmojiSpans(builder, textSizeDp);
        return builder;
    }

    private static SpannableStringBuilder span(SpannableStringBuilder builder, String part, int color, int textSizeDp, boolean bold, View.OnClickListener listener) {
        if (TextUtils.isEmpty(part)) {
            return builder;
        }
        int start = builder.toString().indexOf(part);
        if (start < 0) {
            return builder;
        }
        int end = start + part.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSizeDp > 0) {
            builder.setSpan(new AbsoluteSizeSpan(textSizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static int resColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    public interface OnSpanClickListener {
        void onSpanClick(String part);
    }
}
