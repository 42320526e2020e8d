/*
 * Parses the HTML in legacy mode, then replaces each link span with a clickable span over the same
 * range and flags, so a tap passes the link's URL to the caller's OnItemURLClick instead of taking
 * the default link action. Both public overloads feed one private method: one sets a link colour,
 * the other an image getter and tag handler, and the arguments each one leaves out go in as null.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Turns HTML text into spans whose links call back with their URL instead of opening a browser,
 * so the app can show them in its own web page.
 */
public class HTMLUtil {

    public static SpannableStringBuilder setTextLinkOpenByWebView(String html, String linkColor, OnItemURLClick click) {
        return setTextLinkOpenByWebView(html, null, null, linkColor, click);
    }

    public static SpannableStringBuilder setTextLinkOpenByWebView(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler, OnItemURLClick click) {
        return setTextLinkOpenByWebView(html, imageGetter, tagHandler, null, click);
    }

    private static SpannableStringBuilder setTextLinkOpenByWebView(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler, String linkColor, OnItemURLClick click) {
        // Null or empty input returns an empty builder without parsing.
        if (TextUtils.isEmpty(html)) {
            return new SpannableStringBuilder();
        }
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // The spans are gathered before the loop, so removing and adding spans inside it does not
        // change what the loop walks.
        URLSpan[] urls = builder.getSpans(0, builder.length(), URLSpan.class);
        for (URLSpan span : urls) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            // The URL is copied out before the span is removed, because the click runs later.
            final String url = span.getURL();
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (click != null) {
                        click.onURLClick(url);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The colour must be a string that Color.parseColor accepts, such as
                    // "#3377FF", or that call throws when the link is drawn. With no colour, the
                    // link keeps whatever the super call set.
                    if (!TextUtils.isEmpty(linkColor)) {
                        ds.setColor(Color.parseColor(linkColor));
                    }
                    // Links are never underlined, whatever their colour.
                    ds.setUnderlineText(false);
                }
            }, start, end, flags);
        }
        return builder;
    }

    public interface OnItemURLClick {
        void onURLClick(String url);
    }
}
