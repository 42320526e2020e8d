/*
 * Builds styled text. setSpan colours and resizes the first occurrence of a part, and
 * setGradientSpan covers the whole text with a horizontal gradient, optionally in bold. The
 * gradient comes from GradientSpan, which sets a LinearGradient shader on the paint when the text
 * is drawn. The gradient's width is estimated as the text size times the character count.
 */
package com.tencent.qcloud.tuicore.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UpdateAppearance;

import androidx.annotation.NonNull;

public class TextSpanUtils {

    /**
     * The part of the text in the colour and size (dp).
     */
    public static SpannableStringBuilder setSpan(String text, String part, String color, int sizeDp) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Only the first occurrence is styled. A null or empty part, or one not found, returns the
        // text unstyled: "Ann 进入" with part "Ann" styles characters 0 to 3.
        int start = TextUtils.isEmpty(part) ? -1 : builder.toString().indexOf(part);
        if (start < 0) {
            return builder;
        }
        int end = start + part.length();
        // The colour must be one that Color.parseColor accepts; it throws IllegalArgumentException
        // otherwise, and nothing here catches it.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // true makes the size count in dip, not pixels.
        builder.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The whole text in a left-to-right gradient, bold if asked.
     */
    public static SpannableStringBuilder setGradientSpan(String text, int startColor, int endColor, boolean bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // The length is fixed when the span is made, so later edits to the builder do not change
        // the gradient's width.
        builder.setSpan(new GradientSpan(startColor, endColor, builder.length()), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static class GradientSpan extends CharacterStyle implements UpdateAppearance {
        private final int startColor;
        private final int endColor;
        private final int length;

        GradientSpan(int startColor, int endColor, int length) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.length = length;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint tp) {
            // The width is an estimate that treats every character as one text size wide: 40 px
            // text with 5 characters gives 200 px. Past that point CLAMP keeps endColor.
            float width = tp.getTextSize() * length;
            tp.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
    }
}
